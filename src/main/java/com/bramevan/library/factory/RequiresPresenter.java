/*
 * Retained at runtime and @Inherited, so reflection on an annotated class, or on a subclass of
 * one, can read which LifecyclePresenter type to create.
 */
package com.bramevan.library.factory;

import com.bramevan.library.lifecycle.LifecyclePresenter;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @description: 标注 View 使用的 Presenter 类，由基类在创建时实例化
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface RequiresPresenter {
    Class<? extends LifecyclePresenter> value();
}
