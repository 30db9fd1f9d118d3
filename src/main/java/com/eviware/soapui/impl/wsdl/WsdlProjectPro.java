package com.eviware.soapui.impl.wsdl;

import com.eviware.soapui.impl.*;
import com.eviware.soapui.model.environment.*;

public class WsdlProjectPro extends WsdlProject {
    public WsdlProjectPro(WorkspaceImpl workspace, String name) {
        super(workspace, name);
    }

    // The default environment is the only one that a project has here.
    public EnvironmentImpl getEnvironmentByName(String name) {
        return EnvironmentUtils.isDefaultEnvironment(name) ? DefaultEnvironment.getInstance() : null;
    }
}
