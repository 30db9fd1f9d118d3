/*
 * Mutable URL, username and password for one service, edited in place.
 */
package com.eviware.soapui.model.environment;

import lombok.*;

@Getter
@Setter
@AllArgsConstructor
public class Endpoint {
    private String url;
    private String username;
    private String password;
}
