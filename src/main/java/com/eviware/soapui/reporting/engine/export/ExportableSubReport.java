/*
 * A report section that may offer a table for export, with hasExportableData telling whether it
 * has one.
 */
package com.eviware.soapui.reporting.engine.export;

public interface ExportableSubReport {
	boolean hasExportableData();

	ExportableData getExportableData();
}
