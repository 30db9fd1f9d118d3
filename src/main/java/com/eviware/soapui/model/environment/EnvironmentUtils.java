/*
 * Recognizes the default environment by exact, case-sensitive name; null gives false.
 */
package com.eviware.soapui.model.environment;

public class EnvironmentUtils {
    public static boolean isDefaultEnvironment(String name) {
        return DefaultEnvironment.NAME.equals(name);
    }
}
