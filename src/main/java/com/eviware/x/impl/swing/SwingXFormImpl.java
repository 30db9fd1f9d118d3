/*
 * Builds a labelled form on a JGoodies FormLayout panel. Each add call appends a row, puts the
 * label in column 2 and the field in column 4, and records the field under its label; the value
 * getter and setter find fields by that label and treat them as either radio groups or text
 * fields.
 */
package com.eviware.x.impl.swing;

import com.eviware.x.form.*;
import com.eviware.x.form.support.*;
import com.jgoodies.forms.layout.*;

import java.awt.*;
import java.util.*;

import javax.swing.*;

import lombok.*;

public class SwingXFormImpl implements XForm {
    @Getter
    private final JPanel panel;
    private final FormLayout layout;
    private final Map<String, JComponent> fields = new HashMap<>();

    public SwingXFormImpl(String name) {
        // Columns are a 5px gap, the label at its preferred width, a 5px gap, the field growing to
        // fill the remaining width, and a final 5px gap.
        this(name, new FormLayout("5px, left:pref, 5px, fill:default:grow, 5px"));
    }

    public SwingXFormImpl(String name, FormLayout layout) {
        this.layout = layout;
        panel = new JPanel(layout);
        panel.setName(name);
    }

    public void addTextField(String label, String description, FieldType type) {
        JTextField textField = new JTextField(30);
        textField.setToolTipText(description);
        JPanel field = new JPanel(new BorderLayout());
        field.add(textField);
        // A folder field gets a Browse button that opens a directory chooser starting at the
        // current text and replaces the text with the chosen absolute path; cancelling leaves the
        // text unchanged.
        if (type == FieldType.FOLDER) {
            JButton browseButton = new JButton("Browse...");
            browseButton.addActionListener(event -> {
                JFileChooser chooser = new JFileChooser(textField.getText());
                chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
                if (chooser.showOpenDialog(field) == JFileChooser.APPROVE_OPTION) {
                    textField.setText(chooser.getSelectedFile().getAbsolutePath());
                }
            });
            field.add(browseButton, BorderLayout.EAST);
        }
        addRow(label, field);
        // The map keeps the inner text field, not its wrapper panel, so value access reads the
        // text directly; a repeated label replaces the earlier entry while both rows stay on
        // screen.
        fields.put(label, textField);
    }

    public void addComponent(String label, JComponent field) {
        addRow(label, field);
        fields.put(label, field);
    }

    private void addRow(String label, JComponent component) {
        // Rows are appended one at a time, so the new row's index equals getRowCount(); a custom
        // layout must use columns 2 and 4 the same way.
        layout.appendRow(RowSpec.decode("pref"));
        CellConstraints cc = new CellConstraints();
        panel.add(new JLabel(label), cc.xy(2, layout.getRowCount()));
        panel.add(component, cc.xy(4, layout.getRowCount()));
    }

    public String getComponentValue(String label) {
        JComponent field = fields.get(label);
        // Components other than radio groups are read as text fields, and an unknown label reaches
        // the cast as null and throws NullPointerException.
        return field instanceof XFormRadioGroup ? ((XFormRadioGroup) field).getValue() : ((JTextField) field).getText();
    }

    public void setComponentValue(String label, String value) {
        JComponent field = fields.get(label);
        if (field instanceof XFormRadioGroup) {
            ((XFormRadioGroup) field).setValue(value);
        } else {
            ((JTextField) field).setText(value);
        }
    }
}
