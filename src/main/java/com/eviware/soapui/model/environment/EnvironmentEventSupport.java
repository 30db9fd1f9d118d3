/*
 * Registers and removes listeners for service changes in an environment.
 */
package com.eviware.soapui.model.environment;

public interface EnvironmentEventSupport {
    void addServiceListener(ServiceListener listener);

    void removeServiceListener(ServiceListener listener);
}
