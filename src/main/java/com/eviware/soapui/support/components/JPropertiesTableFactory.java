/*
 * Creates a property table from just a title and a bean, with no further setup.
 */
package com.eviware.soapui.support.components;

public class JPropertiesTableFactory {
    public static JPropertiesTable createDefaultJPropertiesTable(String title, Object bean) {
        return new JPropertiesTable(title, bean);
    }
}
