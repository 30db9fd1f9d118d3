/*
 * Funnels all three document-change callbacks into one abstract update method that receives the
 * changed document, so subclasses react to inserts, removals and attribute changes alike.
 */
package com.eviware.soapui.support;

import javax.swing.event.*;
import javax.swing.text.*;

public abstract class DocumentListenerAdapter implements DocumentListener {
    public abstract void update(Document document);

    @Override
    public void insertUpdate(DocumentEvent e) {
        update(e.getDocument());
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        update(e.getDocument());
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        update(e.getDocument());
    }
}
