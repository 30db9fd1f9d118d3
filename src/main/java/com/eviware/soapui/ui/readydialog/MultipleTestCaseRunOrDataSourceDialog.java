/*
 * A modal dialog with no owner frame for running every test case in a suite. Run clears the text
 * area, then runs each test case in turn inside the button's action listener and appends one line
 * per step result; Data Source only checks the license and reports an error when it is missing.
 */
package com.eviware.soapui.ui.readydialog;

import com.eviware.soapui.impl.wsdl.*;
import com.eviware.soapui.support.*;
import com.welvitro.ready.license.api.*;

import java.awt.*;

import javax.swing.*;

public class MultipleTestCaseRunOrDataSourceDialog extends JDialog {
    public MultipleTestCaseRunOrDataSourceDialog(WsdlTestSuite suite, LicenseManagerService licenseManagerService) {
        super((Frame) null, "Run " + suite.getName(), true);
        JTextArea resultsArea = new JTextArea(12, 60);
        JButton runButton = new JButton("Run");
        runButton.addActionListener(event -> {
            resultsArea.setText("");
            // Each line is the test case name, " / ", then the result's string form.
            suite.getTestCaseList().forEach(testCase -> testCase.run().forEach(result -> resultsArea.append(testCase.getName() + " / " + result + "\n")));
        });
        JButton dataSourceButton = new JButton("Data Source");
        dataSourceButton.addActionListener(event -> {
            // A null license service counts as unlicensed.
            if (licenseManagerService == null || !licenseManagerService.isDataDrivenTestingLicensed()) {
                UISupport.showErrorMessage("Data-driven testing needs a license.");
            }
        });
        JPanel buttons = new JPanel();
        buttons.add(runButton);
        buttons.add(dataSourceButton);
        add(new JScrollPane(resultsArea), BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
    }
}
