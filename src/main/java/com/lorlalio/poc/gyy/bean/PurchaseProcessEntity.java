/*
 * Maps one row of ejc_gyypoc_purchase_process, a named purchase process and the stage it has
 * reached, with plain accessors.
 */
package com.lorlalio.poc.gyy.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 采购流程. Its processState takes the PROCESS_STATE_* values of PurchaseProcessVO.
 */
@TableName("ejc_gyypoc_purchase_process")
public class PurchaseProcessEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("name")
    private String name;

    /**
     * The purchaseProcess callbacks move this as the approval advances. savePurChaseProcess stores
     * whatever value the caller set.
     */
    @TableField("process_state")
    private Integer processState;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getProcessState() {
        return processState;
    }

    public void setProcessState(Integer processState) {
        this.processState = processState;
    }
}
