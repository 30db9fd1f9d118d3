/*
 * Storage formats a composite project may use; WsdlProject defaults to XML.
 */
package com.eviware.soapui.impl.support.loadsave;

public enum CompositeProjectFormat {
    XML, JSON
}
