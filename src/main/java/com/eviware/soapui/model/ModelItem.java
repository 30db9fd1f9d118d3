/*
 * Node of the model tree: it has a name and a parent, and by default no children.
 */
package com.eviware.soapui.model;

import java.util.*;

public interface ModelItem {
    String getName();

    ModelItem getParent();

    default List<? extends ModelItem> getChildren() {
        return List.of();
    }
}
