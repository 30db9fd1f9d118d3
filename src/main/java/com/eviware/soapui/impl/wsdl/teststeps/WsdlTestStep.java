/*
 * Base for runnable test steps: subclasses implement execute, and run wraps it with timing. run
 * turns any exception into a failed result instead of letting it propagate. Every step sends
 * through one shared HttpClient via send.
 */
package com.eviware.soapui.impl.wsdl.teststeps;

import com.eviware.soapui.impl.wsdl.testcase.*;
import com.eviware.soapui.model.support.*;

import java.net.http.*;
import java.util.*;

public abstract class WsdlTestStep extends AbstractModelItem {
    private static final HttpClient httpClient = HttpClient.newHttpClient();

    protected WsdlTestStep(WsdlTestCase testCase, String name) {
        super(testCase, name);
    }

    protected abstract String execute() throws Exception;

    public Result run() {
        long start = System.currentTimeMillis();
        try {
            return new Result(this, true, execute(), System.currentTimeMillis() - start);
        } catch (Exception e) {
            // Uses the exception message, or the exception's toString when the message is null.
            return new Result(this, false, Objects.toString(e.getMessage(), e.toString()), System.currentTimeMillis() - start);
        }
    }

    protected static int send(HttpRequest request) throws Exception {
        // Blocks until the response arrives, then keeps only the status code and drops the body.
        return httpClient.send(request, HttpResponse.BodyHandlers.discarding()).statusCode();
    }

    public record Result(WsdlTestStep testStep, boolean ok, String message, long timeTaken) {
        public String getStatus() {
            return ok ? "OK" : "FAILED";
        }

        @Override
        public String toString() {
            // Example: a step Login passing in 35 ms with message "HTTP status 200" prints "Login:
            // OK - HTTP status 200 (35 ms)".
            return testStep.getName() + ": " + getStatus() + " - " + message + " (" + timeTaken + " ms)";
        }
    }
}
