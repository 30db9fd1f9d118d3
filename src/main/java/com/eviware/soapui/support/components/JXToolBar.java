/*
 * A toolbar whose addFixed adds a component exactly as the plain add does.
 */
package com.eviware.soapui.support.components;

import java.awt.*;

import javax.swing.*;

public class JXToolBar extends JToolBar {
    public void addFixed(Component component) {
        add(component);
    }
}
