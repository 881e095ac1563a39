/*
 * Stand-in for the in-house framework's invocation context, which is not published: the current
 * request's user and org, held per thread. BillStateController sets it from the request headers.
 */
package com.lorlalio.framework.core.context;

public final class InvocationInfoProxy {

    private static final ThreadLocal<Long> USER_ID = new ThreadLocal<>();
    private static final ThreadLocal<String> USER_CODE = new ThreadLocal<>();
    private static final ThreadLocal<String> USER_NAME = new ThreadLocal<>();
    private static final ThreadLocal<Long> ORG_ID = new ThreadLocal<>();

    private InvocationInfoProxy() {
    }

    public static void set(Long userId, String userCode, String userName, Long orgId) {
        USER_ID.set(userId);
        USER_CODE.set(userCode);
        USER_NAME.set(userName);
        ORG_ID.set(orgId);
    }

    public static void reset() {
        USER_ID.remove();
        USER_CODE.remove();
        USER_NAME.remove();
        ORG_ID.remove();
    }

    public static Long getUserid() {
        return USER_ID.get();
    }

    public static String getUsercode() {
        return USER_CODE.get();
    }

    public static String getUsername() {
        return USER_NAME.get();
    }

    public static Long getOrgId() {
        return ORG_ID.get();
    }
}
