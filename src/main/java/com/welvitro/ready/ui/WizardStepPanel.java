/*
 * Base class for wizard steps: a MigLayout panel holding whatever build() returns, a context map,
 * and a readiness flag whose changes are published as a property change that the dialog listens
 * to.
 */
package com.welvitro.ready.ui;

import com.welvitro.ready.ui.style.*;

import java.awt.*;
import java.util.*;

import javax.swing.*;

import lombok.*;

public abstract class WizardStepPanel extends JPanel {
    public static final String READY_TO_PROCEED = "readyToProceed";
    @Getter
    @Setter
    private Map<String, Object> context = new HashMap<>();
    private boolean readyToProceed;

    protected WizardStepPanel() {
        super(GlobalStyles.growFillLayout());
    }

    /**
     * The constructor doesn't call this, so the step stays empty until a subclass does.
     */
    protected void doBuild() {
        add(build(), "grow");
    }

    protected abstract Component build();

    public abstract String getStepName();

    public abstract boolean proceed();

    public boolean isReadyToProceed() {
        return readyToProceed;
    }

    public void setReadyToProceed(boolean readyToProceed) {
        boolean old = this.readyToProceed;
        this.readyToProceed = readyToProceed;
        // Fires nothing when the value is unchanged.
        firePropertyChange(READY_TO_PROCEED, old, readyToProceed);
    }

    public boolean shouldBeSkipped() {
        return false;
    }

    protected JLabel createHeaderLabel(String text) {
        return new JLabel("<html><b>" + text + "</b></html>");
    }
}
