/*
 * Presenter that runs store requests for a RefundView through one StoreApiClient. Each request
 * passes through Transformer.switchSchedulers() and an observer built with this presenter and the
 * caller's context. The observers read the view field, a WeakReference, and skip their callbacks
 * once it is cleared. Search and fetch calls pass an empty message with showProgress false, while
 * save and update calls pass process_submitting with both flags true.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.contract.RefundPresenter;
import com.quarotro.wholesale.contract.RefundView;
import com.quarotro.wholesale.model.StoreApiClient;
import com.ixdevo.android.retrofit.interceptor.Transformer;

import java.lang.ref.WeakReference;
import java.util.Map;

public class StorePresenter implements RefundPresenter {
    /**
     * Bundle key that ShopSearchObserver and StoreDetailObserver2 share for their success
     * payloads.
     */
    public static final String KEY_STORE = "com.quarotro.wholesale.f.Ob";
    private StoreApiClient storeService;
    /**
     * Package-private for the observers in this package, which call get() and skip their callback
     * when it returns null.
     */
    WeakReference<RefundView> view;

    public StorePresenter(RefundView refundView) {
        this.view = new WeakReference<>(refundView);
        this.storeService = new StoreApiClient();
    }

    public void searchStores(Context context) {
        this.storeService.searchStores()
                .compose(Transformer.switchSchedulers())
                .subscribe(new ShopSearchObserver(this, context, "", false, true, context));
    }

    public void fetchStoreList(Context context, int pageNo, int pageSize, String mobile, String number, String shopStatus) {
        // StoreDetailObserver2 handles this reply and reports it under request code 248.
        this.storeService.fetchStoreList(pageNo, pageSize, mobile, number, shopStatus)
                .compose(Transformer.switchSchedulers())
                .subscribe(new StoreDetailObserver2(this, context, "", false, true, context));
    }

    public void fetchStoreDetail(Context context, String name) {
        // The only store call that passes closeProgress false as well as showProgress false.
        this.storeService.fetchStoreDetail(name)
                .compose(Transformer.switchSchedulers())
                .subscribe(new StoreDetailObserver(this, context, "", false, false, context));
    }

    public void saveStore(Context context, Map<String, Object> body) {
        this.storeService.saveStore(body)
                .compose(Transformer.switchSchedulers())
                .subscribe(new StringResultObserver(this, context, context.getString(R.string.process_submitting), true, true, context));
    }

    public void updateQrCode(Context context, String staffNo) {
        this.storeService.updateQrCode(staffNo)
                .compose(Transformer.switchSchedulers())
                .subscribe(new StoreResultObserver(this, context, context.getString(R.string.process_submitting), true, true, context));
    }

    public void updateStore(Context context, Map<String, Object> body) {
        this.storeService.updateStore(body)
                .compose(Transformer.switchSchedulers())
                .subscribe(new StoreActionObserver(this, context, context.getString(R.string.process_submitting), true, true, context));
    }
}
