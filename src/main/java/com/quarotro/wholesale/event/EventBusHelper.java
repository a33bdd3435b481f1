package com.quarotro.wholesale.event;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {

    /**
     * 消息发送
     *
     * @param o 发送对象
     */
    public static void post(Object o) {
        EventBus.getDefault().post(o);
    }

    /**
     * 将事件设置为sticky event
     *
     * @param o 发送对象
     */
    public static void postSticky(Object o) {
        EventBus.getDefault().postSticky(o);
    }

    /**
     * 注册订阅者
     *
     * @param subscriber 订阅者
     */
    public static void registerIfAbsent(Object subscriber) {
        // register runs only when isRegistered(subscriber) returns false, so repeat calls skip it
        // once isRegistered reports true.
        boolean isReg = EventBus.getDefault().isRegistered(subscriber);
        if (!isReg)
            EventBus.getDefault().register(subscriber);
    }

    /**
     * 注销订阅者
     *
     * @param subscriber 订阅者
     */
    public static void unregisterIfPresent(Object subscriber) {
        // unregister runs only when isRegistered(subscriber) returns true; otherwise this does
        // nothing.
        boolean isReg = EventBus.getDefault().isRegistered(subscriber);
        if (isReg)
            EventBus.getDefault().unregister(subscriber);
    }
}
