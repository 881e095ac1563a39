/*
 * Stand-in for the in-house framework's base service implementation, which is not published: a
 * MyBatis-Plus ServiceImpl over a BaseCrudMapper.
 */
package com.lorlalio.framework.skeleton.template;

import com.baomidou.mybatisplus.spring.service.impl.ServiceImpl;

public class BaseServiceImpl<M extends BaseCrudMapper<T>, T> extends ServiceImpl<M, T> implements IBaseService<T> {

}
