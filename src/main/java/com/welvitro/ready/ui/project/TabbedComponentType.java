/*
 * Kinds of tab that send messages; only URL exists.
 */
package com.welvitro.ready.ui.project;

public enum TabbedComponentType {
    URL
}
