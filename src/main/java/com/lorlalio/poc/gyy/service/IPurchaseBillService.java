/*
 * Service contract for purchase bills, adding to the base CRUD service one save-or-update call
 * that returns the entity.
 */
package com.lorlalio.poc.gyy.service;

import com.lorlalio.framework.skeleton.template.IBaseService;
import com.lorlalio.poc.gyy.bean.PurchaseBillEntity;

/**
 * 采购流程申请报告 服务类
 *
 */
public interface IPurchaseBillService extends IBaseService<PurchaseBillEntity> {

    PurchaseBillEntity saveOrUpdatePurchaseBill(PurchaseBillEntity purchaseBill);
}
