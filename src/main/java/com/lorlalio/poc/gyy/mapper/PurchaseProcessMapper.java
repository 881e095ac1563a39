package com.lorlalio.poc.gyy.mapper;

import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import com.lorlalio.poc.gyy.bean.PurchaseProcessEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * 采购流程 Mapper
 *
 */
@Mapper
public interface PurchaseProcessMapper extends BaseCrudMapper<PurchaseProcessEntity> {

}
