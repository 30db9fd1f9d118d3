/*
 * The three states an icon can be requested in, used as part of the icon cache key.
 */
package com.eviware.soapui.support.svg;

public enum SVGIconState {
    DEFAULT, HOVERED, DISABLED
}
