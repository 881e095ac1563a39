package com.lorlalio.poc.gyy.service;

import com.lorlalio.framework.skeleton.template.IBaseService;
import com.lorlalio.poc.gyy.bean.SoftwareNeedsListEntity;

/**
 * 软件需求清单 服务类
 *
 */
public interface ISoftwareNeedsListService extends IBaseService<SoftwareNeedsListEntity> {

}
