/*
 * JUnit-style report option with two settings, page style and output folder, both stored in the
 * shared settings under class-specific keys. A lazily built Swing form with a radio group and
 * folder field mirrors them. Generating first copies any form values into settings, reads them
 * back with defaults and passes them, with the sub-report's collector and the model item, to the
 * JUnit report engine.
 */
package com.eviware.soapui.reporting.engine.junit;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.settings.Settings;
import com.eviware.soapui.reporting.GeneratableReport;
import com.eviware.soapui.support.MessageSupport;
import com.eviware.soapui.support.StringUtils;
import com.eviware.soapui.support.UISupport;
import com.eviware.x.form.XForm;
import com.eviware.x.form.support.XFormRadioGroup;
import com.eviware.x.impl.swing.SwingXFormImpl;
import com.jgoodies.forms.layout.FormLayout;
import com.welvitro.ready.ui.style.GlobalStyles;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GeneratableJUnitReport implements GeneratableReport {

	/**
	 * Text comes from the GeneratableReport message bundle, not one keyed to this class.
	 */
	private static final MessageSupport messages = MessageSupport.getMessages(GeneratableReport.class);
	private final static String styleKey = GeneratableJUnitReport.class.getSimpleName() + "@Style";
	private final static String folderKey = GeneratableJUnitReport.class.getSimpleName() + "@Folder";

	private JUnitSubReport subReport;
	private ModelItem modelItem;
	private SwingXFormImpl form;


	public GeneratableJUnitReport(JUnitSubReport subReport, ModelItem modelItem) {
		this.subReport = subReport;
		this.modelItem = modelItem;
	}

	@Override
	public String generate(Settings settings) throws Exception {
		// When the form exists, its style and folder override the stored values, so dialog edits
		// take effect.
		if (form != null) {
			settings.setString(styleKey, form.getComponentValue("Style"));
			settings.setString(folderKey, form.getComponentValue("Folder"));
		}
		// Default "Multiple Pages" is one of the two radio options, so an unset style still
		// matches the form.
		String style = settings.getString(styleKey, "Multiple Pages");

		String outputFolderReport = settings.getString(folderKey, "");
		return JUnitReportEngine.createReport(outputFolderReport, subReport.getJUnitCollector(), modelItem, style);
	}

	@Override
	public String toString() {
		return getName();
	}

	/**
	 * Drops the references to the sub-report and model item.
	 */
	@Override
	public void release() {
		subReport = null;
		modelItem = null;
	}

	@Override
	public String[] generate(Settings settings, String[] filesToKeep, String outputFolder) throws Exception {
		// A blank folder leaves the stored folder unchanged; a given folder is used as is, with no
		// subfolder added.
		if (StringUtils.hasContent(outputFolder)) {
			settings.setString(folderKey, outputFolder);
			if (form != null) {
				// Keeps the form in step, since generate(settings) copies form values back into
				// settings.
				form.setComponentValue("Folder", outputFolder);
			}
		}
		return new String[] { generate(settings) };
	}

	@Override
	public String getName() {
		return messages.get("GeneratableJUnitReport.Name");
	}

	@Override
	public JComponent getConfigurationComponent(Settings settings) {
		if (form == null) {
			// Column spec gives a zero-width first column, left-aligned labels, a 5px gap and a
			// growing field column.
			form = new SwingXFormImpl("Config", new FormLayout("0px, left:pref, 5px, fill:default:grow"));
			form.addComponent("Style", new XFormRadioGroup(new String[] { "Single Page (Print)", "Multiple Pages" }));
			form.addTextField("Folder", "Where to create report", XForm.FieldType.FOLDER);
		}
		// Fields reload from settings on every call, using the same defaults as generate.
		form.setComponentValue("Style", settings.getString(styleKey, "Multiple Pages"));
		form.setComponentValue("Folder", settings.getString(folderKey, ""));
		JLabel learnAboutLabelLink = UISupport.createLabelLink("/testing/reports/existing/html.html",
				String.format(messages.get("GeneratableReport.Form.LearnAbout"), getName()));
		JPanel panel = form.getPanel();
		panel.setBackground(GlobalStyles.FormDialog.BACKGROUND);
		return UISupport.createPanelWithLearnAboutLink(panel, learnAboutLabelLink);
	}
}
