/*
 * Renders every cell of the edit column with a fixed label and turns clicks on that column into
 * edits through the table model. The constructor registers a mouse listener on the table, and that
 * listener stays until release removes it.
 */
package com.eviware.soapui.impl.wsdl.panels.environment;

import com.eviware.soapui.support.components.*;

import java.awt.event.*;

import javax.swing.*;

public class CustomEditColumnRenderer extends EditColumnRenderer {
    private final JTable table;
    private final String label;
    private final MouseListener clickListener;

    public CustomEditColumnRenderer(JTable table, int column, String label) {
        this.table = table;
        this.label = label;
        clickListener = new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                int row = table.rowAtPoint(e.getPoint());
                // The model column is converted to its view index so the check holds after columns
                // are moved; the row goes back to a model index because the model looks services
                // up by model row.
                if (row != -1 && table.columnAtPoint(e.getPoint()) == table.convertColumnIndexToView(column)) {
                    ((EndpointDataTableModel) table.getModel()).editServiceAt(table.convertRowIndexToModel(row));
                }
            }
        };
        table.addMouseListener(clickListener);
    }

    @Override
    protected void setValue(Object value) {
        // Ignores the cell value and always shows the label.
        super.setValue(label);
    }

    @Override
    public void release() {
        table.removeMouseListener(clickListener);
    }
}
