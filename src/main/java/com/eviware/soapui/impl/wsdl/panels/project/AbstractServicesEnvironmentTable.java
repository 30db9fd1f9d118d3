/*
 * Shows the services (endpoints and properties) of one environment in a table, with add, edit and
 * delete buttons and an empty-state card when there are no rows. The constructor builds the table
 * from the given model and creates two EditServiceValuesAction instances for the service type a
 * subclass supplies. If the environment supports events, it also subscribes a listener, and every
 * event calls refresh to reload the model and switch cards. getComponent creates the card layout,
 * so it must run before refresh. release undoes the listener and frees the edit renderer. Callers
 * add selection listeners and pass the chosen service to setSelectedService, which enables edit
 * and delete.
 */
package com.eviware.soapui.impl.wsdl.panels.project;

import com.eviware.soapui.config.ServiceConfig;
import com.eviware.soapui.impl.wsdl.WsdlProjectPro;
import com.eviware.soapui.impl.wsdl.actions.environment.EditServiceValuesAction;
import com.eviware.soapui.impl.wsdl.panels.environment.CustomEditColumnRenderer;
import com.eviware.soapui.impl.wsdl.panels.environment.EndpointDataTableModel;
import com.eviware.soapui.impl.wsdl.panels.environment.EnvironmentTableUIUtils;
import com.eviware.soapui.impl.wsdl.panels.environment.InternalHeaderCellRenderer;
import com.eviware.soapui.impl.wsdl.panels.environment.InternalRowCellRenderer;
import com.eviware.soapui.model.environment.DefaultEnvironment;
import com.eviware.soapui.model.environment.Endpoint;
import com.eviware.soapui.model.environment.Environment;
import com.eviware.soapui.model.environment.EnvironmentEventSupport;
import com.eviware.soapui.model.environment.EnvironmentUtils;
import com.eviware.soapui.model.environment.Service;
import com.eviware.soapui.model.environment.ServiceListener;
import com.eviware.soapui.support.CommonJScrollPane;
import com.eviware.soapui.support.MessageSupport;
import com.eviware.soapui.support.StringUtils;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.support.components.EditColumnRenderer;
import com.eviware.soapui.support.components.JXToolBar;
import com.eviware.soapui.support.svg.SVGCollectionManager;
import com.eviware.soapui.support.svg.SVGIconState;
import com.eviware.soapui.support.svg.SVGIconUtils;
import com.eviware.soapui.support.swing.JTableFactory;
import com.welvitro.soapui.ui.components.emptystatepanel.EmptyStatePanelBuilder;
import com.welvitro.soapui.ui.components.emptystatepanel.advicepanel.AdvicePanelBuilder;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;

import org.jdesktop.swingx.JXTable;

public abstract class AbstractServicesEnvironmentTable {
    private static final MessageSupport messages = MessageSupport.getMessages(AbstractServicesEnvironmentTable.class);
    private static final String CARD_NOT_EMPTY = "NOT_EMPTY";
    private static final String CARD_EMPTY = "EMPTY";
    private static final String EMPTY_MESSAGE = "No Endpoints or Properties";
    private static final String ADVICE_PREFIX = "Click ";
    private static final Icon ADD_ICON = SVGCollectionManager.getOrCreateImage("/add_item.svg", SVGIconState.DEFAULT);
    private static final Icon ADD_ICON_HOVERED = SVGCollectionManager.getOrCreateImage("/add_item.svg", SVGIconState.HOVERED);
    private static final String ADVICE_SUFFIX = " to start";
    /**
     * Resolved once in the constructor; the default environment name maps to the shared singleton
     * instead of a project lookup.
     */
    private final Environment environment;
    /**
     * Stays null until getComponent runs; updateCard and refresh depend on it.
     */
    private CardLayout cardLayout;
    private JPanel cardPanel;
    private EndpointDataTableModel model;
    private JXTable table;

