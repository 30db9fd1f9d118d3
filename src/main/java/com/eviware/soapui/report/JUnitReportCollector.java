/*
 * Gathers step results per test case, grouped by suite, keeping suites and cases in the order they
 * first report. Running the same test case again replaces its earlier results rather than adding
 * to them.
 */
package com.eviware.soapui.report;

import com.eviware.soapui.impl.wsdl.*;
import com.eviware.soapui.impl.wsdl.testcase.*;
import com.eviware.soapui.impl.wsdl.teststeps.*;

import java.util.*;

import lombok.*;

@Getter
public class JUnitReportCollector {
	private final Map<WsdlTestSuite, Map<WsdlTestCase, List<WsdlTestStep.Result>>> results = new LinkedHashMap<>();

	public void afterRun(WsdlTestCase testCase, List<WsdlTestStep.Result> stepResults) {
		results.computeIfAbsent(testCase.getTestSuite(), suite -> new LinkedHashMap<>()).put(testCase, stepResults);
	}
}
