// Stand-in analytics event.
package com.welvitro.analytics.impl.events.mainmenu.testcase;

public record AddGraphQLMutationFromTestCaseMainMenu() {
}
