/*
 * Fixed preferred box size, 220 by 110 pixels for the internal style.
 */
package com.welvitro.ready.ui;

import java.awt.*;

public record BoxSelectorStyle(Dimension size) {
    public static BoxSelectorStyle getInternalBoxSelectorStyle() {
        return new BoxSelectorStyle(new Dimension(220, 110));
    }
}
