/*
 * Extends the purchase process row with its software needs list so both can be returned together.
 * It also defines the four processState codes, 1 to 4. The tests expect node init to give 1,
 * meetingApprove 2, rec 3 and final approval 4.
 */
package com.lorlalio.business.gyypoc.vo;

import com.lorlalio.poc.gyy.bean.PurchaseProcessEntity;
import com.lorlalio.poc.gyy.bean.SoftwareNeedsListEntity;

import java.util.List;

/**
 * 采购流程 view: the process's fields and its software needs list, with the process states.
 */
public class PurchaseProcessVO extends PurchaseProcessEntity {

    private static final long serialVersionUID = 1L;

    /** 汇总审批 */
    public static final Integer PROCESS_STATE_APPROVE = 1;
    /** 采购 */
    public static final Integer PROCESS_STATE_PURCHASE = 2;
    /** 验收 */
    public static final Integer PROCESS_STATE_REC = 3;
    /** 已结束 */
    public static final Integer PROCESS_STATE_END = 4;

    /**
     * savePurChaseProcess sets this to the caller's own list object, whose items by then carry the
     * new processId.
     */
    private List<SoftwareNeedsListEntity> softwareNeedsList;

    public List<SoftwareNeedsListEntity> getSoftwareNeedsList() {
        return softwareNeedsList;
    }

    public void setSoftwareNeedsList(List<SoftwareNeedsListEntity> softwareNeedsList) {
        this.softwareNeedsList = softwareNeedsList;
    }
}
