/*
 * Builds a JUnit-style HTML report from collected results in two stages. First, for each test
 * suite in the collector, it assembles a DOM testsuite element with one testcase child per test
 * case and writes it as a TEST- prefixed XML file in the target folder. Then it runs Ant's JUnit
 * report aggregation over those files inside a throwaway Ant project, which merges them and
 * transforms the result to HTML. The style name picks framed or single-page output, and the method
 * returns the absolute path of the entry page.
 */
package com.eviware.soapui.reporting.engine.junit;

import com.eviware.soapui.impl.wsdl.teststeps.*;
import com.eviware.soapui.model.*;
import com.eviware.soapui.report.*;

import java.io.*;
import java.util.*;

import javax.xml.parsers.*;

import org.apache.tools.ant.*;
import org.apache.tools.ant.taskdefs.optional.junit.*;
import org.apache.tools.ant.types.*;
import org.apache.tools.ant.util.*;
import org.w3c.dom.*;

public class JUnitReportEngine {
	public static String createReport(String folder, JUnitReportCollector collector, ModelItem modelItem, String style) throws Exception {
		File dir = new File(folder).getAbsoluteFile();
		// The folder must exist before the per-suite files are opened; the result of mkdirs is
		// ignored, so an existing folder is fine and a real failure only shows when the file
		// stream opens.
		dir.mkdirs();
		for (var suite : collector.getResults().entrySet()) {
			// Each suite gets its own DOM document because each is written to a separate file.
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element suiteElement = document.createElement("testsuite");
			suiteElement.setAttribute("name", suite.getKey().getName());
			suiteElement.setAttribute("tests", String.valueOf(suite.getValue().size()));
			// Failures count test cases, not steps: a case counts once if any of its step results
			// is not ok, so a case whose steps are ok, failed, failed adds 1.
			suiteElement.setAttribute("failures", String.valueOf(suite.getValue().values().stream().filter(JUnitSubReport::failed).count()));
			suite.getValue().forEach((testCase, results) -> {
				Element testCaseElement = document.createElement("testcase");
				testCaseElement.setAttribute("name", testCase.getName());
				testCaseElement.setAttribute("classname", suite.getKey().getName());
				// The case's step times are summed and written in seconds with three decimals.
				testCaseElement.setAttribute("time", seconds(results));
				// Only the first non-ok step becomes the failure element, so later failed steps of
				// the same case are not listed; a passing case gets no child element.
				results.stream().filter(result -> !result.ok()).findFirst().ifPresent(failed -> {
					Element failure = document.createElement("failure");
					failure.setAttribute("message", failed.toString());
					testCaseElement.appendChild(failure);
				});
				suiteElement.appendChild(testCaseElement);
			});
			// Non-word characters in the suite name become underscores, so "My Suite-1" is written
			// as TEST-My_Suite_1.xml, and the TEST- prefix is what the file set below matches;
			// suites whose names differ only in such characters share one file, with the later one
			// overwriting the earlier.
			try (OutputStream out = new FileOutputStream(new File(dir, "TEST-" + suite.getKey().getName().replaceAll("\\W", "_") + ".xml"))) {
				new DOMElementWriter().write(suiteElement, out);
			}
		}

		Project project = new Project();
		// The aggregator task needs an owning Ant project, and init() sets that project up before
		// the task is used.
		project.init();
		XMLResultAggregator aggregator = new XMLResultAggregator();
		aggregator.setProject(project);
		aggregator.setTodir(dir);
		FileSet files = new FileSet();
		files.setDir(dir);
		files.setIncludes("TEST-*.xml");
		aggregator.addFileSet(files);
		AggregateTransformer transformer = aggregator.createReport();
		transformer.setTodir(dir);
		AggregateTransformer.Format format = new AggregateTransformer.Format();
		// Only the exact style name "Single Page (Print)" selects the no-frames layout; any other
		// value, null included, gives frames.
		boolean frames = !"Single Page (Print)".equals(style);
		format.setValue(frames ? AggregateTransformer.FRAMES : AggregateTransformer.NOFRAMES);
		transformer.setFormat(format);
		aggregator.execute();
		// The returned file name has to match what the chosen Ant format writes: index.html for
		// frames and junit-noframes.html for the single page.
		return new File(dir, frames ? "index.html" : "junit-noframes.html").getAbsolutePath();
	}

	/**
	 * Treats the summed step time as milliseconds and formats it as seconds; Locale.ROOT keeps the
	 * decimal separator a dot, so 1234 gives "1.234".
	 */
	private static String seconds(List<WsdlTestStep.Result> results) {
		return String.format(Locale.ROOT, "%.3f", JUnitSubReport.timeTaken(results) / 1000.0);
	}
}
