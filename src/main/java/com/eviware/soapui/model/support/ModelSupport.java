/*
 * Walks up parent links, starting with the item itself, to find the nearest ancestor of a type. It
 * returns null when no item up to the root matches, since casting null succeeds.
 */
package com.eviware.soapui.model.support;

import com.eviware.soapui.model.*;
import com.eviware.soapui.model.project.*;

public class ModelSupport {
    public static Project getModelItemProject(ModelItem modelItem) {
        return findAncestor(modelItem, Project.class);
    }

    public static <T> T findAncestor(ModelItem modelItem, Class<T> type) {
        // Example: from a test step the walk passes the test case and suite and stops at the
        // project.
        while (modelItem != null && !type.isInstance(modelItem)) {
            modelItem = modelItem.getParent();
        }
        return type.cast(modelItem);
    }
}
