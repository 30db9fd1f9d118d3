/*
 * Step factory that turns a GraphQL operation from the project into a step config. The group,
 * queries or mutations, is fixed at construction from its enum name. createNewTestStep collects
 * that group's operations from every GraphQL service in the test case's project and asks the user
 * to pick when there are several. It then copies the service name, operation name and query into a
 * new config.
 */
package com.eviware.soapui.impl.wsdl.teststeps.registry;

import com.eviware.soapui.config.*;
import com.eviware.soapui.impl.graphql.*;
import com.eviware.soapui.impl.wsdl.testcase.*;
import com.eviware.soapui.support.*;

import java.util.*;

public abstract class GraphQLTestRequestTestStepWithSchemaFactory extends WsdlTestStepFactory {
    private final GraphQLOperationGroupEnumConfig operationGroup;

    public GraphQLTestRequestTestStepWithSchemaFactory(String type, String name, String description, String iconPath, String operationGroup) {
        super(type, name, description, iconPath);
        // valueOf throws IllegalArgumentException for any string other than QUERY or MUTATION.
        this.operationGroup = GraphQLOperationGroupEnumConfig.valueOf(operationGroup);
    }

    @Override
    public TestStepConfig createNewTestStep(WsdlTestCase testCase, String name) {
        List<GraphQLOperation> operations = testCase.getTestSuite().getProject().getInterfaceList().stream()
                .filter(GraphQLService.class::isInstance)
                .flatMap(service -> ((GraphQLService) service).getOperationGroup(operationGroup).getChildren().stream()).toList();
        // A null config means no step is created; with no operations in the group there is nothing
        // to offer.
        if (operations.isEmpty()) {
            return null;
        }
        // A single operation is used without asking; a null choice from the prompt also yields
        // null.
        GraphQLOperation operation = operations.size() == 1 ? operations.get(0)
                : UISupport.prompt("Operation", name, operations);
        return operation == null ? null : createNewTestStep(operation, name);
    }

    public TestStepConfig createNewTestStep(GraphQLOperation operation, String requestName) {
        return createConfig(new GraphQLRequest(operation, operation.getQuery()), requestName);
    }

    public TestStepConfig createConfig(GraphQLRequest request, String name) {
        TestStepConfig config = new TestStepConfig();
        config.setType(type);
        config.setName(name);
        // Stores the API by name; GraphQLQueryTestStep later finds the endpoint by matching this
        // name.
        config.setApi(request.operation().getService().getName());
        config.setOperation(request.operation().getName());
        config.setQuery(request.query());
        return config;
    }
}