    /**
     * Serves as the model's edit action, the double-click handler and the toolbar edit button, and
     * it is the only one of the two that receives the selected service.
     */
    private EditServiceValuesAction editServiceAction;
    /**
     * Built with the same arguments as the edit instance but only triggered through AddAction, so
     * it never gets a selected service.
     */
    private EditServiceValuesAction addServiceAction;
    private DeleteAction deleteAction;
    private EditAction editAction;
    private EditColumnRenderer editColumnRenderer;
    private ServiceListener serviceListener;

    public AbstractServicesEnvironmentTable(EndpointDataTableModel model, String name, WsdlProjectPro project,
                                            String environmentName) {
        this.model = model;

        // The table is created before the actions because both EditServiceValuesAction instances
        // and the edit renderer take it.
        table = JTableFactory.getInstance().makeJXTable(model);

        EnvironmentTableUIUtils.customizeTable(table);

        deleteAction = new DeleteAction();
        editAction = new EditAction();
        // getServiceType is called during construction, before subclass fields are assigned, so
        // implementations must not rely on instance state set in their own constructors.
        addServiceAction = new EditServiceValuesAction(table, name, project, environmentName, getServiceType());
        editServiceAction = new EditServiceValuesAction(table, name, project, environmentName, getServiceType());
        editColumnRenderer = new CustomEditColumnRenderer(table, model.getEditColumnIndex(), messages.get("AbstractServicesEnvironmentTable.EditColumn.Label"));

        // Runs after the actions and edit renderer exist, because initTable installs them on the
        // model and columns.
        initTable();

        environment = EnvironmentUtils.isDefaultEnvironment(environmentName) ? DefaultEnvironment.getInstance() : project.getEnvironmentByName(environmentName);
        // Only event-capable environments are watched; otherwise the table does not refresh itself
        // when services change.
        if (environment instanceof EnvironmentEventSupport) {
            serviceListener = new EnvironmentTableServiceListener();
            ((EnvironmentEventSupport) environment).addServiceListener(serviceListener);
        }
    }

