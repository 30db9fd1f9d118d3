/*
 * Supplies an Apache HttpClient route planner that picks proxies through the JVM-wide default
 * ProxySelector, read at the moment the method is called.
 */
package com.eviware.soapui.impl.wsdl.support.http;

import java.net.*;

import org.apache.http.conn.routing.*;
import org.apache.http.impl.conn.*;

public class HttpClientSupport {
    public static HttpRoutePlanner getRoutePlanner() {
        return new SystemDefaultRoutePlanner(ProxySelector.getDefault());
    }
}
