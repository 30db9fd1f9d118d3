/*
 * Callbacks an environment sends when services are added or removed or an endpoint changes.
 */
package com.eviware.soapui.model.environment;

public interface ServiceListener {
    void serviceAdded();

    void endpointDataChanged(Endpoint endpoint);

    void serviceRemoved();
}
