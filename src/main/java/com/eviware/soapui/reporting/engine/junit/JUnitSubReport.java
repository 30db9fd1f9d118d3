/*
 * Collects JUnit-style results for one run and presents them as a two-level export table: one row
 * per test case with its suite, status, summed time and a nested table of its step results. The
 * static helpers failed and timeTaken are also used by the report engine, so status and time agree
 * across both outputs.
 */
package com.eviware.soapui.reporting.engine.junit;

import com.eviware.soapui.impl.wsdl.teststeps.*;
import com.eviware.soapui.report.*;
import com.eviware.soapui.reporting.engine.export.*;

import java.util.*;

import javax.swing.table.*;

import lombok.*;

public class JUnitSubReport implements ExportableSubReport {
	@Getter
	private final JUnitReportCollector jUnitCollector = new JUnitReportCollector();

	@Override
	public boolean hasExportableData() {
		// True once at least one suite has recorded results.
		return !jUnitCollector.getResults().isEmpty();
	}

	@Override
	public ExportableData getExportableData() {
		List<Object[]> rows = new ArrayList<>();
		jUnitCollector.getResults().values().forEach(testCases -> testCases.forEach((testCase, results) -> {
			List<Object[]> stepRows = results.stream().map(result -> new Object[] { result.testStep().getName(),
					result.getStatus(), result.message(), result.timeTaken() }).toList();
			// The fifth cell is itself an ExportableData with one row per step, so the case row
			// carries its step details as a nested table.
			rows.add(new Object[] { testCase.getTestSuite().getName(), testCase.getName(), failed(results) ? "FAILED" : "OK",
					timeTaken(results),
					new Table("steps", new String[] { "Test Step", "Status", "Message", "Time Taken" }, stepRows) });
		}));
		return new Table("testcases", new String[] { "Test Suite", "Test Case", "Status", "Time Taken", "Test Steps" }, rows);
	}

	static boolean failed(List<WsdlTestStep.Result> results) {
		// A case fails if any step result is not ok; an empty list counts as passed, because
		// allMatch on an empty stream is true.
		return !results.stream().allMatch(WsdlTestStep.Result::ok);
	}

	static long timeTaken(List<WsdlTestStep.Result> results) {
		// Sum of the step times; 0 for an empty list.
		return results.stream().mapToLong(WsdlTestStep.Result::timeTaken).sum();
	}

	/**
	 * A DefaultTableModel that also implements ExportableData, so the same rows act as a Swing
	 * model and as export data; the name tells "testcases" from "steps".
	 */
	private static class Table extends DefaultTableModel implements ExportableData {
		@Getter
		private final String dataName;

		Table(String dataName, String[] columns, List<Object[]> rows) {
			super(rows.toArray(Object[][]::new), columns);
			this.dataName = dataName;
		}
	}
}