    private void initTable() {
        model.setEditServiceAction(editServiceAction);

        table.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                // Single clicks are ignored; only a double click on a selected row opens the
                // editor.
                if (e.getClickCount() < 2) {
                    return;
                }

                if (table.getSelectedRow() == -1) {
                    return;
                }

                // A null event is passed, so the edit action must not need one.
                editServiceAction.actionPerformed(null);
            }
        });

        InternalHeaderCellRenderer internalHeaderCellRenderer = new InternalHeaderCellRenderer();
        ServicesInternalRowCellRenderer internalRowCellRenderer = new ServicesInternalRowCellRenderer();
        for (int c = 0; c < table.getColumnCount(); c++) {
            table.getColumn(c).setHeaderRenderer(internalHeaderCellRenderer);

            // The edit column is pinned to 81 pixels and drawn with the edit renderer; every other
            // column uses the masking row renderer.
            if (c == model.getEditColumnIndex()) {
                table.getColumn(c).setMinWidth(81);
                table.getColumn(c).setMaxWidth(81);
                table.getColumn(c).setCellRenderer(editColumnRenderer);
            } else {
                table.getColumn(c).setCellRenderer(internalRowCellRenderer);
            }
        }

        // Single selection keeps edit and delete acting on exactly one row.
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    public void addListSelectionListener(ListSelectionListener listener) {
        table.getSelectionModel().addListSelectionListener(listener);
    }

    public void removeListSelectionListener(ListSelectionListener listener) {
        table.getSelectionModel().removeListSelectionListener(listener);
    }

    /**
     * Supplies the service type passed to both edit-value actions.
     */
    public abstract ServiceConfig.Type.Enum getServiceType();

    public Component getComponent() {
        JPanel panel = new JPanel(new BorderLayout());

        JXToolBar toolbar = UISupport.createToolbar();
        toolbar.addFixed(UISupport.createToolbarButton(new AddAction()));
        toolbar.addFixed(UISupport.createToolbarButton(editAction));
        toolbar.addFixed(UISupport.createToolbarButton(deleteAction));
        toolbar.setBorder(EnvironmentsEditorStyle.TOOLBAR_MARGIN_BORDER);
        panel.add(toolbar, BorderLayout.NORTH);

        CommonJScrollPane jScrollPane = new CommonJScrollPane(table);
        jScrollPane.setBorder(BorderFactory.createEmptyBorder());

        cardLayout = new CardLayout();
        cardPanel = new JPanel(cardLayout);
        // The two card names let updateCard switch between the table and the empty-state panel.
        cardPanel.add(jScrollPane, CARD_NOT_EMPTY);

        JPanel emptyPanel = new EmptyStatePanelBuilder()
                .withDescription(EMPTY_MESSAGE)
                .withAdvicePanel(new AdvicePanelBuilder()
                        .withLabel(ADVICE_PREFIX)
                        .withActionLabel(new AddAction(), ADD_ICON, ADD_ICON_HOVERED)
                        .withLabel(ADVICE_SUFFIX)
                        .build())
                .build();

        cardPanel.add(emptyPanel, CARD_EMPTY);

        // Picks the first card from the current row count and sets the button states from the
        // current selection.
        updateCard();

        panel.add(cardPanel, BorderLayout.CENTER);

        return new CommonJScrollPane(panel);
    }

    private void updateCard() {
        // With zero rows, the empty card and its Add link are shown; any row shows the table.
        cardLayout.show(cardPanel, model.getRowCount() == 0 ? CARD_EMPTY : CARD_NOT_EMPTY);
        updateActionStates();
    }

    private void updateActionStates() {
        // Edit and delete are enabled only while a row is selected.
        boolean enabled = table.getSelectedRow() != -1;
        editAction.setEnabled(enabled);
        deleteAction.setEnabled(enabled);
    }

    /**
     * Mirrors the constructor: the listener is removed only when the environment supports events,
     * matching when it was added.
     */
    public void release() {
        if (editColumnRenderer != null) {
            editColumnRenderer.release();
        }
        if (environment instanceof EnvironmentEventSupport) {
            ((EnvironmentEventSupport) environment).removeServiceListener(serviceListener);
        }
    }

    public int getSelectedRow() {
        return table.getSelectedRow();
    }

    public void setSelectedService(Service service) {
        if (service != null) {
            // The row index is read from the table at call time, so the selection should already
            // be updated.
            editServiceAction.setSelectedService(service, table.getSelectedRow());

            deleteAction.setSelectedService(service);
            deleteAction.setEnabled(true);
            editAction.setEnabled(true);
        } else {
            // A null service disables both actions but leaves the delete action's previous service
            // in place.
            deleteAction.setEnabled(false);
            editAction.setEnabled(false);
        }
    }

    /**
     * Called for every service event; it assumes getComponent has already created the card layout.
     */
    protected void refresh() {
        model.fireTableDataChanged();
        updateCard();
    }

    //
    // === Private inner classes ========================================================
    //
    private class AddAction extends AbstractAction {

        private static final String ADD_DESCRIPTION = "Add service values";

        public AddAction() {
            SVGIconUtils.setStateImagesToAction(this, "/add_item.svg");
            putValue(SHORT_DESCRIPTION, ADD_DESCRIPTION);
        }

        public void actionPerformed(ActionEvent e) {
            addServiceAction.actionPerformed(e);
        }
    }

    /**
     * Starts disabled and is enabled through updateActionStates or setSelectedService once a row
     * is selected.
     */
    private class EditAction extends AbstractAction {
        private static final String EDIT_DESCRIPTION = "Edit service values";

        public EditAction() {
            putValue(SMALL_ICON, SVGCollectionManager.getOrCreateImage("/rename.svg", SVGIconState.DEFAULT));
            putValue("rolloverIcon", SVGCollectionManager.getOrCreateImage("/rename.svg", SVGIconState.HOVERED));
            putValue("disabledIcon", SVGCollectionManager.getOrCreateImage("/rename.svg", SVGIconState.DISABLED));
            putValue(SHORT_DESCRIPTION, EDIT_DESCRIPTION);
            setEnabled(false);
        }

        public void actionPerformed(ActionEvent e) {
            editServiceAction.actionPerformed(e);
        }
    }

    /**
     * Masks password cells and controls tooltips. For example, a non-empty string such as "secret"
     * in a column whose editor is a JPasswordField is drawn as eight asterisks with no tooltip,
     * while an empty string is drawn unchanged.
     */
    private static class ServicesInternalRowCellRenderer extends InternalRowCellRenderer {
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            Component component;
            // The cast expects each cell editor to be a DefaultCellEditor, since its component
            // decides whether the column holds passwords.
            DefaultCellEditor tableCellEditor = (DefaultCellEditor) table.getCellEditor(row, column);

            if (tableCellEditor.getComponent() instanceof JPasswordField && value instanceof String) {
                if (((String) value).length() > 0) {
                    component = super.getTableCellRendererComponent(table, "********", isSelected, hasFocus, row, column);
                } else {
                    component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                }
            } else {
                component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            }

            if (component instanceof JComponent) {
                // A tooltip shows the full value only for non-password cells with content; it is
                // cleared otherwise so stale text does not carry over between cells.
                if (value != null && StringUtils.hasContent(value.toString()) && (!(tableCellEditor.getComponent() instanceof JPasswordField))) {
                    ((JComponent) component).setToolTipText(value.toString());
                } else {
                    ((JComponent) component).setToolTipText(null);
                }
            }

            return component;
        }
    }

    /**
     * Asks for confirmation and then removes the selected service from the environment that owns
     * it.
     */
    private class DeleteAction extends AbstractAction {
        private static final String DELETE_DESCRIPTION = "Deletes the selected endpoint from the list";
        private static final String DELETE_TITLE = "Delete Endpoint";
        private static final String DELETE_CONFIRM = "Delete the selected endpoint?";
        private Service selectedService;

        public DeleteAction() {
            putValue(SMALL_ICON, SVGCollectionManager.getOrCreateImage("/remove.svg", SVGIconState.DEFAULT));
            putValue("rolloverIcon", SVGCollectionManager.getOrCreateImage("/remove.svg", SVGIconState.HOVERED));
            putValue("disabledIcon", SVGCollectionManager.getOrCreateImage("/remove.svg", SVGIconState.DISABLED));
            putValue(SHORT_DESCRIPTION, DELETE_DESCRIPTION);
            setEnabled(false);
        }

        public void actionPerformed(ActionEvent e) {
            // With no selected row, it only beeps and does nothing else.
            if (getSelectedRow() == -1) {
                Toolkit.getDefaultToolkit().beep();
                return;
            }

            if (UISupport.confirm(DELETE_CONFIRM, DELETE_TITLE)) {
                // The environment is taken from the service itself, not from this table's field.
                Environment environment = selectedService.getEnvironment();
                environment.removeService(selectedService);
                // Removal from the default environment also fires an endpoint-data change for the
                // removed service's endpoint.
                if (EnvironmentUtils.isDefaultEnvironment(environment.getName())) {
                    DefaultEnvironment.getInstance().fireEndpointDataChanged(selectedService.getEndpoint());
                }
            }
        }

        public void setSelectedService(Service service) {
            selectedService = service;
        }
    }

    /**
     * Every service event, whether an add, remove or endpoint change, triggers the same full
     * refresh of the table and card.
     */
    private class EnvironmentTableServiceListener implements ServiceListener {
        @Override
        public void serviceAdded() {
            refresh();
        }

        public void endpointChanged(Endpoint currentEndpoint, Endpoint newEndpoint) {
            refresh();
        }

        @Override
        public void endpointDataChanged(Endpoint endpoint) {
            refresh();
        }

        @Override
        public void serviceRemoved() {
            refresh();
        }
    }
}
