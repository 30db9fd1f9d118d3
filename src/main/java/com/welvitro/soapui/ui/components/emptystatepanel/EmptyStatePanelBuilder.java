/*
 * Collects description labels and advice panels into one centred single-column panel, each on its
 * own row in call order; build returns that same panel every time.
 */
package com.welvitro.soapui.ui.components.emptystatepanel;

import javax.swing.*;

import net.miginfocom.swing.*;

public class EmptyStatePanelBuilder {
    private final JPanel panel = new JPanel(new MigLayout("wrap, align center center", "[center]"));

    public EmptyStatePanelBuilder withDescription(String description) {
        panel.add(new JLabel(description));
        return this;
    }

    public EmptyStatePanelBuilder withAdvicePanel(JPanel advicePanel) {
        panel.add(advicePanel);
        return this;
    }

    public JPanel build() {
        return panel;
    }
}
