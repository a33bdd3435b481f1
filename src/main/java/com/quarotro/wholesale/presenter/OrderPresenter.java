/*
 * Starts provider list, load, add and update requests for a CartView. Each public method gets a
 * request from ProviderRequests and composes it with Transformer.switchSchedulers(). It then
 * subscribes a fresh observer that receives this presenter, so the observers, in the same package,
 * can read the view field to deliver results.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.contract.CartPresenter;
import com.quarotro.wholesale.contract.CartView;
import com.quarotro.wholesale.model.ProviderRequests;
import com.ixdevo.android.retrofit.interceptor.Transformer;

import java.lang.ref.WeakReference;
import java.util.Map;

public class OrderPresenter implements CartPresenter {
    public static final String TAG;
    private ProviderRequests api;
    /**
     * Package-private weak reference to the view; it does not keep the view alive, so anything
     * reading it must check get() for null before each use.
     */
    WeakReference<CartView> view;

    static {
        TAG = "com.quarotro.wholesale.f.w";
    }

    public OrderPresenter(CartView cartView) {
        this.view = new WeakReference<>(cartView);
        this.api = new ProviderRequests();
    }

    public void loadProviders(Context context, int pageNo, int pageSize, String keyword, String filter, String order) {
        // Passes context both as the first argument and as the last one, with showProgress false
        // and closeProgress true, and reads the loading message from resources.
        this.api.listProvidersFiltered(pageNo, pageSize, keyword, filter , order).compose(Transformer.switchSchedulers()).subscribe(new FactoryDetailObserver(this, context, context.getString(R.string.process_loading), false, true, context));
    }

    public void listAllProviders(Context context, String code, String subCode) {
        this.api.listAllProviders(code, subCode).compose(Transformer.switchSchedulers()).subscribe(new FactoryLoadObserver(this, context, "", true, true));
    }

    public void addProvider(Context context, Map<String, Object> map) {
        this.api.addProvider(map).compose(Transformer.switchSchedulers()).subscribe(new FactoryResponObserver(this, context, context.getString(R.string.process_submitting), true, true, context));
    }

    public void updateProvider(Context context, Map<String, Object> map) {
        this.api.updateProvider(map).compose(Transformer.switchSchedulers()).subscribe(new CommonStatusObserver(this, context, "", false, false));
    }
}
