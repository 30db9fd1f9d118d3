/*
 * Callback through which a tab reports its readiness and kind.
 */
package com.welvitro.ready.ui.project;

public interface TabbedComponentListener {
    void onComponentChanged(TabbedComponentMessage message);
}
