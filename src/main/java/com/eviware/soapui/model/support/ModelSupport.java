package com.eviware.soapui.model.support;

import com.eviware.soapui.model.*;
import com.eviware.soapui.model.project.*;

public class ModelSupport {
    public static Project getModelItemProject(ModelItem modelItem) {
        while (modelItem != null && !(modelItem instanceof Project)) {
            modelItem = modelItem.getParent();
        }
        return (Project) modelItem;
    }
}
