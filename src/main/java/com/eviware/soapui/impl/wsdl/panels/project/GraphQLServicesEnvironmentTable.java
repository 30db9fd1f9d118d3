/*
 * Environment table for GraphQL services. It builds an endpoint table model for the named
 * environment and hands it, with the GraphQL label, to the shared base table. A selection listener
 * keeps the base's selected service in step with the selected row.
 */
package com.eviware.soapui.impl.wsdl.panels.project;

import com.eviware.soapui.config.*;
import com.eviware.soapui.impl.wsdl.*;
import com.eviware.soapui.impl.wsdl.panels.environment.*;

public class GraphQLServicesEnvironmentTable extends AbstractServicesEnvironmentTable {
    public GraphQLServicesEnvironmentTable(WsdlProjectPro project, String environmentName) {
        // Builds the model here so the private constructor can both pass it to the base and read
        // from it in the selection listener.
        this(new EndpointDataTableModel(project.getEnvironmentByName(environmentName), ServiceConfig.Type.Enum.GRAPHQL), project, environmentName);
    }

    private GraphQLServicesEnvironmentTable(EndpointDataTableModel model, WsdlProjectPro project, String environmentName) {
        super(model, "GraphQL", project, environmentName);
        // getSelectedRow returns -1 when nothing is selected, which clears the selected service.
        addListSelectionListener(event -> setSelectedService(getSelectedRow() == -1 ? null : model.getServiceAt(getSelectedRow())));
    }

    @Override
    public ServiceConfig.Type.Enum getServiceType() {
        return ServiceConfig.Type.Enum.GRAPHQL;
    }
}
