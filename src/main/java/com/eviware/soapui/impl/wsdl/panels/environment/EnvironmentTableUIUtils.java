/*
 * Turns off sorting and gives the password column a masked editor, so a password being typed is
 * not shown in plain text.
 */
package com.eviware.soapui.impl.wsdl.panels.environment;

import javax.swing.*;

import org.jdesktop.swingx.*;

public class EnvironmentTableUIUtils {
    public static void customizeTable(JXTable table) {
        table.setSortable(false);
        table.getColumnModel().getColumn(EndpointDataTableModel.PASSWORD_COLUMN).setCellEditor(new DefaultCellEditor(new JPasswordField()));
    }
}
