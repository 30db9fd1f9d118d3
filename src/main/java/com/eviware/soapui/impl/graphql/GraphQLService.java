/*
 * GraphQL API within a project that owns two operation groups, each built with this service as its
 * parent. Callers reach operations through getOperationGroup, which picks a group by the enum
 * value. The service reports its type as GRAPHQL, and environments and tables filter services by
 * that type.
 */
package com.eviware.soapui.impl.graphql;

import com.eviware.soapui.config.*;
import com.eviware.soapui.impl.support.*;
import com.eviware.soapui.impl.wsdl.*;

import lombok.*;

public class GraphQLService extends AbstractInterface {
    private final GraphQLOperationGroup queriesGroup = new GraphQLOperationGroup(this, "Queries");
    @Getter
    private final GraphQLOperationGroup mutationsGroup = new GraphQLOperationGroup(this, "Mutations");

    public GraphQLService(WsdlProject project, String name) {
        super(project, name);
    }

    public GraphQLOperationGroup getOperationGroup(GraphQLOperationGroupEnumConfig group) {
        // Any value other than MUTATION, null included, selects the queries group.
        return group == GraphQLOperationGroupEnumConfig.MUTATION ? mutationsGroup : queriesGroup;
    }

    @Override
    public ServiceConfig.Type.Enum getServiceType() {
        return ServiceConfig.Type.Enum.GRAPHQL;
    }
}
