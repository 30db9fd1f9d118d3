/*
 * Root of the model tree: a parentless item named Projects that owns the project list.
 * createProject builds a WsdlProjectPro with this workspace as parent, appends it and returns it,
 * and getChildren exposes that same live list.
 */
package com.eviware.soapui.impl;

import com.eviware.soapui.impl.wsdl.*;
import com.eviware.soapui.model.support.*;

import java.util.*;

import lombok.*;

@Getter
public class WorkspaceImpl extends AbstractModelItem {
    private final List<WsdlProjectPro> projectList = new ArrayList<>();

    public WorkspaceImpl() {
        super(null, "Projects");
    }

    public WsdlProjectPro createProject(String name) {
        return add(projectList, new WsdlProjectPro(this, name));
    }

    @Override
    public List<WsdlProjectPro> getChildren() {
        return projectList;
    }
}
