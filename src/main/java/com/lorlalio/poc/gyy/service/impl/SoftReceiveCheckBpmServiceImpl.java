/*
 * Keeps the receive state of a software needs list item in step with the workflow of its
 * receive-check bill. Each active hook loads the bill by id, follows its needId to the needs list
 * entity, sets recState and saves the entity. Approval sets recState to 1, while abstaining and a
 * back both set it to 0. Every other hook returns success without touching data.
 */
package com.lorlalio.poc.gyy.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.poc.gyy.bean.SoftReceiveCheckEntity;
import com.lorlalio.poc.gyy.bean.SoftwareNeedsListEntity;
import com.lorlalio.poc.gyy.service.ISoftReceiveCheckService;
import com.lorlalio.poc.gyy.service.ISoftwareNeedsListService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("softReceiveCheck")
public class SoftReceiveCheckBpmServiceImpl implements ICommonBusinessService {

    /**
     * Loads receive-check bills by the billId that each workflow hook receives.
     */
    @Autowired
    private ISoftReceiveCheckService softReceiveCheckService;

    /**
     * Reads and writes the needs list items that bills point to through needId.
     */
    @Autowired
    private ISoftwareNeedsListService needsListService;

    /**
     * Returning success here lets submission go ahead with no check on the bill.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // Mark the linked needs list item as received
        SoftReceiveCheckEntity entity = softReceiveCheckService.selectById(billId);
        SoftwareNeedsListEntity needsListEntity = needsListService.selectById(entity.getNeedId());
        // 1 is the value written on approval, while the two reset hooks below write 0.
        needsListEntity.setRecState(1);
        // The entity is saved back as loaded, so recState is the only field this hook changes.
        needsListService.saveOrUpdate(needsListEntity);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Reset the receive state of the linked needs list item
        SoftReceiveCheckEntity entity = softReceiveCheckService.selectById(billId);
        SoftwareNeedsListEntity needsListEntity = needsListService.selectById(entity.getNeedId());
        needsListEntity.setRecState(0);
        needsListService.saveOrUpdate(needsListEntity);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // Reset the receive state of the linked needs list item
        SoftReceiveCheckEntity entity = softReceiveCheckService.selectById(billId);
        // A back undoes the flag the same way abstaining does, so both paths leave the item at 0.
        SoftwareNeedsListEntity needsListEntity = needsListService.selectById(entity.getNeedId());
        needsListEntity.setRecState(0);
        needsListService.saveOrUpdate(needsListEntity);
        return CommonResponse.success();
    }
}
