/*
 * Event bus over one serialized PublishSubject. post pushes a code-and-payload pair, and register
 * subscribes each @Subscribe method of an object to the pairs whose code and payload type match.
 * Disposables are kept per subscriber object, so unregister cancels them all at once. The subject
 * keeps no history, so an object registered after a post never sees that event.
 */
package com.bramevan.library.rxjava.event;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * @description: 基于 RxJava 的事件总线：register 的对象中带 @Subscribe 的方法按 code 接收 post 的事件
 */
public class RxBus {

    /**
     * volatile, so the double-checked lock in getDefault publishes a fully built instance.
     */
    private static volatile RxBus defaultInstance;

    /**
     * toSerialized lets post be called from several threads at once without breaking the subject's
     * one-at-a-time delivery.
     */
    private final Subject<Object[]> bus = PublishSubject.<Object[]>create().toSerialized();
    private final Map<Object, CompositeDisposable> subscriptions = new ConcurrentHashMap<>();

    public static RxBus getDefault() {
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    /** 发送事件 */
    public void post(int code, Object event) {
        bus.onNext(new Object[]{code, event});
    }

    /** 注册订阅者的全部 @Subscribe 方法 */
    public void register(final Object subscriber) {
        // A second register for an object already in the map is ignored, so its methods are not
        // subscribed twice. The map compares keys by equals and hashCode.
        if (subscriber == null || subscriptions.containsKey(subscriber)) {
            return;
        }
        CompositeDisposable disposables = new CompositeDisposable();
        for (final Method method : findMethods(subscriber.getClass())) {
            final Subscribe subscribe = method.getAnnotation(Subscribe.class);
            // findMethods returns only single-parameter methods, so index 0 always exists; the
            // payload must be an instance of this type.
            final Class<?> eventType = method.getParameterTypes()[0];
            // Needed so that private annotated methods can be invoked by reflection.
            method.setAccessible(true);
            // For example, post(5, "hi") reaches a method annotated with code 5 that takes a
            // String, but not one with code 5 that takes an Integer.
            disposables.add(bus
                    .filter(pair -> (Integer) pair[0] == subscribe.code() && eventType.isInstance(pair[1]))
                    .map(pair -> pair[1])
                    .observeOn(scheduler(subscribe.threadMode()))
                    .subscribe(event -> {
                        // Catching here keeps a throwing handler from ending its subscription, so
                        // later events still arrive.
                        try {
                            method.invoke(subscriber, event);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, Throwable::printStackTrace));
        }
        subscriptions.put(subscriber, disposables);
    }

    /** 取消注册 */
    public void unregister(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        CompositeDisposable disposables = subscriptions.remove(subscriber);
        if (disposables != null) {
            disposables.dispose();
        }
    }

    private static List<Method> findMethods(Class<?> type) {
        List<Method> methods = new ArrayList<>();
        // Walks up the class chain so that annotated methods declared in superclasses are
        // registered too, stopping before Object.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes().length == 1) {
                    methods.add(method);
                }
            }
        }
        return methods;
    }

    private static Scheduler scheduler(ThreadMode mode) {
        switch (mode) {
            case MAIN:
                return AndroidSchedulers.mainThread();
            case NEW_THREAD:
                return Schedulers.newThread();
            default:
                // CURRENT_THREAD maps to trampoline, which runs the handler on the thread that
                // called post.
                return Schedulers.trampoline();
        }
    }
}
