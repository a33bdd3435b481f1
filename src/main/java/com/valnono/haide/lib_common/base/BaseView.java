package com.valnono.haide.lib_common.base;

import android.os.Bundle;

import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * MVP 中 View 的基类接口。Presenter 的请求结果统一回调到 onPresenterResult。
 */
public interface BaseView {

    /**
     * Presenter 结果回调
     *
     * @param requestCode 请求标识（哪一个请求）
     * @param resultCode  结果码，0 为成功，其它为失败（如 -1 失败，-99 登录失效）
     * @param bundle      结果数据，失败时 "msg" 为提示文字，可能为 null
     */
    void onPresenterResult(int requestCode, int resultCode, Bundle bundle);

    /**
     * 显示提示
     */
    void showCustomToast(String msg);

    /**
     * 绑定 RxLifecycle 生命周期的 Fragment，没有时返回 null
     */
    RxFragment getRxFragmentLife();
}
