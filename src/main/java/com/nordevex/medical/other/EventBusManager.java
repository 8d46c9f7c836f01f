/*
 * Wraps the process-wide default EventBus: init installs it once with the generated subscriber
 * index, and register and unregister skip the calls the library would reject. register first walks
 * the subscriber's class chain for @Subscribe methods, so an object without any can be passed
 * without an exception, and an object that is already registered is not registered twice.
 */
package com.nordevex.medical.other;

import com.nordevex.medical.MyEventBusIndex;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.Method;

/**
 *    desc   : EventBus 管理类
 */
public final class EventBusManager {

    /**
     * Read and written only inside the synchronized init, so repeated or concurrent calls install
     * the default bus just once.
     */
    private static boolean sInstalled;

    /** 在 Application 中初始化，带上订阅者索引（默认实例在进程中只能装一次） */
    public static synchronized void init() {
        if (!sInstalled) {
            EventBus.builder().addIndex(new MyEventBusIndex()).installDefaultEventBus();
            sInstalled = true;
        }
    }

    /** 有订阅方法的对象才注册，没有的注册会抛出异常 */
    public static void register(Object subscriber) {
        if (hasSubscriber(subscriber) && !EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    private static boolean hasSubscriber(Object subscriber) {
        // Stops at the first class whose name starts with "android", so framework superclasses
        // such as Activity are not scanned and only methods declared in app classes count.
        for (Class<?> c = subscriber.getClass(); c != null && !c.getName().startsWith("android"); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusManager event) {
    }
}
