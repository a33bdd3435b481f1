/*
 * Implements every presenter view interface the tests use, so one instance can be handed to any
 * presenter, and keeps each onPresenterResult call in order for the tests to inspect.
 */
package com.quarotro.wholesale.presenter;

import android.os.Bundle;

import com.quarotro.wholesale.contract.GoodsView;
import com.quarotro.wholesale.contract.OrderView;
import com.quarotro.wholesale.contract.PaymentView;
import com.quarotro.wholesale.contract.ProductView;
import com.quarotro.wholesale.contract.ShopView;
import com.quarotro.wholesale.contract.UserView;
import com.quarotro.wholesale.page.sale.callback.SaleView;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;

/** A screen for the presenters' tests that records every result it is given. */
public class RecordingScreen implements ProductView, OrderView, PaymentView, GoodsView, ShopView, UserView, SaleView {
    public final List<Object[]> results = new ArrayList<>();

    @Override
    public void onPresenterResult(int requestCode, int resultCode, Bundle bundle) {
        // Stored as requestCode, resultCode, bundle; awaitResult casts by these positions.
        results.add(new Object[]{requestCode, resultCode, bundle});
    }

    @Override
    public void showCustomToast(String msg) {
    }

    @Override
    public RxFragment getRxFragmentLife() {
        return null;
    }

    /**
     * Throws if nothing has been recorded yet.
     */
    public Object[] last() {
        return results.get(results.size() - 1);
    }
}
