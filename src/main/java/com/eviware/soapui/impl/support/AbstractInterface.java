/*
 * Base for the APIs a project holds. The parent passed at construction is the project, which
 * getProject casts back. Each subclass names its service type, and environments use that type to
 * group services by kind.
 */
package com.eviware.soapui.impl.support;

import com.eviware.soapui.config.*;
import com.eviware.soapui.impl.wsdl.*;
import com.eviware.soapui.model.iface.*;
import com.eviware.soapui.model.support.*;

public abstract class AbstractInterface extends AbstractModelItem implements Interface {
    protected AbstractInterface(WsdlProject project, String name) {
        super(project, name);
    }

    public WsdlProject getProject() {
        return (WsdlProject) getParent();
    }

    public abstract ServiceConfig.Type.Enum getServiceType();
}
