/*
 * Test suite under a project that owns an ordered list of test cases. addTestCase creates each
 * case with this suite as parent, which WsdlTestCase.getTestSuite relies on. getChildren returns
 * the live list, not a copy.
 */
package com.eviware.soapui.impl.wsdl;

import com.eviware.soapui.impl.wsdl.testcase.*;
import com.eviware.soapui.model.support.*;

import java.util.*;

import lombok.*;

@Getter
public class WsdlTestSuite extends AbstractModelItem {
    private final List<WsdlTestCase> testCaseList = new ArrayList<>();

    public WsdlTestSuite(WsdlProject project, String name) {
        super(project, name);
    }

    public WsdlProject getProject() {
        return (WsdlProject) getParent();
    }

    public WsdlTestCase addTestCase(String name) {
        return add(testCaseList, new WsdlTestCase(this, name));
    }

    @Override
    public List<WsdlTestCase> getChildren() {
        return testCaseList;
    }
}
