/*
 * Test case under a suite that holds an ordered list of steps. run executes every step in list
 * order and collects one result per step. Because WsdlTestStep.run catches exceptions, a failing
 * step yields a failed result and the remaining steps still run.
 */
package com.eviware.soapui.impl.wsdl.testcase;

import com.eviware.soapui.impl.wsdl.*;
import com.eviware.soapui.impl.wsdl.teststeps.*;
import com.eviware.soapui.model.support.*;

import java.util.*;

import lombok.*;

@Getter
public class WsdlTestCase extends AbstractModelItem {
    private final List<WsdlTestStep> testStepList = new ArrayList<>();

    public WsdlTestCase(WsdlTestSuite testSuite, String name) {
        super(testSuite, name);
    }

    public WsdlTestSuite getTestSuite() {
        return (WsdlTestSuite) getParent();
    }

    public WsdlTestStep getTestStepAt(int index) {
        // An index outside the list throws IndexOutOfBoundsException.
        return testStepList.get(index);
    }

    public void addTestStep(WsdlTestStep testStep) {
        testStepList.add(testStep);
    }

    public List<WsdlTestStep.Result> run() {
        // Results come back in step order, in an unmodifiable list.
        return testStepList.stream().map(WsdlTestStep::run).toList();
    }

    @Override
    public List<WsdlTestStep> getChildren() {
        return testStepList;
    }
}
