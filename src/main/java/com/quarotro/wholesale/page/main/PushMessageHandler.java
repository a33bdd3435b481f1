/*
 * Umeng push handler. For each incoming message it logs the title and hands any extra key/value
 * map to MainActivity.handlePushMessage. It still returns the superclass's default notification,
 * so handling extras never suppresses the notification.
 */
package com.quarotro.wholesale.page.main;

import android.app.Notification;
import android.content.Context;
import android.util.Log;

import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.valnono.haide.lib_common.util.log.LogUtils;

import java.util.Map;

 class PushMessageHandler extends UmengMessageHandler {
    final MainActivity activity;
    PushMessageHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Notification getNotification(Context context, UMessage msg) {
        Log.e(MainActivity.TAG, "收到消息：-------->  msg:" + msg.title);
        LogUtils.logD(MainActivity.TAG, "收到消息：-------->  msg:" + msg.title);
        Map<String, String> extra = msg.extra;
        if(extra != null){
            activity.handlePushMessage(extra);
        }
        return super.getNotification(context, msg);
    }
}
