/*
 * Stand-in for the in-house framework's session user, which is not published: the user code and
 * name this project reads.
 */
package com.lorlalio.framework.auth.session;

public class UserContext {

    private final String userCode;
    private final String userName;

    public UserContext(String userCode, String userName) {
        this.userCode = userCode;
        this.userName = userName;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserName() {
        return userName;
    }
}
