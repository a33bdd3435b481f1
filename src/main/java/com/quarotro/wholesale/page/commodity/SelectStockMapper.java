/*
 * Stateless Function shared through INSTANCE that sets a SelectStockBean's bar code to "" and
 * returns the same object, so a stream mapped with it changes its beans in place. Any input that
 * is not a SelectStockBean makes the cast throw ClassCastException.
 */
package com.quarotro.wholesale.page.commodity;

import com.quarotro.wholesale.bean.SelectStockBean;

import java.util.function.Function;

public final class SelectStockMapper implements Function {
    public static final SelectStockMapper INSTANCE = new SelectStockMapper();

    private SelectStockMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        SelectStockBean selectStockBean = (SelectStockBean) obj;
        selectStockBean.setBarCode("");
        return selectStockBean;
    }
}
