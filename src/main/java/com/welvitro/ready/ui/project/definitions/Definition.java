/*
 * Import definition types, each pairing the interface class that import tabs filter on with the
 * label used in their messages; toAnalyticsType gives the constant's name, such as GRAPHQL.
 */
package com.welvitro.ready.ui.project.definitions;

import com.eviware.soapui.impl.graphql.*;
import com.eviware.soapui.support.*;

import lombok.*;

@Getter
@RequiredArgsConstructor
public enum Definition {
    GRAPHQL(GraphQLService.class, SilentApiImporterFacade.GRAPHQL_SCHEMA);

    private final Class<?> interfaceClass;
    private final String supportedDefinitions;

    public Definition getDefinitionType() {
        return this;
    }

    public String toAnalyticsType() {
        return name();
    }
}
