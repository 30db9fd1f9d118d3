/*
 * Contract for a report that has a name, generates from settings or into a given output folder,
 * supplies a Swing configuration component and can be released.
 */
package com.eviware.soapui.reporting;

import com.eviware.soapui.model.settings.Settings;

import javax.swing.JComponent;

public interface GeneratableReport {
	
    public static final String GENERATABLE_ALLURE_REPORT_NAME = "Allure Report";
    
	public static final String FORM_LEARN_ABOUT = "Learn about %s";
	
	public String getName();
	
	public String generate(Settings settings) throws Exception;
	
	public String[] generate(Settings settings, String[] filesToKeep, String outputFolder) throws Exception;
	
	public JComponent getConfigurationComponent(Settings settings);
	
	public void release();
}
