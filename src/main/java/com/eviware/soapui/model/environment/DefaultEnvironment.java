/*
 * Single shared environment named Default, created eagerly and reached through getInstance; the
 * private constructor blocks any other instance.
 */
package com.eviware.soapui.model.environment;

import lombok.*;

public class DefaultEnvironment extends EnvironmentImpl {
    public static final String NAME = "Default";
    @Getter
    private static final DefaultEnvironment instance = new DefaultEnvironment();

    private DefaultEnvironment() {
        super(NAME);
    }
}
