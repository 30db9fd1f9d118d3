/*
 * Search field look: white background and one-pixel line borders, light grey normally and grey on
 * hover, with a new border built on each call.
 */
package com.welvitro.ready.ui.style;

import java.awt.*;

import javax.swing.*;
import javax.swing.border.*;

public class ImportApiDefinitionStyle {
    public static final Color SEARCH_FIELD_BACKGROUND = Color.WHITE;

    public static Border createSearchFieldDefaultBorder() {
        return BorderFactory.createLineBorder(Color.LIGHT_GRAY);
    }

    public static Border createSearchFieldHoverBorder() {
        return BorderFactory.createLineBorder(Color.GRAY);
    }
}
