// Stand-in analytics event.
package com.welvitro.analytics.impl.events.navigator.graphql;

public record AddGraphQLMutationStepFromNavigator() {
}
