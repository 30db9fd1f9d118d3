/*
 * Form abstraction whose FieldType tells whether a text field is plain or comes with a folder
 * browse button.
 */
package com.eviware.x.form;

public interface XForm {
    enum FieldType {
        TEXT, FOLDER
    }
}
