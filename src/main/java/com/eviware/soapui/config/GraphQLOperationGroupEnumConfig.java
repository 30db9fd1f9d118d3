/*
 * Names the two operation groups a GraphQL service holds: queries and mutations.
 */
package com.eviware.soapui.config;

public enum GraphQLOperationGroupEnumConfig {
    QUERY, MUTATION
}
