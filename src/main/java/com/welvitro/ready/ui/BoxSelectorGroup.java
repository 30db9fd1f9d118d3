/*
 * Lays out box selectors in one button group so only one is selected at a time, and reports each
 * new selection as a property change.
 */
package com.welvitro.ready.ui;

import java.awt.event.*;
import java.beans.*;
import java.util.*;

import javax.swing.*;

public class BoxSelectorGroup<T> extends JPanel {
    private static final String SELECTED_VALUE = "selectedValue";

    public BoxSelectorGroup(List<BoxSelector<T>> selectors) {
        ButtonGroup group = new ButtonGroup();
        for (BoxSelector<T> selector : selectors) {
            group.add(selector);
            add(selector);
            selector.addItemListener(event -> {
                if (event.getStateChange() == ItemEvent.SELECTED) {
                    // Passing null as the old value makes every selection fire, because property
                    // changes with equal non-null old and new values are suppressed; the new value
                    // is the selector button itself, and deselections fire nothing.
                    firePropertyChange(SELECTED_VALUE, null, selector);
                }
            });
        }
    }

    public void addSelectedValueChangeListener(PropertyChangeListener listener) {
        // Listeners hear only this group's selection events, not other property changes of the
        // panel.
        addPropertyChangeListener(SELECTED_VALUE, listener);
    }
}
