/*
 * Base for step factories that holds the step type and display name. Subclasses create a config
 * for a new step and build a runnable step from a config. The three-argument createNewTestStep
 * ignores the source and delegates to the two-argument one. Every test case accepts steps unless a
 * subclass overrides canAddTestStepToTestCase.
 */
package com.eviware.soapui.impl.wsdl.teststeps.registry;

import com.eviware.soapui.config.*;
import com.eviware.soapui.impl.wsdl.testcase.*;
import com.eviware.soapui.impl.wsdl.teststeps.*;

import lombok.*;

public abstract class WsdlTestStepFactory {
    public enum Source {
        MAIN_MENU, TOOLBAR, NAVIGATOR
    }

    protected final String type;
    @Getter
    private final String testStepName;

    public WsdlTestStepFactory(String type, String name, String description, String iconPath) {
        this.type = type;
        this.testStepName = name;
    }

    public boolean canAddTestStepToTestCase(WsdlTestCase testCase) {
        return true;
    }

    public abstract WsdlTestStep buildTestStep(WsdlTestCase testCase, TestStepConfig config, boolean forLoad);

    public abstract TestStepConfig createNewTestStep(WsdlTestCase testCase, String name);

    public TestStepConfig createNewTestStep(WsdlTestCase testCase, String name, Source source) {
        return createNewTestStep(testCase, name);
    }
}
