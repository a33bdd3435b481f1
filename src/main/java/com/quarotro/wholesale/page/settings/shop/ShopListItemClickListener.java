/*
 * Turns a tap on a store row into a modifyShopFragment event that carries that store's merchant
 * id.
 */
package com.quarotro.wholesale.page.settings.shop;

import android.os.Bundle;
import android.view.View;

import com.quarotro.wholesale.bean.StoreListBean;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.recyclerView.BaseAdapter;

class ShopListItemClickListener implements BaseAdapter.OnItemClickListener {
    final ShopListFragment fragment;

    ShopListItemClickListener(ShopListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int i) {
        // Position i indexes the fragment's records list, so that list must hold the same rows in
        // the same order the adapter shows.
        StoreListBean.Records record = fragment.records.get(i);
        Bundle bundle = new Bundle();
        // The merchant id is stored as a long under the key merchantId.
        bundle.putLong("merchantId", record.getMerchantId());
        KeyValue keyValue = new KeyValue();
        keyValue.setKey("modifyShopFragment");
        keyValue.setValue(bundle);
        EventBusHelper.post(keyValue);
    }
}
