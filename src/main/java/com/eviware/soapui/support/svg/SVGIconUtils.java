/*
 * Puts the default, hovered and disabled icons for one image path into an action, the last two
 * under the keys UISupport.createToolbarButton reads back for the rollover and disabled icons.
 */
package com.eviware.soapui.support.svg;

import javax.swing.*;

public class SVGIconUtils {
    public static void setStateImagesToAction(Action action, String path) {
        action.putValue(Action.SMALL_ICON, SVGCollectionManager.getOrCreateImage(path, SVGIconState.DEFAULT));
        action.putValue("rolloverIcon", SVGCollectionManager.getOrCreateImage(path, SVGIconState.HOVERED));
        action.putValue("disabledIcon", SVGCollectionManager.getOrCreateImage(path, SVGIconState.DISABLED));
    }
}
