/*
 * Immutable pair of a tab's ready flag and tab type.
 */
package com.welvitro.ready.ui.project;

public record TabbedComponentMessage(boolean ready, TabbedComponentType type) {
}
