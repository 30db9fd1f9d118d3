/*
 * Holds the single workspace shared by the whole application, created when the class loads.
 */
package com.welvitro.ready.core;

import com.eviware.soapui.impl.*;

import lombok.*;

public class ApplicationEnvironment {
    @Getter
    private static final WorkspaceImpl workspace = new WorkspaceImpl();
}
