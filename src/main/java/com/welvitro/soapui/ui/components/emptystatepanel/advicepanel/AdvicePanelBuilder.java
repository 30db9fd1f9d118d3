/*
 * Builds a flow-layout row of plain labels and clickable icon labels in call order; every build
 * call returns the same panel.
 */
package com.welvitro.soapui.ui.components.emptystatepanel.advicepanel;

import java.awt.event.*;

import javax.swing.*;

public class AdvicePanelBuilder {
    private final JPanel panel = new JPanel();

    public AdvicePanelBuilder withLabel(String text) {
        panel.add(new JLabel(text));
        return this;
    }

    /**
     * Hovering swaps to hoveredIcon and leaving restores icon; a click runs the action with a null
     * event, so the action must not read it.
     */
    public AdvicePanelBuilder withActionLabel(Action action, Icon icon, Icon hoveredIcon) {
        JLabel label = new JLabel(icon);
        label.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                action.actionPerformed(null);
            }

            @Override
            public void mouseEntered(MouseEvent e) {
                label.setIcon(hoveredIcon);
            }

            @Override
            public void mouseExited(MouseEvent e) {
                label.setIcon(icon);
            }
        });
        panel.add(label);
        return this;
    }

    public JPanel build() {
        return panel;
    }
}
