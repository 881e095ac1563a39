/*
 * Stand-in for the in-house framework's base service, which is not published: MyBatis-Plus
 * IService plus the two members this project calls under the framework's names.
 */
package com.lorlalio.framework.skeleton.template;

import com.baomidou.mybatisplus.spring.service.IService;

import java.io.Serializable;

public interface IBaseService<T> extends IService<T> {

    default T selectById(Serializable id) {
        return getById(id);
    }

    /**
     * Inserts the entity when it has no row yet, else updates the whole of it. The callers all pass
     * false; the stand-in saves the same way for either value of the flag.
     */
    default boolean saveOrUpdate(T entity, boolean flag) {
        return saveOrUpdate(entity);
    }
}
