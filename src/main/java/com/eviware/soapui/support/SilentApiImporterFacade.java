/*
 * Imports a GraphQL schema from a URL into a project without any dialog. importApi reads the whole
 * schema text as UTF-8, parses it, creates a GraphQL service for that URL, fills its query and
 * mutation groups with one operation per root field, and only then adds the service to the
 * project's interface list.
 */
package com.eviware.soapui.support;

import com.eviware.soapui.config.*;
import com.eviware.soapui.impl.graphql.*;
import com.eviware.soapui.impl.wsdl.*;

import graphql.language.*;
import graphql.schema.idl.*;

import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.util.*;

import org.apache.commons.io.*;

public class SilentApiImporterFacade {
    public static final String GRAPHQL_SCHEMA = "GraphQL Schema (SDL)";

    public static List<String> getSupportedFormatNames() {
        return List.of(GRAPHQL_SCHEMA);
    }

    public static void importApi(WsdlProject project, String url) throws IOException {
        // A malformed URL, an unreadable source or an invalid schema fails here, before the
        // service is created.
        TypeDefinitionRegistry registry = new SchemaParser().parse(IOUtils.toString(URI.create(url), StandardCharsets.UTF_8));
        GraphQLService service = new GraphQLService(project, url);
        addOperations(registry, "Query", service.getOperationGroup(GraphQLOperationGroupEnumConfig.QUERY));
        addOperations(registry, "Mutation", service.getOperationGroup(GraphQLOperationGroupEnumConfig.MUTATION));
        // The service joins the project only after both groups are filled.
        project.getInterfaceList().add(service);
    }

    private static void addOperations(TypeDefinitionRegistry registry, String typeName, GraphQLOperationGroup group) {
        // A schema without a type of this name, for example one with no Mutation type, leaves the
        // group empty.
        registry.getType(typeName, ObjectTypeDefinition.class).ifPresent(type -> {
            for (FieldDefinition field : type.getFieldDefinitions()) {
                // Unwraps list and non-null wrappers down to the named type; the field counts as
                // composite only if that type is found in the registry and is neither a scalar nor
                // an enum, and a type that is not found counts as a leaf.
                boolean composite = registry.getType(TypeUtil.unwrapAll(field.getType()))
                        .filter(definition -> !(definition instanceof ScalarTypeDefinition || definition instanceof EnumTypeDefinition)).isPresent();
                // Composite fields get a minimal selection set: a Query field user of object type
                // [User!] gives "query { user { __typename } }", while a field count of type Int
                // gives "query { count }".
                group.addOperation(field.getName(), typeName.toLowerCase() + " { " + field.getName() + (composite ? " { __typename }" : "") + " }");
            }
        });
    }
}
