/*
 * Describes a named table for export, read through its column count, column names, row count and
 * cell values.
 */
package com.eviware.soapui.reporting.engine.export;

public interface ExportableData {
	String getDataName();

	int getColumnCount();

	String getColumnName(int column);

	int getRowCount();

	Object getValueAt(int row, int column);
}
