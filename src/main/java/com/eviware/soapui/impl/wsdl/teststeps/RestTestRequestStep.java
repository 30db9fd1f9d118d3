/*
 * Test step that sends a request with no body, using a given HTTP method, to a fixed URL, and
 * checks the status against an optional list of accepted codes.
 */
package com.eviware.soapui.impl.wsdl.teststeps;

import com.eviware.soapui.impl.wsdl.testcase.*;

import java.net.*;
import java.net.http.*;
import java.util.*;

public class RestTestRequestStep extends WsdlTestStep {
    private final String method;
    private final String url;
    // The HTTP status assertion; none while empty.
    private final List<Integer> acceptedStatusCodes = new ArrayList<>();

    public RestTestRequestStep(WsdlTestCase testCase, String method, String url) {
        // The step name is the method and URL joined by a space.
        super(testCase, method + " " + url);
        this.method = method;
        this.url = url;
    }

    public void addStatusAssertion(int statusCode) {
        acceptedStatusCodes.add(statusCode);
    }

    @Override
    protected String execute() throws Exception {
        int status = send(HttpRequest.newBuilder(URI.create(url)).method(method, HttpRequest.BodyPublishers.noBody()).build());
        // Example: with 200 and 201 registered a 404 fails, while with none registered any status
        // passes.
        if (!acceptedStatusCodes.isEmpty() && !acceptedStatusCodes.contains(status)) {
            throw new IllegalStateException("HTTP status " + status + " is not one of " + acceptedStatusCodes);
        }
        return "HTTP status " + status;
    }
}
