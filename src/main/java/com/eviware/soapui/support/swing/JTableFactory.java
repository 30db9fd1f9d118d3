/*
 * Shared factory, reached through getInstance, that wraps a table model in a SwingX JXTable.
 */
package com.eviware.soapui.support.swing;

import javax.swing.table.*;

import org.jdesktop.swingx.*;

import lombok.*;

public class JTableFactory {
    @Getter
    private static final JTableFactory instance = new JTableFactory();

    public JXTable makeJXTable(TableModel model) {
        return new JXTable(model);
    }
}
