// Stand-in analytics event.
package com.welvitro.analytics.impl.events.editor.testcase;

public record AddGraphQLMutationFromToolbar() {
}
