/*
 * A scroll pane around a single view, built exactly as the standard Swing one.
 */
package com.eviware.soapui.support;

import java.awt.*;

import javax.swing.*;

public class CommonJScrollPane extends JScrollPane {
    public CommonJScrollPane(Component view) {
        super(view);
    }
}
