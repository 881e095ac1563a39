/*
 * Service contract for purchase processes, adding a save that takes the process together with its
 * software-needs rows and returns a view object.
 */
package com.lorlalio.poc.gyy.service;

import com.lorlalio.business.gyypoc.vo.PurchaseProcessVO;
import com.lorlalio.framework.skeleton.template.IBaseService;
import com.lorlalio.poc.gyy.bean.PurchaseProcessEntity;
import com.lorlalio.poc.gyy.bean.SoftwareNeedsListEntity;

import java.util.List;

/**
 * 采购流程 服务类
 *
 */
public interface IPurchaseProcessService extends IBaseService<PurchaseProcessEntity> {

    PurchaseProcessVO savePurChaseProcess(PurchaseProcessEntity purchaseProcess, List<SoftwareNeedsListEntity> softwareNeedsList);

}
