/*
 * Import-API tab where the user types the URL of an API definition. getDefinitionTextField lazily
 * creates a hint text field and attaches a document listener. The listener tells the tabbed
 * component listener whether usable text is present. updateDefinitionTextField rewrites the hint
 * for the chosen definition type. addApi validates the typed URL, passes it trimmed to the
 * inherited import, and closes the window on success.
 */
package com.welvitro.ready.ui.project.importapi;

import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.impl.wsdl.support.PathUtils;
import com.eviware.soapui.support.DocumentListenerAdapter;
import com.eviware.soapui.support.SilentApiImporterFacade;
import com.eviware.soapui.support.StringUtils;
import com.eviware.soapui.support.UISupport;
import com.welvitro.analytics.Analytics;
import com.welvitro.analytics.impl.events.project.adding.AddDefinitionEvent;
import com.welvitro.ready.ui.project.TabbedComponentMessage;
import com.welvitro.ready.ui.project.TabbedComponentType;
import com.welvitro.ready.ui.project.definitions.Definition;
import com.welvitro.ready.ui.style.ImportApiDefinitionStyle;
import com.welvitro.soapui.ui.components.textfield.TextFieldFactory;
import com.welvitro.soapui.ui.components.textfield.hinttextfield.HintTextField;

import javax.swing.JComponent;
import javax.swing.text.Document;

public class URLTab extends BaseImportAPITab {

    private static final String HELP_URL = "https://help.example/docs/apis/add.html#definition";
    private static final String HELP_LINK = "Learn about using definitions";
    private static final String TAB_TITLE = "URL";
    private static final String TAB_TYPE = "url";
    private static final String SPECIFY_URL_ERROR = "Please specify the URL of the definition";
    private HintTextField definitionTextField;

    public URLTab(WsdlProject project, Class expectedInterfaceClass, int width) {
        super(project, expectedInterfaceClass, width);
    }

    @Override
    protected JComponent getDefinitionTextField() {
        // The field is created once and reused; updateDefinitionTextField and addApi dereference
        // it, so this method must run before them.
        if (definitionTextField == null) {
            definitionTextField = TextFieldFactory.createHintTextField("Supported Definitions: " +
                    String.join(", ", SilentApiImporterFacade.getSupportedFormatNames()));
            definitionTextField.setBorder(ImportApiDefinitionStyle.createSearchFieldDefaultBorder());
            definitionTextField.setDefaultBorder(ImportApiDefinitionStyle.createSearchFieldDefaultBorder());
            definitionTextField.setHoverBorder(ImportApiDefinitionStyle.createSearchFieldHoverBorder());
            definitionTextField.setBackground(ImportApiDefinitionStyle.SEARCH_FIELD_BACKGROUND);
        }
        definitionTextField.getDocument().addDocumentListener(new DocumentListenerAdapter() {
            public void update(Document document) {
                String text = definitionTextField.getText();
                // Text counts as entered only when it is non-empty and does not start with the
                // hint prefix: an empty field or one holding the hint wording reports false, while
                // a typed URL reports true.
                tabbedComponentListener.onComponentChanged(new TabbedComponentMessage(
                        text.length() != 0 && !text.startsWith("Supported Definitions: "), TabbedComponentType.URL));
            }
        });
        return definitionTextField;
    }

    @Override
    protected void updateDefinitionTextField(Definition selectedDefinition) {
        definitionTextField.setHintText("Supported Definitions: " + " " + selectedDefinition.getSupportedDefinitions());
    }

    public void addApi() {
        Definition selectedDefinition = getSelectedDefinition();

        // The analytics event is sent before validation, so it is recorded even when the URL is
        // rejected.
        Analytics.getAnalyticsManager().trackEvent(new AddDefinitionEvent(selectedDefinition.getDefinitionType().toAnalyticsType()));

        final String url = definitionTextField.getText();
        // The URL must pass PathUtils.isValidUri and be non-empty, otherwise the error message is
        // shown and nothing is imported; the window closes only when the inherited addApi reports
        // success.
        if (PathUtils.isValidUri(url) && !StringUtils.isNullOrEmpty(url)) {
            if (addApi(selectedDefinition, url.trim())) {
                closeParentWindow();
            }
        } else {
            UISupport.showErrorMessage(SPECIFY_URL_ERROR);
        }
    }

    @Override
    public String getType() {
        return TAB_TYPE;
    }

    public String getTitle() {
        return TAB_TITLE;
    }

    @Override
    public String getHelpUrl() {
        return HELP_URL;
    }

    @Override
    public String getHelpLink() {
        return HELP_LINK;
    }
}
