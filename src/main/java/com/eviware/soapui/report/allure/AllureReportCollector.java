/*
 * Turns each finished test case into an Allure test result with a random UUID, the suite-qualified
 * full name, and one step per step result carrying its status and message. Results build up in run
 * order and are read through the getter.
 */
package com.eviware.soapui.report.allure;

import com.eviware.soapui.impl.wsdl.testcase.*;
import com.eviware.soapui.impl.wsdl.teststeps.*;

import io.qameta.allure.model.*;

import java.util.*;

import lombok.*;

@Getter
public class AllureReportCollector {
	private final List<TestResult> testResults = new ArrayList<>();

	public void afterRun(WsdlTestCase testCase, List<WsdlTestStep.Result> stepResults) {
		// Example: case Login in suite Smoke gets the full name "Smoke.Login".
		String fullName = testCase.getTestSuite().getName() + "." + testCase.getName();
		// A case passes only if every step passed; an empty step list passes, since allMatch on an
		// empty stream is true.
		testResults.add(new TestResult().setUuid(UUID.randomUUID().toString()).setFullName(fullName)
				.setName(testCase.getName()).setStatus(stepResults.stream().allMatch(WsdlTestStep.Result::ok) ? Status.PASSED : Status.FAILED)
				.setSteps(stepResults.stream().map(result -> new StepResult().setName(result.testStep().getName())
						.setStatus(result.ok() ? Status.PASSED : Status.FAILED).setStatusDetails(new StatusDetails().setMessage(result.message()))).toList()));
	}
}
