/*
 * Base for tree nodes, with a parent and name fixed at construction. add appends a child to a list
 * and returns it, so creation methods can build, store and return in one call. toString gives the
 * name, and Swing combo boxes use that text to show the item.
 */
package com.eviware.soapui.model.support;

import com.eviware.soapui.model.*;

import java.util.*;

import lombok.*;

@Getter
@RequiredArgsConstructor
public abstract class AbstractModelItem implements ModelItem {
    private final ModelItem parent;
    private final String name;

    protected static <T> T add(List<? super T> children, T child) {
        children.add(child);
        return child;
    }

    @Override
    public String toString() {
        return name;
    }
}
