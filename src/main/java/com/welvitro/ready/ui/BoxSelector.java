/*
 * A toggle button that renders a bold label above its description as centered HTML, taking its
 * preferred size from the style.
 */
package com.welvitro.ready.ui;

import javax.swing.*;

public class BoxSelector<T> extends JToggleButton {
    public BoxSelector(String label, String description, BoxSelectorStyle style) {
        super("<html><center><b>" + label + "</b><br><br>" + description + "</center></html>");
        setPreferredSize(style.size());
    }
}
