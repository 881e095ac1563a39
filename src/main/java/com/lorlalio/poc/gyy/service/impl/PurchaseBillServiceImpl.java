/*
 * Serves purchase bills under the bean name purchaseBillService and adds only a save that hands
 * the bill back.
 */
package com.lorlalio.poc.gyy.service.impl;

import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.poc.gyy.bean.PurchaseBillEntity;
import com.lorlalio.poc.gyy.mapper.PurchaseBillMapper;
import com.lorlalio.poc.gyy.service.IPurchaseBillService;

import org.springframework.stereotype.Service;

/**
 * 采购流程申请报告 服务实现类
 *
 */
@Service("purchaseBillService")
public class PurchaseBillServiceImpl extends BaseServiceImpl<PurchaseBillMapper, PurchaseBillEntity> implements IPurchaseBillService {

    /**
     * Returns the argument itself, so an id that saveOrUpdate sets on a new bill is readable from
     * the result, as the tests do.
     */
    @Override
    public PurchaseBillEntity saveOrUpdatePurchaseBill(PurchaseBillEntity purchaseBill) {
        saveOrUpdate(purchaseBill, false);
        return purchaseBill;
    }
}
