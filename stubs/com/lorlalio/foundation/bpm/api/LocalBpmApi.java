/*
 * Stand-in for the approval platform, which is not published and is not rebuilt here: it records
 * each started approval in memory, one per bill type and business key, and logs it.
 */
package com.lorlalio.foundation.bpm.api;

import com.lorlalio.framework.core.response.CommonResponse;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class LocalBpmApi implements IBpmApi {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    private final Map<String, Map<String, Object>> runningApprovals = new ConcurrentHashMap<>();

    @Override
    public CommonResponse<String> doSubmit(Map<String, Object> params) {
        Object billtypeId = params.get("billtypeId");
        Object businessKey = params.get("businessKey");
        if (params.get("userId") == null || billtypeId == null || businessKey == null) {
            return CommonResponse.error("提交审批失败：userId、billtypeId 和 businessKey 不能为空！");
        }
        String key = billtypeId + ":" + businessKey;
        if (runningApprovals.putIfAbsent(key, new HashMap<>(params)) != null) {
            return CommonResponse.error("提交审批失败：单据【" + key + "】已在审批中！");
        }
        logger.info("发起审批【{}】：{}", key, params.get("procInstName"));
        return CommonResponse.success("提交审批成功！");
    }
}
