/*
 * Saves a purchase process together with its software needs items and returns them as a
 * PurchaseProcessVO. Everything runs in one transaction, so any exception, checked or not, undoes
 * both the process and the items. The process is saved first, so its id exists to stamp onto each
 * item.
 */
package com.lorlalio.poc.gyy.service.impl;

import com.lorlalio.business.gyypoc.vo.PurchaseProcessVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.poc.gyy.bean.PurchaseProcessEntity;
import com.lorlalio.poc.gyy.bean.SoftwareNeedsListEntity;
import com.lorlalio.poc.gyy.mapper.PurchaseProcessMapper;
import com.lorlalio.poc.gyy.service.IPurchaseProcessService;
import com.lorlalio.poc.gyy.service.ISoftwareNeedsListService;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 采购流程 服务实现类
 *
 */
@Service("purchaseProcessService")
public class PurchaseProcessServiceImpl extends BaseServiceImpl<PurchaseProcessMapper, PurchaseProcessEntity> implements IPurchaseProcessService {

    @Autowired
    private ISoftwareNeedsListService softwareNeedsListService;

    /**
     * The process and every needs item, linked to it by processId, are saved in one transaction.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public PurchaseProcessVO savePurChaseProcess(PurchaseProcessEntity purchaseProcess, List<SoftwareNeedsListEntity> softwareNeedsList) {
        // Must come before the loop, because each item reads the process id from this entity.
        saveOrUpdate(purchaseProcess, false);
        // A null list throws here. A null item throws at setProcessId after earlier rows were
        // written, and the transaction then rolls them back, as PurchaseServiceTest expects.
        for (SoftwareNeedsListEntity needs : softwareNeedsList) {
            needs.setProcessId(purchaseProcess.getId());
            softwareNeedsListService.saveOrUpdate(needs, false);
        }

        PurchaseProcessVO vo = new PurchaseProcessVO();
        // Copies every matching property, including the inherited id, because the VO extends the
        // entity.
        BeanUtils.copyProperties(purchaseProcess, vo);
        vo.setSoftwareNeedsList(softwareNeedsList);
        return vo;
    }
}
