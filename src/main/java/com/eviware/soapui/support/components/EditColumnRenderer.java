/*
 * Base for table cell renderers whose subclasses must supply release.
 */
package com.eviware.soapui.support.components;

import javax.swing.table.*;

public abstract class EditColumnRenderer extends DefaultTableCellRenderer {
    public abstract void release();
}
