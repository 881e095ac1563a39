/*
 * Stand-in for the in-house framework's session manager, which is not published: the session's
 * user is the one of the current invocation context.
 */
package com.lorlalio.framework.auth.session;

import com.lorlalio.framework.core.context.InvocationInfoProxy;

import org.springframework.stereotype.Component;

@Component
public class SessionManager {

    public UserContext getUserContext() {
        return new UserContext(InvocationInfoProxy.getUsercode(), InvocationInfoProxy.getUsername());
    }
}
