/*
 * Mutable settings for one test step, which step factories fill in through the Lombok setters.
 */
package com.eviware.soapui.config;

import lombok.*;

@Getter
@Setter
public class TestStepConfig {
    private String type;
    private String name;
    private String api;
    private String operation;
    private String query;
}
