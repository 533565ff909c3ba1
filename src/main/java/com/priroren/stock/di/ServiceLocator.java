package com.priroren.stock.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.java.KoinJavaComponent;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * One entry point for Java and Kotlin code to look up what the Koin modules started by
 * {@link KoinStarter} define. The one-argument forms return the instance at once; the
 * three-argument forms return a Lazy that resolves on first use (for Kotlin's "by").
 */
public final class ServiceLocator {

    private ServiceLocator() {
    }

    public static <T> T get(Class<T> clazz) {
        return KoinJavaComponent.get(clazz);
    }

    public static <T> T getService(Class<T> clazz) {
        return KoinJavaComponent.get(clazz);
    }

    public static <T> T resolve(Class<T> clazz) {
        return KoinJavaComponent.get(clazz);
    }

    public static <T> T create(Class<T> clazz) {
        return KoinJavaComponent.get(clazz);
    }

    public static <T> Lazy<T> inject(Class<T> clazz) {
        return KoinJavaComponent.inject(clazz);
    }

    public static <T> Lazy<T> get(Class<T> clazz, Qualifier qualifier, Function0<ParametersHolder> parameters) {
        return KoinJavaComponent.inject(clazz, qualifier, parameters);
    }

    public static <T> Lazy<T> inject(Class<T> clazz, Qualifier qualifier, Function0<ParametersHolder> parameters) {
        return KoinJavaComponent.inject(clazz, qualifier, parameters);
    }

    public static <T> Lazy<T> resolve(Class<T> clazz, Qualifier qualifier, Function0<ParametersHolder> parameters) {
        return KoinJavaComponent.inject(clazz, qualifier, parameters);
    }

    public static <T> Lazy<T> e(Class<T> clazz, Qualifier qualifier, Function0<ParametersHolder> parameters) {
        return KoinJavaComponent.inject(clazz, qualifier, parameters);
    }

    // The short forms below are the names that callers which knew this class as e.c.c.a use.

    public static <T> Lazy<T> e(Class<T> clazz) {
        return KoinJavaComponent.inject(clazz);
    }

    public static <T> Lazy<T> f(Class<T> clazz) {
        return KoinJavaComponent.inject(clazz);
    }

    public static <T> T c(Class<T> clazz) {
        return KoinJavaComponent.get(clazz);
    }
}
