/*
 * Looks up text in the resource bundle named messages in the same package as a given class.
 */
package com.eviware.soapui.support;

import java.util.*;

import lombok.*;

@RequiredArgsConstructor(access = AccessLevel.PRIVATE)
public class MessageSupport {
    private final ResourceBundle bundle;

    public static MessageSupport getMessages(Class<?> clazz) {
        return new MessageSupport(ResourceBundle.getBundle(clazz.getPackageName() + ".messages"));
    }

    public String get(String key) {
        // Throws MissingResourceException for an unknown key instead of returning null, as
        // getBundle does above when the bundle is absent.
        return bundle.getString(key);
    }
}
