/*
 * Allure report option whose only setting is the output folder, kept in the shared settings under
 * a class-specific key. A lazily built Swing form mirrors that setting. Generating copies any form
 * value into settings, reads the folder back and passes it with the collector to the Allure
 * engine, returning the engine's result string.
 */
package com.eviware.soapui.reporting.engine.allure;

import com.eviware.soapui.model.settings.Settings;
import com.eviware.soapui.report.allure.AllureReportCollector;
import com.eviware.soapui.reporting.GeneratableReport;
import com.eviware.soapui.support.StringUtils;
import com.eviware.soapui.support.UISupport;
import com.eviware.x.form.XForm;
import com.eviware.x.impl.swing.SwingXFormImpl;
import com.welvitro.ready.ui.style.GlobalStyles;

import java.io.File;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GeneratableAllureReport implements GeneratableReport {

	/**
	 * Evaluates to "GeneratableAllureReport@Folder", so this folder setting does not clash with
	 * other reports' keys.
	 */
	private final static String folderKey = GeneratableAllureReport.class.getSimpleName() + "@Folder";

	private final String folderDescription = "The folder that will contain Allure report data.";
	private final String configName = "Config";
	private final String folderLabel = "Folder";

	private SwingXFormImpl form;
	private AllureReportCollector collector;

	GeneratableAllureReport(AllureReportCollector collector) {
		this.collector = collector;
	}

	@Override
	public String getName() {
		return GENERATABLE_ALLURE_REPORT_NAME;
	}

	@Override
	public String generate(Settings settings) throws Exception {
		// When the form exists, its field overrides the stored folder, so edits made in the dialog
		// take effect.
		if (form != null) {
			settings.setString(folderKey, form.getComponentValue(folderLabel));
		}
		// Falls back to an empty string if the folder was never set.
		String outputFolderAllure = settings.getString(folderKey, "");

		return AllureReportEngine.createReport(outputFolderAllure, collector);
	}

	@Override
	public String[] generate(Settings settings, String[] filesToKeep, String outputFolder) throws Exception {
		String outputFolderAllure;
		// A null or empty folder yields the relative "allure-results"; "out" yields
		// "out/allure-results" where the separator is a slash.
		if (StringUtils.isNullOrEmpty(outputFolder)) {
			outputFolderAllure = "allure-results";
		} else {
			outputFolderAllure = outputFolder + File.separator + "allure-results";
		}
		settings.setString(folderKey, outputFolderAllure);
		// The form must be updated too, because generate(settings) copies the form value into
		// settings and would otherwise restore the old folder.
		if (form != null) {
			form.setComponentValue(folderLabel, outputFolderAllure);
		}
		return new String[] { generate(settings) };
	}

	@Override
	public JComponent getConfigurationComponent(Settings settings) {
		// The form is built once and reused; every call then reloads the folder field from
		// settings.
		if (form == null) {
			form = new SwingXFormImpl(configName);
			form.addTextField(folderLabel, folderDescription, XForm.FieldType.FOLDER);
		}
		form.setComponentValue(folderLabel, settings.getString(folderKey, ""));
		JLabel learnAboutLabelLink = UISupport.createLabelLink("/testing/reports/existing/allure.html",
				String.format(FORM_LEARN_ABOUT, getName()));
		JPanel panel = form.getPanel();
		panel.setBackground(GlobalStyles.FormDialog.BACKGROUND);
		return UISupport.createPanelWithLearnAboutLink(panel, learnAboutLabelLink);
	}

	@Override
	public String toString() {
		return getName();
	}

	/**
	 * Nothing is cleared here; the collector reference is kept.
	 */
	@Override
	public void release() {
	}
}
