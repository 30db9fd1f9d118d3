/*
 * Shared style constant: an empty border four pixels wide on every side, for toolbars.
 */
package com.eviware.soapui.impl.wsdl.panels.project;

import javax.swing.*;
import javax.swing.border.*;

public class EnvironmentsEditorStyle {
    public static final Border TOOLBAR_MARGIN_BORDER = BorderFactory.createEmptyBorder(4, 4, 4, 4);
}
