/*
 * Base panel for importing an API into a project: a selector of the definition types that match an
 * expected interface class sits above a subclass-supplied input and a help link. Changing the
 * selection hands the chosen definition to the subclass. addApi imports from a URL and shows
 * failures as an error message. Subclasses report readiness through the settable listener.
 */
package com.welvitro.ready.ui.project.importapi;

import com.eviware.soapui.impl.wsdl.*;
import com.eviware.soapui.support.*;
import com.welvitro.ready.ui.project.*;
import com.welvitro.ready.ui.project.definitions.*;

import java.awt.*;
import java.util.*;
import java.util.List;

import javax.swing.*;

import lombok.*;

public abstract class BaseImportAPITab extends JPanel {
    protected final WsdlProject project;
    /**
     * Defaults to a no-op, so messages can be sent before any listener is set.
     */
    @Setter
    protected TabbedComponentListener tabbedComponentListener = message -> {
    };
    private final JComboBox<Definition> definitions;

    /**
     * The abstract getters run here, before the subclass constructor body, so they can't use
     * fields that body sets. With no matching definition the selector is empty and
     * getSelectedDefinition gives null.
     */
    public BaseImportAPITab(WsdlProject project, Class expectedInterfaceClass, int width) {
        super(new BorderLayout(0, 8));
        this.project = project;
        definitions = new JComboBox<>(Arrays.stream(Definition.values())
                .filter(definition -> expectedInterfaceClass.isAssignableFrom(definition.getInterfaceClass())).toArray(Definition[]::new));
        definitions.addActionListener(event -> updateDefinitionTextField(getSelectedDefinition()));
        add(definitions, BorderLayout.NORTH);
        add(getDefinitionTextField(), BorderLayout.CENTER);
        add(UISupport.createLabelLink(getHelpUrl(), getHelpLink()), BorderLayout.SOUTH);
        setPreferredSize(new Dimension(width, getPreferredSize().height));
    }

    protected abstract JComponent getDefinitionTextField();

    protected abstract void updateDefinitionTextField(Definition selectedDefinition);

    public abstract String getType();

    public abstract String getHelpUrl();

    public abstract String getHelpLink();

    public Definition getSelectedDefinition() {
        return (Definition) definitions.getSelectedItem();
    }

    /**
     * Returns true on success; any exception is shown with the definition's label and the URL, and
     * yields false.
     */
    protected boolean addApi(Definition definition, String url) {
        try {
            SilentApiImporterFacade.importApi(project, url);
            return true;
        } catch (Exception e) {
            UISupport.showErrorMessage("Could not import the " + definition.getSupportedDefinitions() + " from " + url + ": " + e.getMessage());
            return false;
        }
    }

    protected void closeParentWindow() {
        // Nothing is closed while the tab isn't inside a window.
        Window window = SwingUtilities.getWindowAncestor(this);
        if (window != null) {
            window.dispose();
        }
    }
}
