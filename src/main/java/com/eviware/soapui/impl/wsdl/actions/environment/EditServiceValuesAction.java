/*
 * Swing action that shows a form to add a service to an environment or to edit an existing
 * service's endpoint. The caller first sets the selected service, where null means add.
 * actionPerformed then builds the form and, on OK, writes the fields into the endpoint. It then
 * either adds a new Service or fires an endpoint-change event so listeners can refresh.
 */
package com.eviware.soapui.impl.wsdl.actions.environment;

import com.eviware.soapui.config.*;
import com.eviware.soapui.impl.support.*;
import com.eviware.soapui.impl.wsdl.*;
import com.eviware.soapui.model.environment.*;
import com.eviware.soapui.support.*;

import java.awt.event.*;

import javax.swing.*;

import lombok.*;

@RequiredArgsConstructor
public class EditServiceValuesAction extends AbstractAction {
    private final JTable table;
    private final String name;
    private final WsdlProjectPro project;
    private final String environmentName;
    private final ServiceConfig.Type.Enum serviceType;
    /**
     * Null selects add mode; setSelectedService replaces it before each edit.
     */
    private Service selectedService;

    public void setSelectedService(Service service, int row) {
        selectedService = service;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        EnvironmentImpl environment = project.getEnvironmentByName(environmentName);
        // Offers only APIs of this action's service type that have no service in the environment
        // yet, comparing APIs by identity.
        JComboBox<AbstractInterface> apis = new JComboBox<>(project.getInterfaceList().stream().filter(api -> api.getServiceType() == serviceType
                && environment.getServices(serviceType).stream().noneMatch(service -> service.getApi() == api)).toArray(AbstractInterface[]::new));
        // In add mode with no API left to offer, the action shows an error and stops; edit mode
        // goes on even when the list is empty.
        if (selectedService == null && apis.getItemCount() == 0) {
            UISupport.showErrorMessage("No " + name + " API is left to add");
            return;
        }
        // Add mode starts from a blank endpoint, while edit mode works on the service's own
        // endpoint object, so the written values show through that service.
        Endpoint endpoint = selectedService == null ? new Endpoint("", "", "") : selectedService.getEndpoint();
        JTextField url = new JTextField(endpoint.getUrl(), 30);
        JTextField username = new JTextField(endpoint.getUsername());
        JPasswordField password = new JPasswordField(endpoint.getPassword());
        // Label and component pairs for the option pane; in edit mode the API appears as fixed
        // text, not as a choice.
        Object[] form = {name + " API", selectedService == null ? apis : selectedService.getApi().getName(),
                "Endpoint", url, "Username", username, "Password", password};
        if (JOptionPane.showConfirmDialog(table, form, name + " Service Values", JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
            return;
        }
        // Fields are written only after OK, so Cancel leaves the endpoint unchanged.
        endpoint.setUrl(url.getText());
        endpoint.setUsername(username.getText());
        endpoint.setPassword(new String(password.getPassword()));
        if (selectedService == null) {
            environment.addService(new Service(environment, (AbstractInterface) apis.getSelectedItem(), endpoint));
        } else {
            // The endpoint was changed in place, so only the listeners need telling.
            environment.fireEndpointDataChanged(endpoint);
        }
    }
}
