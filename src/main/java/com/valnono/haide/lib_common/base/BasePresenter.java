package com.valnono.haide.lib_common.base;

/**
 * MVP 中 Presenter 的基类接口，各业务 Presenter 接口都继承它。
 * 结果不通过返回值给出，而是回调到 {@link BaseView#onPresenterResult(int, int, android.os.Bundle)}。
 */
public interface BasePresenter {
}
