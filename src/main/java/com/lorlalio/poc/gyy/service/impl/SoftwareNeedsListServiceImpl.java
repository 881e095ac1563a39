/*
 * Binds the needs list mapper and entity to the framework base service, which supplies the
 * selectById and saveOrUpdate calls the workflow hooks use to change recState.
 */
package com.lorlalio.poc.gyy.service.impl;

import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.poc.gyy.bean.SoftwareNeedsListEntity;
import com.lorlalio.poc.gyy.mapper.SoftwareNeedsListMapper;
import com.lorlalio.poc.gyy.service.ISoftwareNeedsListService;

import org.springframework.stereotype.Service;

@Service("softwareNeedsListService")
public class SoftwareNeedsListServiceImpl extends BaseServiceImpl<SoftwareNeedsListMapper, SoftwareNeedsListEntity> implements ISoftwareNeedsListService {

}
