/*
 * Named environment that services can be added to and removed from.
 */
package com.eviware.soapui.model.environment;

public interface Environment {
    String getName();

    void addService(Service service);

    void removeService(Service service);
}
