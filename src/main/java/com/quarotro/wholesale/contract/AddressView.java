/*
 * Adds no methods to BaseView; implementers satisfy it through BaseView alone.
 */
package com.quarotro.wholesale.contract;

import com.valnono.haide.lib_common.base.BaseView;

public interface AddressView extends BaseView {
}
