/*
 * Shared style constants: a MigLayout that fills its container with no insets, plus colours for
 * wizard selector panels and form dialogs.
 */
package com.welvitro.ready.ui.style;

import java.awt.*;

import net.miginfocom.swing.*;

public class GlobalStyles {
    public static LayoutManager growFillLayout() {
        return new MigLayout("fill, insets 0");
    }

    public static class Wizard {
        public static final Color SELECTOR_PANEL_BACKGROUND = new Color(0xF4F5F7);
    }

    public static class FormDialog {
        public static final Color BACKGROUND = Color.WHITE;
    }
}
