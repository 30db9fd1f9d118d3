/*
 * In-memory environment that keeps services of every type in one list and notifies listeners when
 * a service is added or removed or an endpoint is edited. Each call builds per-type views by
 * filtering that list, so an index passed to getServiceAt counts only services of that type, in
 * insertion order. It has no properties. Lombok supplies getters for the name, the full service
 * list and the two containers.
 */
package com.eviware.soapui.model.environment;

import com.eviware.soapui.config.*;
import com.eviware.soapui.impl.wsdl.support.connections.*;

import java.util.*;
import java.util.concurrent.*;

import lombok.*;

@Getter
@RequiredArgsConstructor
public class EnvironmentImpl implements ConfigurableEnvironment, EnvironmentEventSupport {
    private final String name;
    private final List<Service> services = new ArrayList<>();
    @Getter(AccessLevel.NONE)
    private final List<ServiceListener> listeners = new CopyOnWriteArrayList<>();
    private final DefaultDatabaseConnectionContainer databaseConnectionContainer = new DefaultDatabaseConnectionContainer();
    private final DefaultJmsServerContainer jmsServerContainer = new DefaultJmsServerContainer();

    @Override
    public boolean isDefault() {
        // Identity check: only the shared singleton counts, not some other environment named
        // Default.
        return this == DefaultEnvironment.getInstance();
    }

    @Override
    public void addService(Service service) {
        services.add(service);
        // Listeners receive no argument and must read the environment again.
        listeners.forEach(ServiceListener::serviceAdded);
    }

    @Override
    public void removeService(Service service) {
        // Removes the first matching entry; listeners are told even when nothing was removed.
        services.remove(service);
        listeners.forEach(ServiceListener::serviceRemoved);
    }

    public void fireEndpointDataChanged(Endpoint endpoint) {
        listeners.forEach(listener -> listener.endpointDataChanged(endpoint));
    }

    @Override
    public boolean isServiceTypePresent(ServiceConfig.Type.Enum serviceType) {
        return getServiceCount(serviceType) > 0;
    }

    @Override
    public int getServiceCount(ServiceConfig.Type.Enum serviceType) {
        return getServices(serviceType).size();
    }

    @Override
    public Service getServiceAt(ServiceConfig.Type.Enum serviceType, int serviceIndex) {
        // The index counts only services of the given type; an index out of that range throws
        // IndexOutOfBoundsException.
        return getServices(serviceType).get(serviceIndex);
    }

    public List<Service> getServices(ServiceConfig.Type.Enum serviceType) {
        // A new unmodifiable list on each call, in insertion order.
        return services.stream().filter(service -> service.getApi().getServiceType() == serviceType).toList();
    }

    @Override
    public int getPropertiesCount() {
        return 0;
    }

    @Override
    public Property getPropertyAt(int index) {
        // With no properties, every index is out of range.
        throw new IndexOutOfBoundsException(index);
    }

    @Override
    public Property getPropertyByName(String name) {
        return null;
    }

    @Override
    public void addServiceListener(ServiceListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeServiceListener(ServiceListener listener) {
        listeners.remove(listener);
    }
}
