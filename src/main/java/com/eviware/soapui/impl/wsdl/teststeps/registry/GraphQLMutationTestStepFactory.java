/*
 * Defines the test-step factory for GraphQL mutations. The constructor registers a type id,
 * localized name and description, icon and the mutation operation group with the schema-aware base
 * factory. Each config-producing override delegates to the base and then stamps the mutation type
 * id on the result. Steps are built as the same step class the query flow uses. Adding a step is
 * allowed only when the base check passes and the project has a GraphQL service with at least one
 * mutation.
 */
package com.eviware.soapui.impl.wsdl.teststeps.registry;

import com.eviware.soapui.config.GraphQLOperationGroupEnumConfig;
import com.eviware.soapui.config.TestStepConfig;
import com.eviware.soapui.impl.graphql.GraphQLOperation;
import com.eviware.soapui.impl.graphql.GraphQLRequest;
import com.eviware.soapui.impl.graphql.GraphQLService;
import com.eviware.soapui.impl.wsdl.testcase.WsdlTestCase;
import com.eviware.soapui.impl.wsdl.teststeps.GraphQLQueryTestStep;
import com.eviware.soapui.impl.wsdl.teststeps.WsdlTestStep;
import com.eviware.soapui.model.iface.Interface;
import com.eviware.soapui.support.MessageSupport;
import com.eviware.soapui.support.UISupport;
import com.welvitro.analytics.Analytics;
import com.welvitro.analytics.impl.events.editor.testcase.AddGraphQLMutationFromToolbar;
import com.welvitro.analytics.impl.events.mainmenu.testcase.AddGraphQLMutationFromTestCaseMainMenu;
import com.welvitro.analytics.impl.events.navigator.graphql.AddGraphQLMutationStepFromNavigator;

public class GraphQLMutationTestStepFactory extends GraphQLTestRequestTestStepWithSchemaFactory {
    private final static MessageSupport messages = MessageSupport.getMessages(GraphQLMutationTestStepFactory.class);

    public static final String GRAPHQL_MUTATION_TYPE = "graphqltestmutationrequest";
    public static final String ICON_NAME = "/gql-mutation-default.svg";

    public GraphQLMutationTestStepFactory() {
        // Hands the base the type id, bundle-resolved name and description, icon path and the
        // mutation group's enum string.
        super(GRAPHQL_MUTATION_TYPE, messages.get("GraphQLMutationTestStepFactory.TestStep.Name"), messages.get("GraphQLMutationTestStepFactory.TestStep.Description"), ICON_NAME,
                GraphQLOperationGroupEnumConfig.MUTATION.toString());
    }

    @Override
    public WsdlTestStep buildTestStep(WsdlTestCase testCase, TestStepConfig config, boolean forLoad) {
        // Mutation steps share the query step class, so the stored type id is what tells them
        // apart.
        return new GraphQLQueryTestStep(testCase, config, forLoad);
    }

    @Override
    public TestStepConfig createNewTestStep(WsdlTestCase testCase, String name, Source source) {
        TestStepConfig testStepConfig = super.createNewTestStep(testCase, name);
        // A null source skips event tracking but still returns the config built by the base.
        if (source == null) {
            return testStepConfig;
        }

        // Each known entry point records its own analytics event; any other source records
        // nothing.
        switch (source) {
            case MAIN_MENU:
                Analytics.getAnalyticsManager().trackEvent(new AddGraphQLMutationFromTestCaseMainMenu());
                break;
            case TOOLBAR:
                Analytics.getAnalyticsManager().trackEvent(new AddGraphQLMutationFromToolbar());
                break;
            case NAVIGATOR:
                Analytics.getAnalyticsManager().trackEvent(new AddGraphQLMutationStepFromNavigator());
                break;
            default:
                break;
        }
        return testStepConfig;
    }

    @Override
    public TestStepConfig createNewTestStep(GraphQLOperation op, String requestName) {
        TestStepConfig config = super.createNewTestStep(op, requestName);
        // Set after the base call so the returned config always carries the mutation type id.
        config.setType(GRAPHQL_MUTATION_TYPE);
        return config;
    }

    @Override
    public TestStepConfig createConfig(GraphQLRequest request, String name) {
        TestStepConfig config = super.createConfig(request, name);
        config.setType(GRAPHQL_MUTATION_TYPE);
        return config;
    }

    /**
     * Returns true at the first GraphQL service whose mutations group holds one or more
     * operations; for example, a project with only a REST interface and a GraphQL service with
     * zero mutations shows the error dialog and returns false.
     */
    public boolean canAddTestStepToTestCase(WsdlTestCase testCase) {
        if (!super.canAddTestStepToTestCase(testCase)) {
            return false;
        }
        for (Interface iface : testCase.getTestSuite().getProject().getInterfaceList()) {
            if (iface instanceof GraphQLService && ((GraphQLService) iface).getMutationsGroup().getOperationCount() > 0) {
                return true;
            }
        }
        UISupport.showErrorMessage(messages.get("GraphQLMutationTestStepFactory.TestStep.Error.NoOperation"));
        return false;
    }
}
