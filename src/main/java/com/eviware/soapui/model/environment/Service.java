/*
 * Binds an API to an endpoint within an environment; the endpoint object is edited in place.
 */
package com.eviware.soapui.model.environment;

import com.eviware.soapui.impl.support.*;

import lombok.*;

@Getter
@RequiredArgsConstructor
public class Service {
    private final Environment environment;
    private final AbstractInterface api;
    private final Endpoint endpoint;
}
