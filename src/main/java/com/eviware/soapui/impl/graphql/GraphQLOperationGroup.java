/*
 * Ordered list of operations under one GraphQL service. Operations are built by addOperation,
 * which passes this group as the parent; GraphQLOperation.getService relies on that parent when it
 * casts its way up to the service.
 */
package com.eviware.soapui.impl.graphql;

import com.eviware.soapui.model.support.*;

import java.util.*;

import lombok.*;

public class GraphQLOperationGroup extends AbstractModelItem {
    @Getter
    private final List<GraphQLOperation> children = new ArrayList<>();

    GraphQLOperationGroup(GraphQLService service, String name) {
        super(service, name);
    }

    public int getOperationCount() {
        return children.size();
    }

    public void addOperation(String name, String query) {
        children.add(new GraphQLOperation(this, name, query));
    }
}
