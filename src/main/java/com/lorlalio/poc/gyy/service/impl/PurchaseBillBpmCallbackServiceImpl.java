/*
 * Handles BPM callbacks for purchase bills. Both callbacks load the bill by id, stamp the commit
 * date and the session user's code and name, then persist it with saveOrUpdate(entity, false). The
 * submit callback always stamps. The approval-complete callback stamps only when the reported
 * state equals the committed state code, so other final states leave the bill unchanged.
 */
package com.lorlalio.poc.gyy.service.impl;

import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.poc.gyy.bean.PurchaseBillEntity;
import com.lorlalio.poc.gyy.service.IPurchaseBillService;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name purchaseBill; the process-level callbacks live in the bean named
 * purchaseProcess.
 */
@Service("purchaseBill")
public class PurchaseBillBpmCallbackServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IPurchaseBillService purchaseBillService;
    @Autowired
    private SessionManager sessionManager;
    /**
     *  方法描述： 提交审批回调处理
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("采购申请报告提交审批回调--billId:{}, state: {}", billId, state);

        PurchaseBillEntity entity = purchaseBillService.selectById(billId);

        // The committer is taken from the session active when the callback runs, not from the
        // bill's creator.
        UserContext userContext = sessionManager.getUserContext();

        // The commit fields are set on the loaded entity, so every other column is written back
        // with the values just read.
        entity.setCommitDate(new Date());
        entity.setCommitUserCode(userContext.getUserCode());
        entity.setCommitUserName(userContext.getUserName());
        purchaseBillService.saveOrUpdate(entity, false);

        return CommonResponse.success("采购申请报告提交审批回调成功！");
    }

    /**
     *  方法描述： 审批完成回调处理
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("采购申请报告批完成回调--billId:{}, state: {}", billId, state);

        PurchaseBillEntity entity = purchaseBillService.selectById(billId);

        // Calling equals on the enum code tolerates a null state, which simply skips the update;
        // the reply is the same success either way.
        if (BillStateEnum.COMMITED_STATE.getBillStateCode().equals(state)) {
            UserContext userContext = sessionManager.getUserContext();

            entity.setCommitDate(new Date());
            entity.setCommitUserCode(userContext.getUserCode());
            entity.setCommitUserName(userContext.getUserName());
            purchaseBillService.saveOrUpdate(entity, false);
        }

        return CommonResponse.success("采购申请报告批完成回调成功！");
    }

}
