/*
 * String key-value settings with a caller-given default for missing keys. MapSettings keeps them
 * in a HashMap, so a key stored with a null value returns null, not the default.
 */
package com.eviware.soapui.model.settings;

import java.util.*;

public interface Settings {
    String getString(String key, String defaultValue);

    void setString(String key, String value);

    class MapSettings extends HashMap<String, String> implements Settings {
        @Override
        public String getString(String key, String defaultValue) {
            return getOrDefault(key, defaultValue);
        }

        @Override
        public void setString(String key, String value) {
            put(key, value);
        }
    }
}
