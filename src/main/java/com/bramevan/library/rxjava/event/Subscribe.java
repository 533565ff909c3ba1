/*
 * Runtime-retained method annotation that RxBus reads by reflection. code selects which posted
 * events reach the method, and threadMode picks where the method runs.
 */
package com.bramevan.library.rxjava.event;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @description: 标记 RxBus 的事件回调方法，code 为事件标识
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    int code() default -1;

    ThreadMode threadMode() default ThreadMode.CURRENT_THREAD;
}
