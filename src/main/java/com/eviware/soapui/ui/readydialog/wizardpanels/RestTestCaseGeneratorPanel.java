/*
 * Wizard step that turns the URLs and HTTP methods gathered by earlier steps into REST test cases.
 * The user picks single or multiple test case mode in a two-box selector group, and picking either
 * enables the step. On proceed it reads the shared wizard context (SelectedProject, URLs, Methods,
 * optional InspectionData) and reuses or builds a project. It then generates test cases, adds a
 * status assertion to each REST request step, and selects the result in the UI. Finally it opens a
 * follow-up dialog that matches the chosen mode.
 */
package com.eviware.soapui.ui.readydialog.wizardpanels;

import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.impl.wsdl.WsdlTestSuite;
import com.eviware.soapui.impl.wsdl.testcase.WsdlTestCase;
import com.eviware.soapui.impl.wsdl.teststeps.RestTestRequestStep;
import com.eviware.soapui.impl.wsdl.teststeps.WsdlTestStep;
import com.eviware.soapui.support.MessageSupport;
import com.eviware.soapui.support.StringUtils;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.ui.readydialog.MultipleTestCaseRunOrDataSourceDialog;
import com.eviware.soapui.ui.readydialog.SingleTestCaseRunOrDataSourceDialog;
import com.eviware.soapui.ui.readydialog.steps.common.WsdlProjectBuilder;
import com.welvitro.analytics.Analytics;
import com.welvitro.analytics.impl.events.wowwizard.functional.ChooseTestsForUrlEvent;
import com.welvitro.ready.core.ApplicationEnvironment;
import com.welvitro.ready.license.api.LicenseManagerService;
import com.welvitro.ready.ui.BoxSelector;
import com.welvitro.ready.ui.BoxSelectorGroup;
import com.welvitro.ready.ui.BoxSelectorStyle;
import com.welvitro.ready.ui.WizardStepPanel;
import com.welvitro.ready.ui.style.GlobalStyles;

import java.awt.BorderLayout;
import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import net.miginfocom.swing.MigLayout;

public class RestTestCaseGeneratorPanel extends WizardStepPanel {

    private static final MessageSupport messages = MessageSupport.getMessages(RestTestCaseGeneratorPanel.class);
    /**
     * May be null when the no-argument constructor is used; it is only passed on to the follow-up
     * dialogs.
     */
    private final LicenseManagerService licenseManagerService;

    /**
     * Assigned by createTestTypePanel when build runs; proceed, showDialogForSuite and the
     * listener read them, so build must have run first.
     */
    private BoxSelector<String> singleTestCaseSelector;
    private BoxSelector<String> multipleTestCasesSelector;

    public RestTestCaseGeneratorPanel() {
        this(null);
    }

    public RestTestCaseGeneratorPanel(LicenseManagerService licenseManagerService) {
        this.licenseManagerService = licenseManagerService;
        setLayout(GlobalStyles.growFillLayout());
        doBuild();
    }

    private JPanel createTestTypePanel() {
        JPanel checkBoxPanel = new JPanel(new MigLayout("wrap 2, center", "20[]20[]20", ""));
        checkBoxPanel.setBackground(GlobalStyles.Wizard.SELECTOR_PANEL_BACKGROUND);
        singleTestCaseSelector = new BoxSelector<>(messages.get("RestTestCaseGenerator.SingleTestCase.Label"),
            messages.get("RestTestCaseGenerator.SingleTestCase.Description"), BoxSelectorStyle.getInternalBoxSelectorStyle());
        multipleTestCasesSelector = new BoxSelector<>(messages.get("RestTestCaseGenerator.MultipleTestCases.Label"),
            messages.get("RestTestCaseGenerator.MultipleTestCases.Description"), BoxSelectorStyle.getInternalBoxSelectorStyle());
        BoxSelectorGroup<String> group = new BoxSelectorGroup<>(Arrays.asList(singleTestCaseSelector, multipleTestCasesSelector));
        group.addSelectedValueChangeListener(new TestTypeChangeListener());
        checkBoxPanel.add(group);
        return checkBoxPanel;
    }

