/*
 * Builds the project-properties table shown in the overview area, first resolving whatever model
 * item is passed to the project that owns it. An open project gets the default property table with
 * its file path. Unless the project is disabled, it also gets rows for resource root, caching,
 * password, encryption, composite format, scripting and property saving. A closed project only
 * shows its file path in a plain table. Subclasses supply the desktop panel, and both panel kinds
 * are reported as available.
 */
package com.eviware.soapui.impl.wsdl.panels.project;

import com.eviware.soapui.analytics.Analytics;
import com.eviware.soapui.analytics.ReadyApiActions;
import com.eviware.soapui.impl.EmptyPanelBuilder;
import com.eviware.soapui.impl.support.loadsave.CompositeProjectFormat;
import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.support.ModelSupport;
import com.eviware.soapui.support.components.JPropertiesTable;
import com.eviware.soapui.support.components.JPropertiesTableFactory;
import com.eviware.soapui.support.scripting.SoapUIScriptEngineRegistry;
import com.eviware.soapui.ui.desktop.DesktopPanel;

import javax.swing.JPanel;

public abstract class AbstractProjectPanelBuilder extends EmptyPanelBuilder<ModelItem> {
    @Override
    public JPanel buildOverviewPanel(ModelItem modelItem) {
        // The item is resolved to its project and cast, so the table always edits project-level
        // properties even when a child item is passed.
        WsdlProject project = (WsdlProject) ModelSupport.getModelItemProject(modelItem);
        JPropertiesTable table;
        String title = "Project Properties";

        if (project.isOpen()) {
            table = JPropertiesTableFactory.createDefaultJPropertiesTable(title, project);
            table.addProperty("File", "path");
            if (!project.isDisabled()) {
                // The choices are a null entry plus two placeholder-based roots.
                table.addProperty("Resource Root", "resourceRoot", new String[]{null, "${projectDir}", "${workspaceDir}"});
                table.addProperty("Cache Definitions", "cacheDefinitions", JPropertiesTable.BOOLEAN_OPTIONS);
                // Both the password row and the encryption-mode row take the decryption result as
                // their extra flag, so they depend on whether the project's properties were
                // decrypted.
                table.addPropertyShadow("Project Password", "shadowPassword", project.isPropertiesSuccessfullyDecrypted());
                table.addProperty("Encryption Mode", "encryptionMode", WsdlProject.EncryptionMode.values(), project.isPropertiesSuccessfullyDecrypted());
                // Each toggle records an analytics action carrying the new value as a string.
                table.addProperty("Composite Project", "composite", JPropertiesTable.BOOLEAN_OPTIONS)
                        .setOnPropertyChange(event -> Analytics.trackAction(ReadyApiActions.SET_COMPOSITE_PROJECT, "isComposite", String.valueOf(event.getNewValue())));
                table.addProperty("Composite Project Format", "compositeProjectFormat", CompositeProjectFormat.values());
                table.addProperty("Script Language", "defaultScriptLanguage",
                        SoapUIScriptEngineRegistry.getAvailableEngineIds());
                table.addProperty("Script Library", "scriptLibrary", true);
                table.addProperty("Disable CR escaping", "disableCarriageReturnEscaping", JPropertiesTable.BOOLEAN_OPTIONS);
                JPropertiesTable.PropertyDescriptor saveDescriptor = table.addProperty("Save Properties Between Test Runs", "savePropertyValues", JPropertiesTable.BOOLEAN_OPTIONS);
                saveDescriptor.setDescription("Store current property values of the project, test cases, environments and other items.");
                // The description follows the value: true shows the store text, false shows the
                // restore text; the cast expects a Boolean new value.
                saveDescriptor.setOnPropertyChange(event -> saveDescriptor.setDescription(((Boolean) event.getNewValue()) ? "Store current property values of" +
                        " the project, test cases, environments and other items." : "Restore original property values after the test run is over."));
            }
        } else {
            // A closed project gets a plain table rather than the factory default, with only the
            // path row.
            table = new JPropertiesTable(title, project);
            table.addProperty("File", "path");
        }

        return table;
    }

    @Override
    public boolean hasOverviewPanel() {
        return true;
    }

    @Override
    public boolean hasDesktopPanel() {
        return true;
    }

    /**
     * Redeclared abstract because hasDesktopPanel reports true, so every subclass must build one.
     */
    @Override
    public abstract DesktopPanel buildDesktopPanel(ModelItem modelItem);
}
