/*
 * A row of radio buttons, one per given string, in one button group so that at most one is
 * selected; the value is the selected button's text.
 */
package com.eviware.x.form.support;

import java.util.*;

import javax.swing.*;

public class XFormRadioGroup extends JPanel {
    private final ButtonGroup group = new ButtonGroup();

    public XFormRadioGroup(String[] values) {
        for (String value : values) {
            JRadioButton button = new JRadioButton(value);
            group.add(button);
            add(button);
        }
    }

    public String getValue() {
        // Returns null when nothing is selected, which is the state right after construction.
        return Collections.list(group.getElements()).stream().filter(AbstractButton::isSelected)
                .map(AbstractButton::getText).findFirst().orElse(null);
    }

    public void setValue(String value) {
        // Selects the button whose text equals value; a value matching no button, null included,
        // keeps the current selection, because a button group does not let its selected button be
        // cleared.
        Collections.list(group.getElements()).forEach(button -> button.setSelected(button.getText().equals(value)));
    }
}
