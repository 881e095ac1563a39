/*
 * Stand-in for the in-house framework's bill states, which are not published: the two states this
 * project reads.
 */
package com.lorlalio.framework.core.response;

public enum BillStateEnum {

    COMMITED_STATE(1),
    PASSED_STATE(2);

    private final Integer billStateCode;

    BillStateEnum(Integer billStateCode) {
        this.billStateCode = billStateCode;
    }

    public Integer getBillStateCode() {
        return billStateCode;
    }
}
