/*
 * Nested enum of service types, whose only constant is GRAPHQL.
 */
package com.eviware.soapui.config;

public class ServiceConfig {
    public static class Type {
        public enum Enum {
            GRAPHQL
        }
    }
}
