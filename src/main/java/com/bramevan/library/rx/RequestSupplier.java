/*
 * Produces a T on demand from a no-argument apply call.
 */
package com.bramevan.library.rx;

/**
 * @description: 按需创建请求（或其订阅）的工厂
 */
public interface RequestSupplier<T> {
    T apply();
}
