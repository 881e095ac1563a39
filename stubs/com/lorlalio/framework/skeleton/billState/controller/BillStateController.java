/*
 * Stand-in for the approval platform's call into this service, which is not published:
 * POST /billState/{beanName}/{callback} runs that callback of the ICommonBusinessService bean of
 * that name, with the headers userId, userCode, userName and orgId as the invocation context.
 */
package com.lorlalio.framework.skeleton.billState.controller;

import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/billState")
public class BillStateController {

    @Autowired
    private Map<String, ICommonBusinessService> servicesByBeanName;

    @PostMapping("/{beanName}/{callback}")
    public CommonResponse<String> callback(@PathVariable String beanName, @PathVariable String callback,
                                           @RequestParam Long billId,
                                           @RequestParam(required = false) Integer state,
                                           @RequestParam(required = false) String billTypeCode,
                                           @RequestParam(required = false) String sign,
                                           @RequestParam(required = false) String taskId,
                                           @RequestParam(required = false) Boolean isEnd,
                                           @RequestBody(required = false) Map<String, Object> other,
                                           @RequestHeader(required = false) Long userId,
                                           @RequestHeader(required = false) String userCode,
                                           @RequestHeader(required = false) String userName,
                                           @RequestHeader(required = false) Long orgId) {
        ICommonBusinessService service = servicesByBeanName.get(beanName);
        if (service == null) {
            return CommonResponse.error("未找到业务回调服务：" + beanName);
        }
        InvocationInfoProxy.set(userId, userCode, userName, orgId);
        try {
            return switch (callback) {
                case "beforeSubmitProcessor" -> service.beforeSubmitProcessor(billId, state, billTypeCode);
                case "afterSubmitProcessor" -> service.afterSubmitProcessor(billId, state, billTypeCode);
                case "beforeApprovalProcessor" -> service.beforeApprovalProcessor(billId, state, billTypeCode);
                case "afterApprovalProcessor" -> service.afterApprovalProcessor(billId, state, billTypeCode);
                case "beforeAbstainingProcessor" -> service.beforeAbstainingProcessor(billId, state, billTypeCode);
                case "afterAbstainingProcessor" -> service.afterAbstainingProcessor(billId, state, billTypeCode);
                case "afterHasBpmBack" -> service.afterHasBpmBack(billId, state, billTypeCode);
                case "beforeInApprovalBack" -> service.beforeInApprovalBack(billId, state, billTypeCode, sign);
                case "afterInApprovalBack" ->
                        service.afterInApprovalBack(billId, state, billTypeCode, taskId, isEnd, sign, other);
                default -> CommonResponse.error("未知的回调：" + callback);
            };
        } finally {
            InvocationInfoProxy.reset();
        }
    }
}
