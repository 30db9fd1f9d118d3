/*
 * Writes a sub-report's exportable data into a folder, optionally with a header row, and returns a
 * string the caller shows as the written location.
 */
package com.eviware.soapui.reporting.engine.export;

import java.io.*;

public interface Exporter {
	String export(ExportableSubReport subReport, String destinationFolder, boolean includeHeader) throws IOException;
}
