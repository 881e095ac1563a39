package com.lorlalio.poc.gyy.mapper;

import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import com.lorlalio.poc.gyy.bean.PurchaseBillEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * 采购流程申请报告 Mapper
 *
 */
@Mapper
public interface PurchaseBillMapper extends BaseCrudMapper<PurchaseBillEntity> {

}
