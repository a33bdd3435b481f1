/*
 * Presenter contract that adds no methods of its own to BasePresenter.
 */
package com.quarotro.wholesale.contract;

import com.valnono.haide.lib_common.base.BasePresenter;

public interface IShopPresenter extends BasePresenter {
}
