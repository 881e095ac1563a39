package com.lorlalio.poc.gyy.mapper;

import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import com.lorlalio.poc.gyy.bean.SoftReceiveCheckEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * 软件验收 Mapper
 *
 */
@Mapper
public interface SoftReceiveCheckMapper extends BaseCrudMapper<SoftReceiveCheckEntity> {

}
