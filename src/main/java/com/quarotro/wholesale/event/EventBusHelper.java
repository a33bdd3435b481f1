package com.quarotro.wholesale.event;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {

    /**
     * 消息发送
     *
     * @param o 发送对象
     */
    public static void post(Object o) {
        EventBus.getDefault().b(o);
    }

    /**
     * 将事件设置为sticky event
     *
     * @param o 发送对象
     */
    public static void postSticky(Object o) {
        EventBus.getDefault().c(o);
    }

    /**
     * 注册订阅者
     *
     * @param subscriber 订阅者
     */
    public static void registerIfAbsent(Object subscriber) {
        // d runs only when a(subscriber) returns false, so repeat calls skip it once a reports
        // true.
        boolean isReg = EventBus.getDefault().a(subscriber);
        if (!isReg)
            EventBus.getDefault().d(subscriber);
    }

    /**
     * 注销订阅者
     *
     * @param subscriber 订阅者
     */
    public static void unregisterIfPresent(Object subscriber) {
        // f runs only when a(subscriber) returns true; otherwise this does nothing.
        boolean isReg = EventBus.getDefault().a(subscriber);
        if (isReg)
            EventBus.getDefault().f(subscriber);
    }
}
