/*
 * Pairs a component with the title MainWindow puts on the desktop area's border.
 */
package com.eviware.soapui.ui.desktop;

import javax.swing.*;

public record DesktopPanel(JComponent component, String title) {
}
