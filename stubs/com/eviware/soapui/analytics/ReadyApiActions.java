// Stand-in: actions for the analytics stand-in.
package com.eviware.soapui.analytics;

public enum ReadyApiActions {
    SET_COMPOSITE_PROJECT
}
