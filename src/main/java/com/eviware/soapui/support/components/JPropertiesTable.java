/*
 * Shows chosen bean properties in a two-column Property/Value table and writes edits back to the
 * bean by reflection. Each addProperty call appends a PropertyDescriptor to descriptors and a row
 * to the model at the same position, so row i maps to descriptors.get(i); the editor, renderer,
 * tooltip and editability lookups all depend on that. Values are read through the getter once,
 * when the row is added; an edit calls the setter, updates the cell and then notifies the
 * descriptor's listener.
 */
package com.eviware.soapui.support.components;

import com.eviware.soapui.support.*;

import java.awt.*;
import java.awt.event.*;
import java.beans.*;
import java.util.*;
import java.util.List;

import javax.swing.*;
import javax.swing.table.*;

import lombok.*;

public class JPropertiesTable extends JPanel {
    /**
     * Ready-made option list for boolean properties, true first, for the options overloads.
     */
    public static final Object[] BOOLEAN_OPTIONS = {Boolean.TRUE, Boolean.FALSE};

    private final Object bean;
    private final List<PropertyDescriptor> descriptors = new ArrayList<>();
    private final DefaultTableModel model = new DefaultTableModel(new Object[]{"Property", "Value"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            // Only the value column of a row marked editable accepts edits; caption cells never
            // do.
            return column == 1 && descriptors.get(row).editable;
        }

        @Override
        public void setValueAt(Object value, int row, int column) {
            PropertyDescriptor descriptor = descriptors.get(row);
            // The old value is read before anything changes so the change event can carry it.
            Object oldValue = getValueAt(row, column);
            // The bean setter runs first; if it throws, property rethrows as
            // IllegalStateException, so the cell keeps its old value and no event fires.
            property(descriptor.name, value);
            super.setValueAt(value, row, column);
            if (descriptor.onPropertyChange != null) {
                // The event's source is the bean, not the table.
                descriptor.onPropertyChange.propertyChange(new PropertyChangeEvent(bean, descriptor.name, oldValue, value));
            }
        }
    };

    public JPropertiesTable(String title, Object bean) {
        super(new BorderLayout());
        this.bean = bean;
        setBorder(BorderFactory.createTitledBorder(title));
        TableCellRenderer shadowRenderer = new DefaultTableCellRenderer() {
            @Override
            protected void setValue(Object value) {
                // Any value with non-blank text is shown as a fixed mask; null or blank values are
                // shown as they are.
                super.setValue(StringUtils.hasContent((String) value) ? "********" : value);
            }
        };
        add(new JScrollPane(new JTable(model) {
            @Override
            public TableCellEditor getCellEditor(int row, int column) {
                // A row's own editor, from the options or password variants, takes precedence;
                // other rows use the JTable default editor.
                TableCellEditor editor = descriptors.get(row).editor;
                return editor != null ? editor : super.getCellEditor(row, column);
            }

            @Override
            public TableCellRenderer getCellRenderer(int row, int column) {
                // Masking applies only to the value column of shadow rows.
                return column == 1 && descriptors.get(row).shadow ? shadowRenderer : super.getCellRenderer(row, column);
            }

            @Override
            public String getToolTipText(MouseEvent event) {
                int row = rowAtPoint(event.getPoint());
                // rowAtPoint gives -1 below the last row, where no tooltip shows; otherwise the
                // tooltip is the row's description, which stays null until setDescription is
                // called.
                return row == -1 ? null : descriptors.get(row).description;
            }
        }));
    }

    public PropertyDescriptor addProperty(String caption, String name) {
        // Defaults to read-only.
        return addProperty(caption, name, false);
    }

    public PropertyDescriptor addProperty(String caption, String name, boolean editable) {
        return add(caption, new PropertyDescriptor(name, editable, null, false));
    }

    public PropertyDescriptor addProperty(String caption, String name, Object[] options) {
        // Unlike the plain overload, a property with options defaults to editable.
        return addProperty(caption, name, options, true);
    }

    public PropertyDescriptor addProperty(String caption, String name, Object[] options, boolean editable) {
        // The options are offered in a combo box editor.
        return add(caption, new PropertyDescriptor(name, editable, new DefaultCellEditor(new JComboBox<>(options)), false));
    }

    public PropertyDescriptor addPropertyShadow(String caption, String name, boolean editable) {
        // Shadow rows are masked when shown and edited through a password field.
        return add(caption, new PropertyDescriptor(name, editable, new DefaultCellEditor(new JPasswordField()), true));
    }

    private PropertyDescriptor add(String caption, PropertyDescriptor descriptor) {
        descriptors.add(descriptor);
        // Reads the current value through the getter right away, so an unreadable property fails
        // here with IllegalStateException.
        model.addRow(new Object[]{caption, property(descriptor.name)});
        return descriptor;
    }

    /**
     * With no value argument it calls the getter and returns the result, and with one value it
     * calls the setter; for name "timeout" the java.beans constructor used here resolves
     * getTimeout (or isTimeout for a boolean) and setTimeout on the bean's runtime class, and it
     * requires both, so a property lacking a setter fails even on read, with every reflection or
     * invocation error rethrown as IllegalStateException.
     */
    private Object property(String name, Object... value) {
        try {
            java.beans.PropertyDescriptor property = new java.beans.PropertyDescriptor(name, bean.getClass());
            return value.length == 0 ? property.getReadMethod().invoke(bean) : property.getWriteMethod().invoke(bean, value);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Inner class, so each descriptor belongs to its table; the private constructor means only the
     * table can create one.
     */
    @RequiredArgsConstructor(access = AccessLevel.PRIVATE)
    public class PropertyDescriptor {
        /**
         * Bean property name used for reflection, separate from the caption shown in the first
         * column.
         */
        private final String name;
        private final boolean editable;
        private final TableCellEditor editor;
        private final boolean shadow;
        @Setter
        private String description;
        @Setter
        private PropertyChangeListener onPropertyChange;
    }
}
