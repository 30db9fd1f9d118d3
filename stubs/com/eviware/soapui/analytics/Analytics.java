// Stand-in for the analytics service: prints each action and sends nothing.
package com.eviware.soapui.analytics;

public class Analytics {
    public static void trackAction(ReadyApiActions action, String parameterName, String parameterValue) {
        System.out.println("Analytics action: " + action + " " + parameterName + "=" + parameterValue);
    }
}
