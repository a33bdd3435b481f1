/*
 * Receives the location permission result for TicketPrinterNewFragment: when the permission is
 * granted it opens the fragment's printer dialog, otherwise it shows a toast instead.
 */
package com.quarotro.wholesale.page.settings.global.device;

import io.reactivex.functions.Consumer;

class PermissionResultConsumer implements Consumer<Boolean> {
    final TicketPrinterNewFragment fragment;

    PermissionResultConsumer(TicketPrinterNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Boolean granted) throws Exception {
        // Under RxPermissions.request, granted is true only when every requested permission was
        // granted.
        if (granted) {
            // 用户已经同意该权限
            fragment.showPrinterDialog();
        } else {
            // 用户拒绝了该权限
            fragment.showCustomToast("缺少定位权限将无法搜索蓝牙");
        }
    }
}
