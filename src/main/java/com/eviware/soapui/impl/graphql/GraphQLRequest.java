/*
 * Pairs an operation with the query text to send for it.
 */
package com.eviware.soapui.impl.graphql;

public record GraphQLRequest(GraphQLOperation operation, String query) {
}
