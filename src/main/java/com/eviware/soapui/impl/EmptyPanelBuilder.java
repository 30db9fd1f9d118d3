/*
 * Panel builder that offers no panels: both has-checks return false and both build methods return
 * null, so a caller that checks first never builds one.
 */
package com.eviware.soapui.impl;

import com.eviware.soapui.model.*;
import com.eviware.soapui.ui.desktop.*;

import javax.swing.*;

public class EmptyPanelBuilder<T extends ModelItem> {
    public boolean hasOverviewPanel() {
        return false;
    }

    public JPanel buildOverviewPanel(T modelItem) {
        return null;
    }

    public boolean hasDesktopPanel() {
        return false;
    }

    public DesktopPanel buildDesktopPanel(T modelItem) {
        return null;
    }
}
