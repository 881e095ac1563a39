package com.lorlalio.poc.gyy.mapper;

import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import com.lorlalio.poc.gyy.bean.SoftwareNeedsListEntity;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 软件需求清单 Mapper
 *
 */
@Mapper
public interface SoftwareNeedsListMapper extends BaseCrudMapper<SoftwareNeedsListEntity> {
    /**
     * 根据采购申请单id删除软件需求明细
     * @param purchaseBillId
     */
    void delByPurchaseBillId(@Param("purchaseBillId")Long purchaseBillId);
}