    private void showDialogForSuite(WsdlTestSuite wsdlTestSuite) {
        // Deferred with invokeLater so the dialog opens after the current event handling,
        // including proceed, has returned; the selector state is read when the task runs, not when
        // it is queued.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                if (multipleTestCasesSelector.isSelected()) {
                    showMultipleTestCaseDialog(wsdlTestSuite);
                } else {
                    showSingleTestCaseDialog(wsdlTestSuite);
                }
            }
        });

    }

    private void showSingleTestCaseDialog(WsdlTestSuite suite) {
        UISupport.showDialog(new SingleTestCaseRunOrDataSourceDialog(suite, licenseManagerService, true));
    }

    private void showMultipleTestCaseDialog(WsdlTestSuite suite) {
        UISupport.showDialog(new MultipleTestCaseRunOrDataSourceDialog(suite, licenseManagerService));
    }

    @Override
    public boolean proceed() {
        try {
            final WsdlProjectBuilder wsdlProjectBuilder = new WsdlProjectBuilder(ApplicationEnvironment.getWorkspace());
            // A null SelectedProject, which SelectProjectPanel stores for its New Project entry,
            // means a fresh project is built by the workspace builder.
            WsdlProject wsdlProject = (WsdlProject) getContext().get("SelectedProject");
            if (wsdlProject == null) {
                wsdlProject = wsdlProjectBuilder.createProjectFromURI();
            }
            // If no project is available, generation is skipped, but the analytics event is still
            // sent and proceed returns true.
            if (wsdlProject != null) {
                List<String> urls = (List<String>) getContext().get("URLs");
                List<String> methods = (List<String>) getContext().get("Methods");
                List filteredInspectionData = null;
                // InspectionData is optional; when absent, null is passed to the builder.
                if (getContext().containsKey("InspectionData")) {
                    filteredInspectionData = (List) getContext().get("InspectionData");
                }
                // The single test case selector state is passed as the first argument, so the
                // chosen mode steers how the builder lays out the generated test cases.
                List<WsdlTestCase> testCases = wsdlProjectBuilder.createTestCasesFromUrls(singleTestCaseSelector.isSelected(), wsdlProject, urls, methods, filteredInspectionData);
                if (testCases != null && testCases.size() > 0) {
                    // Uses the raw URL list size, empty entries included: [a] shows the first step
                    // of the first test case, while [a, b] shows the whole suite.
                    if (urls.size() == 1) {
                        UISupport.selectAndShow(testCases.get(0).getTestStepAt(0));
                    } else {
                        UISupport.selectAndShow(testCases.get(0).getTestSuite());
                    }
                    applyAssertions(testCases);
                    showDialogForSuite(testCases.get(0).getTestSuite());
                }
            }
            // The flag is true when the step was skipped (exactly one valid URL) or single mode
            // was chosen.
            Analytics.getAnalyticsManager().trackEvent(new ChooseTestsForUrlEvent(shouldBeSkipped() || singleTestCaseSelector.isSelected()));
            return true;
        } catch (Exception e) {
            UISupport.showErrorMessage(e.toString());
            return false;
        }
    }

    /**
     * Every RestTestRequestStep in every generated test case gets an assertion for HTTP status
     * 200; other step types are left as they are.
     */
    private void applyAssertions(List<WsdlTestCase> testCases) {
        for (WsdlTestCase testCase : testCases) {
            for (WsdlTestStep testStep : testCase.getTestStepList()) {
                if (testStep instanceof RestTestRequestStep) {
                    ((RestTestRequestStep) testStep).addStatusAssertion(200);
                }
            }
        }
    }

    @Override
    public String getStepName() {
        return messages.get("RestTestCaseGeneratorPanel.StepName");
    }

    protected Component build() {
        JPanel content = new JPanel(new BorderLayout());
        JLabel descriptionLabel = createHeaderLabel(messages.get("RestTestCaseGenerator.DescriptionLabel"));
        descriptionLabel.setBorder(BorderFactory.createEmptyBorder(8, 16, 0, 0));
        content.add(descriptionLabel, BorderLayout.NORTH);
        JPanel checkBoxPanel = createTestTypePanel();
        content.add(checkBoxPanel, BorderLayout.CENTER);

        return content;
    }

    @Override
    public boolean shouldBeSkipped() {
        Object urlsObject = getContext().get("URLs");
        if (urlsObject instanceof List) {
            List urls = (List)urlsObject;
            int validUrlCount = 0;
            for (Object urlObject : urls) {
                if(!StringUtils.isNullOrEmpty((String)urlObject)) {
                    validUrlCount++;
                }
                if(validUrlCount > 1){
                    return false;
                }
            }
            if(validUrlCount ==1){
                return true;
            }
        }
        return false;
    }

    private class TestTypeChangeListener implements PropertyChangeListener {
        @Override
        public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
            // Only ever turns readiness on; nothing here turns it back off.
            if (singleTestCaseSelector.isSelected() || multipleTestCasesSelector.isSelected()) {
                setReadyToProceed(true);
            }
        }
    }
}
