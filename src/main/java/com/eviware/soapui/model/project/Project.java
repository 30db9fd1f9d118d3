/*
 * Model item for a project that can report whether it is open.
 */
package com.eviware.soapui.model.project;

import com.eviware.soapui.model.*;

public interface Project extends ModelItem {
    boolean isOpen();
}
