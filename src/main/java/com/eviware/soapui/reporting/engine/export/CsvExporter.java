/*
 * Writes an exportable sub-report to CSV files in a destination folder and returns the main file's
 * absolute path. Each table goes to a file named after the table; a cell holding nested data is
 * written recursively to its own file, and the cell gets that file's path. A map shared across the
 * recursion counts table names so nested files get numbered names.
 */
package com.eviware.soapui.reporting.engine.export;

import au.com.bytecode.opencsv.CSVWriter;

import com.eviware.soapui.support.types.StringList;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.FileUtils;

public class CsvExporter implements Exporter {

	@Override
	public String export(ExportableSubReport subReport, String destinationFolder, boolean includeHeader) throws IOException {
		// With no data, an empty "empty_report.csv" is created, or its timestamp updated, and its
		// path returned.
		if (!subReport.hasExportableData()) {
			File emptyExport = new File(destinationFolder, "empty_report.csv");
			FileUtils.touch(emptyExport);
			return emptyExport.getAbsolutePath();
		}
		return exportData(destinationFolder, includeHeader, subReport.getExportableData(), new HashMap<>(), false);
	}

	private String exportData(String destinationFolder, boolean includeHeader, ExportableData data, Map<String, Integer> existingTables, boolean includeNumberOfTable) throws IOException {
		String tableName = data.getDataName();
		// The count includes the top-level table: if the top table and a nested table are both
		// named "Steps", the nested file becomes "Steps-2.csv".
		if(existingTables.containsKey(tableName)) {
			existingTables.put(tableName, existingTables.get(tableName) + 1);
		} else {
			existingTables.put(tableName, 1);
		}

		// Only nested tables get the number suffix; the top-level file keeps the plain name.
		if (includeNumberOfTable) {
			tableName += "-" + existingTables.get(tableName);
		}
		File f = new File(destinationFolder, tableName + ".csv");
		// Comma-separated, and an existing file with the same name is overwritten.
		try (CSVWriter writer = new CSVWriter(new FileWriter(f), ',')) {
			StringList rowData = new StringList();
			if (includeHeader) {
				for(int i = 0; i < data.getColumnCount(); i ++) {
					rowData.add(data.getColumnName(i));
				}
				writer.writeNext(rowData.toStringArray());
				rowData.clear();
			}
			for(int i = 0; i < data.getRowCount(); i ++) {
				for(int j = 0; j < data.getColumnCount(); j ++) {
					Object valueObject = data.getValueAt(i, j);
					if(valueObject instanceof ExportableData) {
						// nested data goes to its own numbered file, referenced by path
						rowData.add(exportData(destinationFolder, includeHeader, (ExportableData) valueObject, existingTables, true));
					} else {
						String value = "";
						// Null cells become empty strings; other values use their string form.
						if(valueObject != null) {
							value = String.valueOf(valueObject);
						}
						rowData.add(value);
					}
				}
				writer.writeNext(rowData.toStringArray());
				rowData.clear();
			}
		}
		return f.getAbsolutePath();
	}
}
