/*
 * Type for environment properties that declares no members.
 */
package com.eviware.soapui.model.environment;

public interface Property {
}
