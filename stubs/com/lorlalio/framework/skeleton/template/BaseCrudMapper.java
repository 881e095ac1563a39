/*
 * Stand-in for the in-house framework's base mapper, which is not published: a MyBatis-Plus
 * BaseMapper under the framework's name.
 */
package com.lorlalio.framework.skeleton.template;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

public interface BaseCrudMapper<T> extends BaseMapper<T> {

}
