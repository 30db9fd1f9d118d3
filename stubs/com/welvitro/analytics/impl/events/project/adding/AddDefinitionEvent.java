// Stand-in analytics event.
package com.welvitro.analytics.impl.events.project.adding;

public record AddDefinitionEvent(String type) {
}
