/*
 * Creates projects and REST test cases in a given workspace. createTestCasesFromUrls adds a new
 * test suite and turns each non-empty URL into a REST request step, paired with the method at the
 * same index; in single mode all steps share one test case, otherwise each URL gets its own.
 */
package com.eviware.soapui.ui.readydialog.steps.common;

import com.eviware.soapui.impl.*;
import com.eviware.soapui.impl.wsdl.*;
import com.eviware.soapui.impl.wsdl.testcase.*;
import com.eviware.soapui.impl.wsdl.teststeps.*;
import com.eviware.soapui.support.*;

import java.util.*;

import lombok.*;

@RequiredArgsConstructor
public class WsdlProjectBuilder {
    private final WorkspaceImpl workspace;

    public WsdlProject createProjectFromURI() {
        // The name follows the project count, so with two projects the new one is "Project 3".
        return workspace.createProject("Project " + (workspace.getProjectList().size() + 1));
    }

    public List<WsdlTestCase> createTestCasesFromUrls(boolean single, WsdlProject project, List<String> urls, List<String> methods,
                                                      List inspectionData) {
        WsdlTestSuite testSuite = project.addTestSuite("REST TestSuite " + (project.getTestSuiteList().size() + 1));
        List<WsdlTestCase> testCases = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            // Blank entries are skipped but still use up an index, which keeps methods aligned
            // with urls; methods needs an entry at every index where urls is non-empty.
            if (StringUtils.isNullOrEmpty(urls.get(i))) {
                continue;
            }
            // A new case is made for each URL, or in single mode only for the first non-empty one:
            // urls ["a", "", "b"] give TestCase 1 and TestCase 2 with one step each, or in single
            // mode TestCase 1 with two steps.
            if (!single || testCases.isEmpty()) {
                testCases.add(testSuite.addTestCase("TestCase " + (testCases.size() + 1)));
            }
            WsdlTestCase testCase = testCases.get(testCases.size() - 1);
            testCase.addTestStep(new RestTestRequestStep(testCase, methods.get(i), urls.get(i)));
        }
        // Empty if every URL is blank, though the suite has been added regardless.
        return testCases;
    }
}
