/*
 * Wizard step for choosing which open workspace project receives the new test, or New Project. The
 * combo box listener keeps selectedProject in step with the selection. Proceed stores it in the
 * context under SelectedProject and sends the analytics event for the option given at
 * construction. The step is skipped when no other open project exists.
 */
package com.eviware.soapui.ui.readydialog.wizardpanels;

import com.eviware.soapui.impl.support.AbstractInterface;
import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.model.project.Project;
import com.eviware.soapui.support.MessageSupport;
import com.welvitro.analytics.Analytics;
import com.welvitro.analytics.impl.events.wowwizard.functional.ChooseProjectForDefinitionEvent;
import com.welvitro.analytics.impl.events.wowwizard.functional.ChooseProjectForUrlEvent;
import com.welvitro.ready.core.ApplicationEnvironment;
import com.welvitro.ready.ui.WizardStepPanel;
import com.welvitro.ready.ui.actions.file.QuickCreateFunctionalTestAction;
import com.welvitro.ready.ui.style.GlobalStyles;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JPanel;

public class SelectProjectPanel extends WizardStepPanel {
    private static final MessageSupport messages = MessageSupport.getMessages(SelectProjectPanel.class);
    private static final String NEW_PROJECT = "New Project";
    /**
     * Matched against DEFINITION_OPTION and REST_URL_OPTION to choose the analytics event; any
     * other value sends none.
     */
    private String option;
    /**
     * Null while New Project is selected, which is the initial state, so proceeding without
     * touching the combo box stores null.
     */
    private WsdlProject selectedProject;

    public SelectProjectPanel(String option) {
        this.option = option;
        setLayout(GlobalStyles.growFillLayout());
        doBuild();
    }

    @Override
    public String getStepName() {
        return messages.get("SelectProjectPanel.StepName");
    }

    @Override
    public boolean proceed() {
        getContext().put("SelectedProject", selectedProject);
        if (option.equals(QuickCreateFunctionalTestAction.DEFINITION_OPTION)) {
            Analytics.getAnalyticsManager().trackEvent(new ChooseProjectForDefinitionEvent(selectedProject != null));
        } else if (option.equals(QuickCreateFunctionalTestAction.REST_URL_OPTION)) {
            Analytics.getAnalyticsManager().trackEvent(new ChooseProjectForUrlEvent(selectedProject != null));
        }
        return true;
    }

    protected Component build() {
        JPanel selectProjectPanel = new JPanel(new BorderLayout());
        selectProjectPanel.add(createSelectProjectPanel(), BorderLayout.CENTER);
        return selectProjectPanel;
    }

    private JPanel createSelectProjectPanel() {
        JComboBox<Object> projects = new JComboBox<>();
        // Added first, so it is selected by default; it is not a WsdlProject, so choosing it
        // resets selectedProject to null.
        projects.addItem(NEW_PROJECT);
        ApplicationEnvironment.getWorkspace().getProjectList().stream().filter(Project::isOpen).forEach(projects::addItem);
        projects.addActionListener(event -> selectedProject = projects.getSelectedItem() instanceof WsdlProject
                ? (WsdlProject) projects.getSelectedItem() : null);
        JPanel panel = new JPanel();
        panel.add(createHeaderLabel("Add the test to"));
        panel.add(projects);
        return panel;
    }

    @Override
    public boolean isReadyToProceed() {
        // Always ready, because either a project or New Project is selected at every moment.
        return true;
    }

    @Override
    public boolean shouldBeSkipped() {
        // When imported APIs are present, the list must be non-empty and the first API's project
        // is ignored; the step is skipped when no other open project remains.
        List<AbstractInterface> importedApis = (List<AbstractInterface>) getContext().get("__IMPORTED_APIS");
        WsdlProject importedApiProject = importedApis != null ? importedApis.get(0).getProject() : null;
        List<? extends Project> projectList = ApplicationEnvironment.getWorkspace().getProjectList();
        return !projectList.stream().anyMatch(project -> project.isOpen() && project != importedApiProject);
    }
}
