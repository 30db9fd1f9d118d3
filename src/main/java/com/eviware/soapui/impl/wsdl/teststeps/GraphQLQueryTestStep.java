/*
 * Test step that posts its configured GraphQL query as JSON to the endpoint set for its API in the
 * default environment, and reports the HTTP status. The step looks the endpoint up on each run, so
 * environment edits apply to later runs.
 */
package com.eviware.soapui.impl.wsdl.teststeps;

import com.eviware.soapui.config.*;
import com.eviware.soapui.impl.wsdl.testcase.*;
import com.eviware.soapui.model.environment.*;
import com.eviware.soapui.model.support.*;
import com.eviware.soapui.support.*;

import java.net.*;
import java.net.http.*;

public class GraphQLQueryTestStep extends WsdlTestStep {
    private final TestStepConfig config;

    public GraphQLQueryTestStep(WsdlTestCase testCase, TestStepConfig config, boolean forLoad) {
        super(testCase, config.getName());
        this.config = config;
    }

    @Override
    protected String execute() throws Exception {
        // Keeps services whose API belongs to this step's project and carries the configured API
        // name, and skips blank URLs; the first match wins, and with none the step fails with the
        // message below.
        String url = DefaultEnvironment.getInstance().getServices(ServiceConfig.Type.Enum.GRAPHQL).stream()
                .filter(service -> service.getApi().getProject() == ModelSupport.getModelItemProject(this)
                        && service.getApi().getName().equals(config.getApi()))
                .map(service -> service.getEndpoint().getUrl()).filter(StringUtils::hasContent).findFirst()
                .orElseThrow(() -> new IllegalStateException("No endpoint is set for " + config.getApi() + " in the default environment"));
        // Escapes the query for a JSON string. Backslashes go first so the ones added for quotes
        // and newlines are not doubled again; for example, a quote becomes \" and a line break
        // becomes \n.
        String query = config.getQuery().replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n");
        // The response body is discarded, and any status code is reported as a passing result.
        return "HTTP status " + send(HttpRequest.newBuilder(URI.create(url)).header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString("{\"query\": \"" + query + "\"}")).build());
    }
}
