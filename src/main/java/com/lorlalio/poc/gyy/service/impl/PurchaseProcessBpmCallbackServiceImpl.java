/*
 * Handles BPM callbacks for purchase processes, with each node identified by a sign string (init,
 * meetingApprove, rec). Before a node is approved, beforeInApprovalBack either launches a separate
 * approval, via submitBill, for the current user's purchase bill or software check, or blocks the
 * meeting node while any bill of the process is unfinished. After a node approval,
 * afterInApprovalBack advances the process's processState: APPROVE after init ends, PURCHASE after
 * meetingApprove ends, and REC on non-final rec approvals. afterApprovalProcessor sets END.
 * processState on the process entity is the state all three share.
 */
package com.lorlalio.poc.gyy.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.gyypoc.vo.PurchaseProcessVO;
import com.lorlalio.foundation.bpm.api.IBpmApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.poc.gyy.bean.PurchaseBillEntity;
import com.lorlalio.poc.gyy.bean.PurchaseProcessEntity;
import com.lorlalio.poc.gyy.bean.SoftReceiveCheckEntity;
import com.lorlalio.poc.gyy.service.IPurchaseBillService;
import com.lorlalio.poc.gyy.service.IPurchaseProcessService;
import com.lorlalio.poc.gyy.service.ISoftReceiveCheckService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("purchaseProcess")
public class PurchaseProcessBpmCallbackServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Both node callbacks switch on these strings, so changing one changes which branch a given
     * sign reaches.
     */
    private static final String APPROVE_SIGN_MEETING_INIT = "init";
    private static final String APPROVE_SIGN_MEETING_APPROVE = "meetingApprove";
    private static final String APPROVE_SIGN_MEETING_REC = "rec";

    /**
     * Sent as billtypeId to doSubmit: the first for purchase bills, the second for software
     * acceptance checks.
     */
    private static final String PURCHASE_BILL_BILL_TYPE_CODE = "BT210323000000002";
    private static final String REC_BILL_BILL_TYPE_CODE = "BT210323000000001";

    /**
     * Form routes sent as formurl and maurl; the {id} placeholder is left unfilled here.
     */
    private static final String PC_URL = "ejc-gyypoc-frontend/#/purchaseBill/approveCard?id={id}";
    private static final String MA_URL = "ejc-gyypoc-mobile/#/applyApprove?id={id}";

    private static final String REC_PC_URL = "ejc-gyypoc-frontend/#/receive/approve?id={id}";
    private static final String REC_MA_URL = "ejc-gyypoc-mobile/#/receive/approve?id={id}";

    @Autowired
    private IPurchaseProcessService purchaseProcessService;
    @Autowired
    private IPurchaseBillService purchaseBillService;
    @Autowired
    private IBpmApi bpmApi;
    @Autowired
    private ISoftReceiveCheckService softReceiveCheckService;

    /**
     *  方法描述： 审批中时节点审批前处理
     * @param billId
     * @param state
     * @param billTypeCode
     * @param sign 节点审批标识
     * @return
     */
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        logger.info("采购流程审批节点审批中时节点审批前回调 billId-{}, sing-{}", billId, sign);
        // The id is matched against create_user_id on bills; the code is matched against
        // create_user_code on acceptance checks.
        Long userId = InvocationInfoProxy.getUserid();
        String userCode = InvocationInfoProxy.getUsercode();
        // Loaded only to build the instance name for the approval that gets launched.
        PurchaseProcessEntity processEntity = purchaseProcessService.selectById(billId);
        // There is no default branch, so an unrecognised sign falls through to the success reply.
        switch (sign) {
            case APPROVE_SIGN_MEETING_INIT:
                // 查询当前用户在该采购流程下的申请报告
                QueryWrapper<PurchaseBillEntity> query = new QueryWrapper<>();
                query.eq("purchase_process_id", billId);
                query.eq("create_user_id", userId);
                // Finds the bill this user created under this process; none found stops the node
                // with an error.
                PurchaseBillEntity purchaseBill = purchaseBillService.getOne(query);
                if (null == purchaseBill) {
                    logger.error("采购流程审提交填报失败，未找到【采购流程：billId-{}, 申请用户:userId-{}】对应的申请报告！", billId, userId);
                    return CommonResponse.error("采购流程审提交填报失败，未找到匹配的申请报告！");
                }
                // 发起流程审批
                String msg = submitBill(userId, PURCHASE_BILL_BILL_TYPE_CODE, purchaseBill.getId(),
                        processEntity.getName() + "-" + purchaseBill.getApplyOrgName(), PC_URL, MA_URL);
                // submitBill returns null on success and the BPM message on failure.
                if (StringUtils.isNotBlank(msg)) {
                    logger.error("申请报告【id: {}】提交流程失败，原因：{}", purchaseBill.getId(), msg);
                    return CommonResponse.error("申请报告填报提交失败！");
                }
                break;
            case APPROVE_SIGN_MEETING_APPROVE:
                // 校验是否所有的申请报告都审批完成
                QueryWrapper<PurchaseBillEntity> billQuery = new QueryWrapper<>();
                billQuery.eq("purchase_process_id", billId);
                // Any bill in neither the passed nor the committed state blocks the step; with
                // states passed, committed and draft, the draft one is returned and an error comes
                // back.
                billQuery.notIn("bill_state", new Integer[]{BillStateEnum.PASSED_STATE.getBillStateCode(),
                        BillStateEnum.COMMITED_STATE.getBillStateCode()});
                List<PurchaseBillEntity> unFinishList = purchaseBillService.list(billQuery);
                if (CollectionUtils.isNotEmpty(unFinishList)) {
                    logger.error("采购流程[billId-{}]存在未审批完成的申请报告，无法执审批操作！", billId);
                    return CommonResponse.error("存在未审批完成的申请报告，无法执行该操作！");
                }
                break;
            case APPROVE_SIGN_MEETING_REC:
                QueryWrapper<SoftReceiveCheckEntity> recQuery = new QueryWrapper<>();
                recQuery.eq("process_id", billId);
                recQuery.eq("create_user_code", userCode);
                SoftReceiveCheckEntity rec = softReceiveCheckService.getOne(recQuery);
                if (null == rec) {
                    logger.error("软件验收提交填报失败，未找到【采购流程：billId-{}, 申请用户:userCode-{}】对应的申请报告！", billId, userCode);
                    return CommonResponse.error("采购流程审提交填报失败，未找到匹配的申请报告！");
                }
                // 发起流程审批
                msg = submitBill(userId, REC_BILL_BILL_TYPE_CODE, rec.getId(),
                        processEntity.getName() + "-" + rec.getName() + " 验收", REC_PC_URL, REC_MA_URL);
                if (StringUtils.isNotBlank(msg)) {
                    logger.error("软件验收【id: {}】提交流程失败，原因：{}", rec.getId(), msg);
                    return CommonResponse.error("软件验收填报提交失败！");
                }
                break;
        }

        // Reached for the init, meetingApprove and rec branches once their checks pass, and for
        // any other sign.
        return CommonResponse.success("未发现未完成的申请报告，可以执行该操作！");
    }

    /**
     * Builds the doSubmit parameter map, logs the request and the response, and returns null on
     * success or the response message on failure.
     */
    private String submitBill(Long userId, String billTypeCode, Long billId, String processName, String pcUrl, String maUrl) {
        Map<String, Object> submitParam = new HashMap<>(20);
        submitParam.put("userId", userId);
        submitParam.put("billtypeId", billTypeCode);
        submitParam.put("assignAble", false);
        submitParam.put("businessKey", billId);
        submitParam.put("messageType", new String[]{"sys", "weixin"});
        // The org comes from the invocation context, not from the bill being submitted.
        submitParam.put("billOrgId", InvocationInfoProxy.getOrgId());
        submitParam.put("procInstName", processName);
        submitParam.put("formurl", pcUrl);
        submitParam.put("maurl", maUrl);

        logger.info("单据【id: {}】提交流程参数：{}", billId, JSONObject.toJSONString(submitParam));
        CommonResponse<String> submitResp = bpmApi.doSubmit(submitParam);
        logger.info("单据【id: {}】提交流程结果：{}", billId, JSONObject.toJSONString(submitResp));
        // A failed response is logged here as well as by the caller, which adds its own error
        // reply.
        if (!submitResp.isSuccess()) {
            logger.error("单据【id: {}】提交流程失败，原因：{}", billId, submitResp.getMsg());
            return submitResp.getMsg();
        }
        return null;
    }

    /**
     *  方法描述： 审批完成回调处理
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // The process is marked END whatever state was reported.
        logger.info("采购流程【billId-{}】审批完成回调，将该流程的流流程状态设置为已结束", billId);

        PurchaseProcessEntity processEntity = purchaseProcessService.selectById(billId);

        processEntity.setProcessState(PurchaseProcessVO.PROCESS_STATE_END);

        purchaseProcessService.saveOrUpdate(processEntity, false);

        return CommonResponse.success("采购流程审批完成回调处理成功！");
    }

    /**
     *  方法描述： 节点审批完成回调处理
     * @param billId
     * @param state
     * @param billTypeCode
     * @param taskId 节点ID
     * @param sign 节点审批标识
     * @return
     */
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String billTypeCode, String taskId,
                                                      Boolean isEnd, String sign, Map<String,Object> other) {
        logger.info("采购流程【billId-{},sign-{},isEnd-{}】审批完成回调，将该流程的流流程状态设置为汇总审批", billId, sign, isEnd);

        PurchaseProcessEntity processEntity = purchaseProcessService.selectById(billId);

        // 节点审批结束时，根据节点标识更新流程状态
        if (isEnd) {
            switch (sign) {
                case APPROVE_SIGN_MEETING_INIT:
                    processEntity.setProcessState(PurchaseProcessVO.PROCESS_STATE_APPROVE);
                    logger.info("采购流程【billId-{}】节点审批完成回调，将该流程的流流程状态设置为汇总审批", billId);
                    break;
                case APPROVE_SIGN_MEETING_APPROVE:
                    processEntity.setProcessState(PurchaseProcessVO.PROCESS_STATE_PURCHASE);
                    logger.info("采购流程【billId-{}】节点审批完成回调，将该流程的流流程状态设置为采购", billId);
                    break;
            }
            purchaseProcessService.saveOrUpdate(processEntity, false);
        } else {
            // Each non-final rec approval lands here; the first one sets REC and saves, and later
            // ones find REC already set and write nothing.
            if (APPROVE_SIGN_MEETING_REC.equals(sign)) {
                if (!PurchaseProcessVO.PROCESS_STATE_REC.equals(processEntity.getProcessState())) {
                    processEntity.setProcessState(PurchaseProcessVO.PROCESS_STATE_REC);
                    logger.info("采购流程【billId-{}】节点审批完成回调，将该流程的流流程状态设置为验收", billId);
                    purchaseProcessService.saveOrUpdate(processEntity, false);
                }
            }
        }

        return CommonResponse.success("采购流程节点审批完成回调处理成功！");
    }

}
