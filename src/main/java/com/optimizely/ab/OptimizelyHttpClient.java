/*
 * Closeable wrapper around an Apache HttpClient, created through its nested Builder. Both execute
 * methods pass the request straight to the wrapped client, and close closes that client.
 */
package com.optimizely.ab;

import com.eviware.soapui.impl.wsdl.support.http.HttpClientSupport;
import com.optimizely.ab.annotations.VisibleForTesting;
import com.welvitro.ready.core.optimizely.support.BaseService;

import java.io.Closeable;
import java.io.IOException;

import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

public class OptimizelyHttpClient implements Closeable {

    private final CloseableHttpClient httpClient;

    /**
     * Package-private, so instances come from Builder.build or from code in the same package.
     */
    OptimizelyHttpClient(final CloseableHttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @VisibleForTesting
    HttpClient getHttpClient() {
        return httpClient;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void close() throws IOException {
        httpClient.close();
    }

    /**
     * With a response handler, the wrapped client consumes and releases the response itself; the
     * single-argument variant returns a CloseableHttpResponse that the caller must close.
     */
    public <T> T execute(HttpUriRequest request, ResponseHandler<? extends T> responseHandler) throws IOException {
        return httpClient.execute(request, responseHandler);
    }

    public CloseableHttpResponse execute(HttpUriRequest request) throws IOException {
        return httpClient.execute(request);
    }

    public static class Builder {
        /**
         * Default values that build copies into a new PoolingHttpClientConnectionManager; each
         * with method overwrites one and returns the same builder for chaining.
         */
        private int maxTotalConnections = 200;
        private int maxPerRoute = 20;
        private int validateAfterInactivity = 5000;


        private Builder() {
        }

        public Builder withMaxTotalConnections(final int maxTotalConnections) {
            this.maxTotalConnections = maxTotalConnections;
            return this;
        }

        public Builder withMaxPerRoute(final int maxPerRoute) {
            this.maxPerRoute = maxPerRoute;
            return this;
        }

        public Builder withValidateAfterInactivity(final int validateAfterInactivity) {
            this.validateAfterInactivity = validateAfterInactivity;
            return this;
        }

        public OptimizelyHttpClient build() {
            final PoolingHttpClientConnectionManager connectionManager = new PoolingHttpClientConnectionManager();
            connectionManager.setMaxTotal(maxTotalConnections);
            connectionManager.setDefaultMaxPerRoute(maxPerRoute);
            connectionManager.setValidateAfterInactivity(validateAfterInactivity);

            // The client itself uses the connection manager from BaseService, the default request
            // config and the shared route planner, keeps no cookies, and reads JVM system
            // properties such as proxy settings.
            final HttpClientBuilder httpClientBuilder = HttpClients.custom()
                    .setDefaultRequestConfig(HttpClientUtils.DEFAULT_REQUEST_CONFIG)
                    .setConnectionManager(BaseService.getConnectionManager())
                    .disableCookieManagement()
                    .useSystemProperties()
                    .setRoutePlanner(HttpClientSupport.getRoutePlanner());

            final CloseableHttpClient httpClient = httpClientBuilder.build();
            return new OptimizelyHttpClient(httpClient);
        }

    }

}
