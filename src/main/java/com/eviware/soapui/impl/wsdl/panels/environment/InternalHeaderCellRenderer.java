/*
 * Header renderer that adds nothing to the default table cell renderer.
 */
package com.eviware.soapui.impl.wsdl.panels.environment;

import javax.swing.table.*;

public class InternalHeaderCellRenderer extends DefaultTableCellRenderer {
}
