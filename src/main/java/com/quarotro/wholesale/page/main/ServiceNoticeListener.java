/*
 * Handles the three actions of the service notice dialog for one ServiceNoticeBean: dialing its
 * hotline, dismissing, and copying its getWx value to the clipboard with a success toast.
 */
package com.quarotro.wholesale.page.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.quarotro.wholesale.bean.ServiceNoticeBean;
import com.quarotro.wholesale.widget.CommonServiceNoticeDialog;

 class ServiceNoticeListener implements CommonServiceNoticeDialog.NoticeListener {
    final MainActivity activity;
    final ServiceNoticeBean bean;
    ServiceNoticeListener(MainActivity activity, ServiceNoticeBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onCall() {
        activity.dialPhone(bean.getHotline());
    }

    @Override
    public void onCancel() {
        // Term type "3" sends the user to login instead of closing the dialog, so that notice
        // cannot simply be dismissed.
        if (bean.getTermType().equals("3")){
            activity.goToLogin();
        }else{
            activity.serviceNoticeDialog.close();
        }
    }

    @Override
    public void onCopyWechat() {
        // Any failure while copying, including a missing clipboard service, is logged, and no
        // toast is shown.
        try {
            ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("data", bean.getWx());
            clipboardManager.setPrimaryClip(clipData);
            activity.showCustomToast("复制成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
