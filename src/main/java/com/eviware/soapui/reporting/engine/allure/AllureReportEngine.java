/*
 * Writes collected Allure test results to disk: createReport resolves the folder to an absolute
 * path, hands each collected result to the Allure file-system writer and returns that path, while
 * createGeneratableReport wraps the collector instead.
 */
package com.eviware.soapui.reporting.engine.allure;

import com.eviware.soapui.report.allure.*;

import io.qameta.allure.*;

import java.nio.file.*;

public class AllureReportEngine {
	public static GeneratableAllureReport createGeneratableReport(AllureReportCollector collector) {
		return new GeneratableAllureReport(collector);
	}

	public static String createReport(String folder, AllureReportCollector collector) {
		Path path = Path.of(folder).toAbsolutePath();
		FileSystemResultsWriter writer = new FileSystemResultsWriter(path);
		collector.getTestResults().forEach(writer::write);
		return path.toString();
	}
}
