/*
 * Maps one row of ejc_gyypoc_software_needs_list: a needed software item tied to a process and to
 * a purchase bill, with plain accessors.
 */
package com.lorlalio.poc.gyy.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 软件需求清单 item of a purchase process. recState is 1 once its acceptance check is approved and
 * 0 after abstaining or a process return.
 */
@TableName("ejc_gyypoc_software_needs_list")
public class SoftwareNeedsListEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * savePurChaseProcess sets this to the id of the process it saves in the same transaction.
     */
    @TableField("process_id")
    private Long processId;

    /**
     * delByPurchaseBillId matches on this column. In PurchaseServiceTest, deleting bill 101's
     * items leaves bill 102's item in place.
     */
    @TableField("purchase_bill_id")
    private Long purchaseBillId;

    @TableField("rec_state")
    private Integer recState;

    public Long getProcessId() {
        return processId;
    }

    public void setProcessId(Long processId) {
        this.processId = processId;
    }

    public Long getPurchaseBillId() {
        return purchaseBillId;
    }

    public void setPurchaseBillId(Long purchaseBillId) {
        this.purchaseBillId = purchaseBillId;
    }

    public Integer getRecState() {
        return recState;
    }

    public void setRecState(Integer recState) {
        this.recState = recState;
    }
}
