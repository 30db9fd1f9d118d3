// Stand-in for the analytics service: prints each event (a record) and sends nothing.
package com.welvitro.analytics;

public class Analytics {
    private static final Analytics analyticsManager = new Analytics();

    public static Analytics getAnalyticsManager() {
        return analyticsManager;
    }

    public void trackEvent(Object event) {
        System.out.println("Analytics event: " + event);
    }
}
