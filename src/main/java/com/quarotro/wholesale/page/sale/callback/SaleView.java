/*
 * Declares no members of its own; everything it exposes comes from BaseView.
 */
package com.quarotro.wholesale.page.sale.callback;

import com.valnono.haide.lib_common.base.BaseView;

public interface SaleView extends BaseView {
}
