/*
 * Builds the desktop panel for a project. It finds the item's enclosing project, creates a GraphQL
 * services table for the default environment, and wraps that table's component in a panel titled
 * with the project and environment names.
 */
package com.eviware.soapui.impl.wsdl.panels.project;

import com.eviware.soapui.impl.wsdl.*;
import com.eviware.soapui.model.*;
import com.eviware.soapui.model.environment.*;
import com.eviware.soapui.model.support.*;
import com.eviware.soapui.ui.desktop.*;

import javax.swing.*;

public class WsdlProjectPanelBuilder extends AbstractProjectPanelBuilder {
    @Override
    public DesktopPanel buildDesktopPanel(ModelItem modelItem) {
        WsdlProjectPro project = (WsdlProjectPro) ModelSupport.getModelItemProject(modelItem);
        // Title example: a project named Shop gives "Shop - Default environment".
        return new DesktopPanel((JComponent) new GraphQLServicesEnvironmentTable(project, DefaultEnvironment.NAME).getComponent(),
                project.getName() + " - " + DefaultEnvironment.NAME + " environment");
    }
}
