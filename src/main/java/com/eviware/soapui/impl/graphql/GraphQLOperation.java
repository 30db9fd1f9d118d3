/*
 * Named GraphQL operation that holds its query text and hangs under an operation group.
 */
package com.eviware.soapui.impl.graphql;

import com.eviware.soapui.model.support.*;

import lombok.*;

@Getter
public class GraphQLOperation extends AbstractModelItem {
    private final String query;

    GraphQLOperation(GraphQLOperationGroup group, String name, String query) {
        super(group, name);
        this.query = query;
    }

    /**
     * The parent is the group and the group's parent is the service, so this cast holds for
     * operations built by GraphQLOperationGroup.
     */
    public GraphQLService getService() {
        return (GraphQLService) getParent().getParent();
    }
}
