/*
 * Maps one row of ejc_gyypoc_purchase_bill: a purchase application filed under a process, with its
 * approval state and who submitted it and when. It holds only plain fields and accessors; the id
 * used by callers is inherited.
 */
package com.lorlalio.poc.gyy.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * 采购流程申请报告, filed by a user under a purchase process.
 */
@TableName("ejc_gyypoc_purchase_bill")
public class PurchaseBillEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Links the bill to its PurchaseProcessEntity. The meetingApprove test checks every bill with
     * this process id, and init looks up the current user's bill by it.
     */
    @TableField("purchase_process_id")
    private Long purchaseProcessId;

    /**
     * Takes BillStateEnum codes. The tests also save bills with 0, and such a bill makes
     * meetingApprove refuse.
     */
    @TableField("bill_state")
    private Integer billState;

    /**
     * Used in the approval title after the process name. In the init test, process P1 and org OrgA
     * give "P1-OrgA".
     */
    @TableField("apply_org_name")
    private String applyOrgName;

    /**
     * This field and the two below stay empty on insert. The tests expect the purchaseBill
     * callback to fill all three from the session user after submit, and after approval only when
     * the state is committed.
     */
    @TableField("commit_date")
    private Date commitDate;

    @TableField("commit_user_code")
    private String commitUserCode;

    @TableField("commit_user_name")
    private String commitUserName;

    public Long getPurchaseProcessId() {
        return purchaseProcessId;
    }

    public void setPurchaseProcessId(Long purchaseProcessId) {
        this.purchaseProcessId = purchaseProcessId;
    }

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public String getApplyOrgName() {
        return applyOrgName;
    }

    public void setApplyOrgName(String applyOrgName) {
        this.applyOrgName = applyOrgName;
    }

    public Date getCommitDate() {
        return commitDate;
    }

    public void setCommitDate(Date commitDate) {
        this.commitDate = commitDate;
    }

    public String getCommitUserCode() {
        return commitUserCode;
    }

    public void setCommitUserCode(String commitUserCode) {
        this.commitUserCode = commitUserCode;
    }

    public String getCommitUserName() {
        return commitUserName;
    }

    public void setCommitUserName(String commitUserName) {
        this.commitUserName = commitUserName;
    }
}
