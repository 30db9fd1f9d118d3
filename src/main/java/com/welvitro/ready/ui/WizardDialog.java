/*
 * Shows a list of step panels one at a time in a modal dialog, with Next (Finish on the last step)
 * and Cancel below. All steps share one context map. Next asks the current step to proceed, then
 * shows the next step that doesn't ask to be skipped, and disposes the dialog when no step is
 * left.
 */
package com.welvitro.ready.ui;

import java.awt.*;
import java.util.*;
import java.util.List;

import javax.swing.*;

public class WizardDialog extends JDialog {
    private final List<WizardStepPanel> steps;
    private final JButton nextButton = new JButton();
    private int current;

    public WizardDialog(List<WizardStepPanel> steps) {
        super((Frame) null, true);
        this.steps = steps;
        Map<String, Object> context = new HashMap<>();
        for (WizardStepPanel step : steps) {
            step.setContext(context);
            // Any step's readiness change refreshes the button, which always reads the current
            // step.
            step.addPropertyChangeListener(WizardStepPanel.READY_TO_PROCEED, event -> updateNextButton());
        }
        nextButton.addActionListener(event -> {
            if (steps.get(current).proceed()) {
                showStep(current + 1);
            }
        });
        JButton cancelButton = new JButton("Cancel");
        cancelButton.addActionListener(event -> dispose());
        JPanel buttons = new JPanel();
        buttons.add(nextButton);
        buttons.add(cancelButton);
        add(buttons, BorderLayout.SOUTH);
        showStep(0);
    }

    private void showStep(int index) {
        // Skipped steps still get proceed() called, in order, so they can write to the shared
        // context.
        while (index < steps.size() && steps.get(index).shouldBeSkipped()) {
            steps.get(index++).proceed();
        }
        if (index == steps.size()) {
            dispose();
            return;
        }
        // On the first call no step has been added yet, so this remove has no effect.
        remove(steps.get(current));
        current = index;
        add(steps.get(index), BorderLayout.CENTER);
        setTitle(steps.get(index).getStepName());
        updateNextButton();
        pack();
    }

    private void updateNextButton() {
        nextButton.setText(current == steps.size() - 1 ? "Finish" : "Next");
        nextButton.setEnabled(steps.get(current).isReadyToProceed());
    }
}
