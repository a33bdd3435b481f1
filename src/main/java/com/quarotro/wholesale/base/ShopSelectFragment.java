/*
 * Fragment that lets the user pick a shop from a popup list tied to a checkbox. setup must run
 * first: it builds the popup, its adapter and its click and dismiss listeners, reads the logged-in
 * merchant id, then observes the shop search results. The public fields shops, adapter,
 * popupWindow, merchantId and selectedIndex are shared state that the observer and listener
 * classes read and write directly.
 */
package com.quarotro.wholesale.base;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.LoginInfoBean;
import com.quarotro.wholesale.bean.ShopSearchBean;
import com.quarotro.wholesale.dialog.PopupUtils;
import com.quarotro.wholesale.page.transfer.adapter.ShopSearchAdapter;
import com.quarotro.wholesale.viewmodel.MainViewModel;

import java.util.ArrayList;
import java.util.List;

public class ShopSelectFragment extends BaseFragment {

    public PopupWindow popupWindow;
    public int popupWidth;

    public List<ShopSearchBean> shops = new ArrayList<>();
    public ShopSearchAdapter adapter;

    /**
     * merchantId marks the selected shop; it starts from the login info and changes when a shop is
     * tapped.
     */
    public long merchantId;
    public int selectedIndex = 0;

    /**
     * Re-reads the merchant id from the login info, then marks the shop with that id, by its index
     * in shops, as selected and as the checkbox label. With no match the selection becomes -1.
     * Exceptions, such as a missing login value, are printed and swallowed.
     */
    public void showSelectedShop(CheckBox checkBox) {
        try {
            merchantId = viewModel.getLoginInfo().getValue().getMerchantId();
            boolean foundSelected = false;
            selectedIndex = 0;
            for (ShopSearchBean itemSel : shops) {
                if (merchantId == itemSel.getMerchantId()) {
                    ShopSearchBean shopSearchBean = shops.get(selectedIndex);
                    checkBox.setText(shopSearchBean.getStoreName());
                    adapter.setSelectedPositionSilently(selectedIndex);
                    foundSelected = true;
                    break;
                } else {
                    selectedIndex ++;
                }
            }
            if (!foundSelected) {
                adapter.setSelectedPositionSilently(-1);
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnShopSelectedListener {
        void onShopSelected(ShopSearchBean category);
    }

    OnShopSelectedListener listener;

    public void setOnShopSelectedListener(OnShopSelectedListener listener) {
        this.listener = listener;
    }

    MainViewModel viewModel;

    /**
     * createPopup runs before observe so that the adapter and list the observer updates already
     * exist when LiveData delivers its current value. The observer is tied to this fragment's
     * lifecycle.
     */
    public void setup(boolean showAll, MainViewModel viewModel, CheckBox checkBox) {
        try {
            this.viewModel = viewModel;
            createPopup(checkBox);
            if (viewModel != null) {
                LoginInfoBean loginInfoBean = viewModel.getLoginInfo().getValue();
                if (loginInfoBean != null) {
                    merchantId = loginInfoBean.getMerchantId();
                }

                viewModel.getShopSearchResults().observe(this, new ShopListObserver(this, showAll, checkBox));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the popup from its layout, gives its list a new adapter over shops with the tap
     * listener, and records the measured content width in popupWidth.
     */
    public void createPopup(CheckBox checkBox) {
        try {
            View popupView = PopupUtils.inflateView(context, R.layout.popup_shop);
            popupWindow = PopupUtils.createPopupWindow(popupView);
            popupWindow.setOnDismissListener(new PopupDismissListener(this, checkBox));
            adapter = new ShopSearchAdapter(R.layout.layout_type_product_item, shops);
            RecyclerView recyclerView = popupView.findViewById(R.id.recycler_view_poup);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new ShopItemClickListener(this, checkBox));
            popupWidth = PopupUtils.measureWidth(popupView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
