// Stand-in analytics event.
package com.welvitro.analytics.impl.events.wowwizard.functional;

public record ChooseProjectForUrlEvent(boolean existingProject) {
}
