/*
 * Holds one pooled HTTP connection manager, created when the class loads and shared through a
 * static getter.
 */
package com.welvitro.ready.core.optimizely.support;

import org.apache.http.impl.conn.*;

import lombok.*;

public class BaseService {
    @Getter
    private static final PoolingHttpClientConnectionManager connectionManager = new PoolingHttpClientConnectionManager();
}
