/*
 * A list of strings that can also be copied out as a String array.
 */
package com.eviware.soapui.support.types;

import java.util.*;

public class StringList extends ArrayList<String> {
    public String[] toStringArray() {
        return toArray(new String[0]);
    }
}
