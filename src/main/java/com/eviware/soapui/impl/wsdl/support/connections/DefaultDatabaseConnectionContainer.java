/*
 * Memberless class; each EnvironmentImpl creates one instance of it.
 */
package com.eviware.soapui.impl.wsdl.support.connections;

public class DefaultDatabaseConnectionContainer {
}
