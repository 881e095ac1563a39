/*
 * Stand-in for the approval platform's business callbacks, which are not published. The platform
 * calls a bean that implements this by its bean name; every callback a bean leaves out answers
 * success.
 */
package com.lorlalio.framework.skeleton.billState.service;

import com.lorlalio.framework.core.response.CommonResponse;

import java.util.Map;

public interface ICommonBusinessService {

    default CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    default CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    default CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    default CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    default CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    default CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    default CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    default CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    default CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String billTypeCode, String taskId,
                                                       Boolean isEnd, String sign, Map<String, Object> other) {
        return CommonResponse.success();
    }
}
