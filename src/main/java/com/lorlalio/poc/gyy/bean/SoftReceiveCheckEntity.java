/*
 * Maps one row of the ejc_gyypoc_software_receive_check table for MyBatis-Plus, binding each field
 * to its column through @TableField, with getId() and the other base members inherited from
 * BaseEntity. The purchase-process callbacks read it by process_id and creator code, and use its
 * id and name to launch the acceptance approval.
 */
package com.lorlalio.poc.gyy.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * The table name here is the one that QueryWrapper column names such as process_id are resolved
 * against.
 */
@TableName("ejc_gyypoc_software_receive_check")
public class SoftReceiveCheckEntity extends BaseEntity {

    /**
     * Only matters for Java serialization; keep it at 1 unless the serialized form changes on
     * purpose.
     */
    private static final long serialVersionUID = 1L;

    @TableField("bill_state")
    private Integer billState;

    /**
     * Holds the id of the needs row this check belongs to; nothing shown here enforces that it
     * exists.
     */
    @TableField("need_id")
    private Long needId;

    @TableField("org_id")
    private Long orgId;

    /**
     * Holds the purchase process id; the process callback filters on it together with
     * create_user_code and expects at most one match per user.
     */
    @TableField("process_id")
    private Long processId;

    /**
     * Used in the BPM instance name: process "P" and name "S" give "P-S 验收".
     */
    @TableField("name")
    private String name;

    @TableField("developer_name")
    private String developerName;

    @TableField("contract_code")
    private String contractCode;

    @TableField("test_unit")
    private String testUnit;

    @TableField("manager")
    private String manager;

    @TableField("order_date")
    private Date orderDate;

    /**
     * Stored as free text, unlike billState, which is an Integer code.
     */
    @TableField("run_test_state")
    private String runTestState;

    @TableField("memo")
    private String memo;

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public Long getNeedId() {
        return needId;
    }

    public void setNeedId(Long needId) {
        this.needId = needId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Long getProcessId() {
        return processId;
    }

    public void setProcessId(Long processId) {
        this.processId = processId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeveloperName() {
        return developerName;
    }

    public void setDeveloperName(String developerName) {
        this.developerName = developerName;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public String getTestUnit() {
        return testUnit;
    }

    public void setTestUnit(String testUnit) {
        this.testUnit = testUnit;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public Date getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(Date orderDate) {
        this.orderDate = orderDate;
    }

    public String getRunTestState() {
        return runTestState;
    }

    public void setRunTestState(String runTestState) {
        this.runTestState = runTestState;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
