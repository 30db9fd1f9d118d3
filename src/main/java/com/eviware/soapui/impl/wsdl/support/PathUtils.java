/*
 * Reports whether a string parses as a URI under java.net.URI syntax rules; a syntax error gives
 * false.
 */
package com.eviware.soapui.impl.wsdl.support;

import java.net.*;

public class PathUtils {
    public static boolean isValidUri(String value) {
        try {
            new URI(value);
            return true;
        } catch (URISyntaxException e) {
            return false;
        }
    }
}
