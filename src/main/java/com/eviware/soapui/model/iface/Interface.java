/*
 * Model item for an API; it adds nothing to ModelItem.
 */
package com.eviware.soapui.model.iface;

import com.eviware.soapui.model.*;

public interface Interface extends ModelItem {
}
