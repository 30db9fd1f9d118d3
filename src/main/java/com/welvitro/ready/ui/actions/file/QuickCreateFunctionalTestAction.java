/*
 * Swing action that, for the REST URL option, opens a wizard of URL entry, project choice and test
 * case generation. The steps pass data through the wizard's shared context, and only the last step
 * receives the license service.
 */
package com.welvitro.ready.ui.actions.file;

import com.eviware.soapui.support.*;
import com.eviware.soapui.ui.readydialog.wizardpanels.*;
import com.welvitro.ready.license.api.*;
import com.welvitro.ready.ui.*;

import java.awt.event.*;
import java.util.*;

import javax.swing.*;

import lombok.*;

@RequiredArgsConstructor
public class QuickCreateFunctionalTestAction extends AbstractAction {
    public static final String DEFINITION_OPTION = "Definition";
    public static final String REST_URL_OPTION = "RestUrl";
    private final String option;
    private final LicenseManagerService licenseManagerService;

    @Override
    public void actionPerformed(ActionEvent e) {
        if (REST_URL_OPTION.equals(option)) {
            UISupport.showDialog(new WizardDialog(List.of(new EnterRestUrlsPanel(),
                    new SelectProjectPanel(option), new RestTestCaseGeneratorPanel(licenseManagerService))));
        }
    }
}
