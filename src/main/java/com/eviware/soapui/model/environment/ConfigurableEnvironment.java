/*
 * Environment that can be inspected in detail: whether it is the default, its services per service
 * type by count and index, its properties by index or name, and its database connection and JMS
 * server containers.
 */
package com.eviware.soapui.model.environment;

import com.eviware.soapui.config.ServiceConfig;
import com.eviware.soapui.impl.wsdl.support.connections.DefaultDatabaseConnectionContainer;
import com.eviware.soapui.impl.wsdl.support.connections.DefaultJmsServerContainer;

public interface ConfigurableEnvironment extends Environment {
    boolean isDefault();

    boolean isServiceTypePresent(ServiceConfig.Type.Enum serviceType);

    int getServiceCount(ServiceConfig.Type.Enum serviceType);

    Service getServiceAt(ServiceConfig.Type.Enum serviceType, int serviceIndex);

    int getPropertiesCount();

    Property getPropertyAt(int index);

    Property getPropertyByName(String name);

    DefaultDatabaseConnectionContainer getDatabaseConnectionContainer();

    DefaultJmsServerContainer getJmsServerContainer();
}
