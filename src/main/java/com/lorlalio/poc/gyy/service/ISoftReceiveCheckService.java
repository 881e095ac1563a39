package com.lorlalio.poc.gyy.service;

import com.lorlalio.framework.skeleton.template.IBaseService;
import com.lorlalio.poc.gyy.bean.SoftReceiveCheckEntity;

/**
 * 软件验收 服务类
 *
 */
public interface ISoftReceiveCheckService extends IBaseService<SoftReceiveCheckEntity> {

}
