/*
 * Table model listing the services of one type in an environment, one row per service, with
 * columns for name, URL, username, password and edit. Each call reads rows live from the
 * environment, so the row count follows added and removed services without any cache. Cell edits
 * write into the service's endpoint and fire an endpoint-change event. editServiceAt hands a row
 * to the edit action, which must be set before any edit click.
 */
package com.eviware.soapui.impl.wsdl.panels.environment;

import com.eviware.soapui.config.*;
import com.eviware.soapui.impl.wsdl.actions.environment.*;
import com.eviware.soapui.model.environment.*;

import javax.swing.table.*;

import lombok.*;

@RequiredArgsConstructor
public class EndpointDataTableModel extends AbstractTableModel {
    /**
     * EnvironmentTableUIUtils uses this index to give the column a password editor.
     */
    public static final int PASSWORD_COLUMN = 3;
    private static final String[] COLUMNS = {"Service", "Endpoint", "Username", "Password", "Edit"};
    private final EnvironmentImpl environment;
    private final ServiceConfig.Type.Enum serviceType;
    @Setter
    private EditServiceValuesAction editServiceAction;

    /**
     * The edit column is last: with five columns it is index 4.
     */
    public int getEditColumnIndex() {
        return COLUMNS.length - 1;
    }

    public Service getServiceAt(int row) {
        return environment.getServiceAt(serviceType, row);
    }

    public void editServiceAt(int row) {
        editServiceAction.setSelectedService(getServiceAt(row), row);
        editServiceAction.actionPerformed(null);
    }

    @Override
    public int getRowCount() {
        return environment.getServiceCount(serviceType);
    }

    @Override
    public int getColumnCount() {
        return COLUMNS.length;
    }

    @Override
    public String getColumnName(int column) {
        return COLUMNS[column];
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        // Columns 1 to 3 are editable; the service name at 0 and the edit column at 4 are not.
        return column > 0 && column < getEditColumnIndex();
    }

    @Override
    public Object getValueAt(int row, int column) {
        Service service = getServiceAt(row);
        Endpoint endpoint = service.getEndpoint();
        return switch (column) {
            case 0 -> service.getApi().getName();
            case 1 -> endpoint.getUrl();
            case 2 -> endpoint.getUsername();
            case PASSWORD_COLUMN -> endpoint.getPassword();
            // The edit column shows its own header text, Edit.
            default -> COLUMNS[column];
        };
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
        Endpoint endpoint = getServiceAt(row).getEndpoint();
        // Table editing only delivers columns 1 to 3, so the default branch handles the password
        // column.
        switch (column) {
            case 1 -> endpoint.setUrl(String.valueOf(value));
            case 2 -> endpoint.setUsername(String.valueOf(value));
            default -> endpoint.setPassword(String.valueOf(value));
        }
        // Listeners are told even when the new value equals the old one.
        environment.fireEndpointDataChanged(endpoint);
    }
}
