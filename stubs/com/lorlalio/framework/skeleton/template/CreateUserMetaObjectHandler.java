/*
 * Stand-in for the in-house framework's audit filling, which is not published: on insert it
 * stamps BaseEntity's creator fields from the invocation context.
 */
package com.lorlalio.framework.skeleton.template;

import com.baomidou.mybatisplus.core.handlers.MetaObjectHandler;
import com.lorlalio.framework.core.context.InvocationInfoProxy;

import org.apache.ibatis.reflection.MetaObject;
import org.springframework.stereotype.Component;

@Component
public class CreateUserMetaObjectHandler implements MetaObjectHandler {

    @Override
    public void insertFill(MetaObject metaObject) {
        strictInsertFill(metaObject, "createUserId", Long.class, InvocationInfoProxy.getUserid());
        strictInsertFill(metaObject, "createUserCode", String.class, InvocationInfoProxy.getUsercode());
    }

    @Override
    public void updateFill(MetaObject metaObject) {
    }
}
