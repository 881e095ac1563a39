/*
 * Binds the receive-check mapper and entity to the framework base service, which supplies
 * selectById and the other database operations the workflow hooks call.
 */
package com.lorlalio.poc.gyy.service.impl;

import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.poc.gyy.bean.SoftReceiveCheckEntity;
import com.lorlalio.poc.gyy.mapper.SoftReceiveCheckMapper;
import com.lorlalio.poc.gyy.service.ISoftReceiveCheckService;

import org.springframework.stereotype.Service;

@Service("softReceiveCheckService")
public class SoftReceiveCheckServiceImpl extends BaseServiceImpl<SoftReceiveCheckMapper, SoftReceiveCheckEntity> implements ISoftReceiveCheckService {

}
