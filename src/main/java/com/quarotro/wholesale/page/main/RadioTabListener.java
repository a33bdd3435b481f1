/*
 * Turns a tab selection in the main menu radio group into a page switch. Each recognised id shows
 * one entry of the host fragment's fragments array and sets at most one of eleven indicator
 * checkboxes. It also tells the stock, purchase, sale, product, transfer and return posters
 * whether their own tab is now selected. Some tabs record an analytics event through recordEvent
 * and pass a page name to viewModel.setWarning. Every recognised id ends with exactly one
 * postReturnClick call; unknown ids change nothing.
 */
package com.quarotro.wholesale.page.main;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.MyRadioGroup;

/**
 * Holds no state besides the fragment reference; all selection state lives in the fragment's views
 * and posters.
 */
class RadioTabListener implements MyRadioGroup.OnCheckedChangeListener {

    /**
     * Host fragment. Its fragments array must have at least 13 entries, since tv_power reads index
     * 12, and its indicator checkboxes must be bound before any selection arrives.
     */
    final MainFragment fragment;

    RadioTabListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(MyRadioGroup myRadioGroup, int i) {
        // Maps id to page index: worker 0, sale 1, prod 2, purchase 3, stock 4, order 5, return 6,
        // member 7, supply 8, transfer 9, data 10, setting 11, tv_power 12.
        switch (i) {
            // Data is one of three tabs, with setting and stock, that pass a page name to
            // setWarning before switching. It has no poster of its own, so all five posters get
            // false here and postReturnClick gets false after the switch.
            case R.id.rb_data:
                fragment.recordEvent("btn_summarize_census");
                fragment.viewModel.setWarning("BusinessOverviewFragment");
                fragment.showFragment(fragment.fragments[10]);
                fragment.ivSale.setChecked(false);
                fragment.ivProd.setChecked(false);
                fragment.ivPurchase.setChecked(false);
                fragment.ivStock.setChecked(false);
                fragment.ivOrder.setChecked(false);
                fragment.ivReturn.setChecked(false);
                fragment.ivMember.setChecked(false);
                fragment.ivSupply.setChecked(false);
                fragment.ivTransfer.setChecked(false);
                fragment.ivData.setChecked(true);
                fragment.ivSetting.setChecked(false);
                fragment.postStockClick(false);
                fragment.postPurchaseClick(false);
                fragment.postSaleClick(false);
                fragment.postProdClick(false);
                fragment.postTransferClick(false);
                break;
            // Member page, index 7. It logs its event but skips setWarning, and like data it owns
            // no poster, so it only turns on ivMember and clears every poster.
            case R.id.rb_member:
                fragment.recordEvent("btn_user_page");
                fragment.showFragment(fragment.fragments[7]);
                fragment.ivSale.setChecked(false);
                fragment.ivProd.setChecked(false);
                fragment.ivPurchase.setChecked(false);
                fragment.ivStock.setChecked(false);
                fragment.ivOrder.setChecked(false);
                fragment.ivReturn.setChecked(false);
                fragment.ivMember.setChecked(true);
                fragment.ivSupply.setChecked(false);
                fragment.ivTransfer.setChecked(false);
                fragment.ivData.setChecked(false);
                fragment.ivSetting.setChecked(false);
                fragment.postStockClick(false);
                fragment.postPurchaseClick(false);
                fragment.postSaleClick(false);
                fragment.postProdClick(false);
                fragment.postTransferClick(false);
                break;
            // Order page, index 5, is one of four ids that record no event. It checks ivOrder
            // alone and sends false to every poster, including return after the switch.
            case R.id.rb_order:
                fragment.showFragment(fragment.fragments[5]);
                fragment.ivSale.setChecked(false);
                fragment.ivProd.setChecked(false);
                fragment.ivPurchase.setChecked(false);
                fragment.ivStock.setChecked(false);
                fragment.ivOrder.setChecked(true);
                fragment.ivReturn.setChecked(false);
                fragment.ivMember.setChecked(false);
                fragment.ivSupply.setChecked(false);
                fragment.ivTransfer.setChecked(false);
                fragment.ivData.setChecked(false);
                fragment.ivSetting.setChecked(false);
                fragment.postStockClick(false);
                fragment.postPurchaseClick(false);
                fragment.postSaleClick(false);
                fragment.postProdClick(false);
                fragment.postTransferClick(false);
                break;
            // Product page, index 2, is the only case that sends true to postProdClick, so the
            // product poster is told true only while this tab is the latest selection.
            case R.id.rb_prod:
                fragment.recordEvent("btn_goods_page");
                fragment.showFragment(fragment.fragments[2]);
                fragment.ivSale.setChecked(false);
                fragment.ivProd.setChecked(true);
                fragment.ivPurchase.setChecked(false);
                fragment.ivStock.setChecked(false);
                fragment.ivOrder.setChecked(false);
                fragment.ivReturn.setChecked(false);
                fragment.ivMember.setChecked(false);
                fragment.ivSupply.setChecked(false);
                fragment.ivTransfer.setChecked(false);
                fragment.ivData.setChecked(false);
                fragment.ivSetting.setChecked(false);
                fragment.postStockClick(false);
                fragment.postPurchaseClick(false);
                fragment.postSaleClick(false);
                fragment.postProdClick(true);
                fragment.postTransferClick(false);
                break;
            // Purchase page, index 3, is the only case that sends true to postPurchaseClick. Every
            // other recognised tab sends it false, so after any recognised selection at most one
            // of the six posters was last told true.
            case R.id.rb_purchase:
                fragment.recordEvent("btn_goods_purchase_page");
                fragment.showFragment(fragment.fragments[3]);
                fragment.ivSale.setChecked(false);
                fragment.ivProd.setChecked(false);
                fragment.ivPurchase.setChecked(true);
                fragment.ivStock.setChecked(false);
                fragment.ivOrder.setChecked(false);
                fragment.ivReturn.setChecked(false);
                fragment.ivMember.setChecked(false);
                fragment.ivSupply.setChecked(false);
                fragment.ivTransfer.setChecked(false);
                fragment.ivData.setChecked(false);
                fragment.ivSetting.setChecked(false);
                fragment.postStockClick(false);
                fragment.postPurchaseClick(true);
                fragment.postSaleClick(false);
                fragment.postProdClick(false);
                fragment.postTransferClick(false);
                break;
            // Return page, index 6, is the only case that sends true to postReturnClick. It
            // returns instead of breaking, so the false call after the switch cannot override it.
            case R.id.rb_return:
                fragment.recordEvent("btn_retreat_page");
                fragment.showFragment(fragment.fragments[6]);
                fragment.ivSale.setChecked(false);
                fragment.ivProd.setChecked(false);
                fragment.ivPurchase.setChecked(false);
                fragment.ivStock.setChecked(false);
                fragment.ivOrder.setChecked(false);
                fragment.ivReturn.setChecked(true);
                fragment.ivMember.setChecked(false);
                fragment.ivSupply.setChecked(false);
                fragment.ivTransfer.setChecked(false);
                fragment.ivData.setChecked(false);
                fragment.ivSetting.setChecked(false);
                fragment.postStockClick(false);
                fragment.postPurchaseClick(false);
                fragment.postSaleClick(false);
                fragment.postProdClick(false);
                fragment.postTransferClick(false);
                fragment.postReturnClick(true);
                return;
            // Sale page, index 1, checks ivSale alone and is the only case that posts true to
            // postSaleClick; the return poster is cleared after the switch.
            case R.id.rb_sale:
                fragment.recordEvent("btn_sell_page");
                fragment.showFragment(fragment.fragments[1]);
                fragment.ivSale.setChecked(true);
                fragment.ivProd.setChecked(false);
                fragment.ivPurchase.setChecked(false);
                fragment.ivStock.setChecked(false);
                fragment.ivOrder.setChecked(false);
                fragment.ivReturn.setChecked(false);
                fragment.ivMember.setChecked(false);
                fragment.ivSupply.setChecked(false);
                fragment.ivTransfer.setChecked(false);
                fragment.ivData.setChecked(false);
                fragment.ivSetting.setChecked(false);
                fragment.postStockClick(false);
                fragment.postPurchaseClick(false);
                fragment.postSaleClick(true);
                fragment.postProdClick(false);
                fragment.postTransferClick(false);
                break;
            // Settings page, index 11, sends its page name to setWarning before showing the page.
            // Like data and member it owns no poster, so all posters get false.
            case R.id.rb_setting:
                fragment.recordEvent("btn_Global_Settings");
                fragment.viewModel.setWarning("SettingsFragment");
                fragment.showFragment(fragment.fragments[11]);
                fragment.ivSale.setChecked(false);
                fragment.ivProd.setChecked(false);
                fragment.ivPurchase.setChecked(false);
                fragment.ivStock.setChecked(false);
                fragment.ivOrder.setChecked(false);
                fragment.ivReturn.setChecked(false);
                fragment.ivMember.setChecked(false);
                fragment.ivSupply.setChecked(false);
                fragment.ivTransfer.setChecked(false);
                fragment.ivData.setChecked(false);
                fragment.ivSetting.setChecked(true);
                fragment.postStockClick(false);
                fragment.postPurchaseClick(false);
                fragment.postSaleClick(false);
                fragment.postProdClick(false);
                fragment.postTransferClick(false);
                break;
            // Example: selecting stock logs "bth_stock_page", sends "UnsoldGoodsFragment" to
            // setWarning and shows fragments[4]. It leaves only ivStock checked, posts true to
            // stock and false to the other four, then calls postReturnClick(false) after the
            // switch.
            case R.id.rb_stock:
                fragment.recordEvent("bth_stock_page");
                fragment.viewModel.setWarning("UnsoldGoodsFragment");
                fragment.showFragment(fragment.fragments[4]);
                fragment.ivSale.setChecked(false);
                fragment.ivProd.setChecked(false);
                fragment.ivPurchase.setChecked(false);
                fragment.ivStock.setChecked(true);
                fragment.ivOrder.setChecked(false);
                fragment.ivReturn.setChecked(false);
                fragment.ivMember.setChecked(false);
                fragment.ivSupply.setChecked(false);
                fragment.ivTransfer.setChecked(false);
                fragment.ivData.setChecked(false);
                fragment.ivSetting.setChecked(false);
                fragment.postStockClick(true);
                fragment.postPurchaseClick(false);
                fragment.postSaleClick(false);
                fragment.postProdClick(false);
                fragment.postTransferClick(false);
                break;
            // Supplier page, index 8, logs an event but sends no warning. It checks ivSupply alone
            // and, having no poster of its own, clears all six posters.
            case R.id.rb_supply:
                fragment.recordEvent("btn_supplier_page");
                fragment.showFragment(fragment.fragments[8]);
                fragment.ivSale.setChecked(false);
                fragment.ivProd.setChecked(false);
                fragment.ivPurchase.setChecked(false);
                fragment.ivStock.setChecked(false);
                fragment.ivOrder.setChecked(false);
                fragment.ivReturn.setChecked(false);
                fragment.ivMember.setChecked(false);
                fragment.ivSupply.setChecked(true);
                fragment.ivTransfer.setChecked(false);
                fragment.ivData.setChecked(false);
                fragment.ivSetting.setChecked(false);
                fragment.postStockClick(false);
                fragment.postPurchaseClick(false);
                fragment.postSaleClick(false);
                fragment.postProdClick(false);
                fragment.postTransferClick(false);
                break;
            // Transfer page, index 9, records no event and is the only case that posts true to
            // postTransferClick.
            case R.id.rb_transfer:
                fragment.showFragment(fragment.fragments[9]);
                fragment.ivSale.setChecked(false);
                fragment.ivProd.setChecked(false);
                fragment.ivPurchase.setChecked(false);
                fragment.ivStock.setChecked(false);
                fragment.ivOrder.setChecked(false);
                fragment.ivReturn.setChecked(false);
                fragment.ivMember.setChecked(false);
                fragment.ivSupply.setChecked(false);
                fragment.ivData.setChecked(false);
                fragment.ivTransfer.setChecked(true);
                fragment.ivSetting.setChecked(false);
                fragment.postStockClick(false);
                fragment.postPurchaseClick(false);
                fragment.postSaleClick(false);
                fragment.postProdClick(false);
                fragment.postTransferClick(true);
                break;
            // Worker page, index 0, has no indicator of its own, so all eleven indicators are
            // unchecked and every poster gets false; no event is logged.
            case R.id.rb_worker:
                fragment.showFragment(fragment.fragments[0]);
                fragment.ivSale.setChecked(false);
                fragment.ivProd.setChecked(false);
                fragment.ivPurchase.setChecked(false);
                fragment.ivStock.setChecked(false);
                fragment.ivOrder.setChecked(false);
                fragment.ivReturn.setChecked(false);
                fragment.ivMember.setChecked(false);
                fragment.ivSupply.setChecked(false);
                fragment.ivTransfer.setChecked(false);
                fragment.ivData.setChecked(false);
                fragment.ivSetting.setChecked(false);
                fragment.postPurchaseClick(false);
                fragment.postStockClick(false);
                fragment.postSaleClick(false);
                fragment.postProdClick(false);
                fragment.postTransferClick(false);
                break;
            // Index 12 is the highest entry read. Like worker it checks no indicator; it calls
            // postReturnClick(false) inside the case and returns, so the call after the switch is
            // not repeated.
            case R.id.tv_power:
                fragment.showFragment(fragment.fragments[12]);
                fragment.ivSale.setChecked(false);
                fragment.ivProd.setChecked(false);
                fragment.ivPurchase.setChecked(false);
                fragment.ivStock.setChecked(false);
                fragment.ivOrder.setChecked(false);
                fragment.ivReturn.setChecked(false);
                fragment.ivMember.setChecked(false);
                fragment.ivSupply.setChecked(false);
                fragment.ivTransfer.setChecked(false);
                fragment.ivData.setChecked(false);
                fragment.ivSetting.setChecked(false);
                fragment.postReturnClick(false);
                fragment.postStockClick(false);
                fragment.postPurchaseClick(false);
                fragment.postSaleClick(false);
                fragment.postProdClick(false);
                fragment.postTransferClick(false);
                return;
            // Any other id returns at once, leaving the shown page, indicators and posters as they
            // were.
            default:
                return;
        }
        // Only cases that break reach this call. It clears the return poster for every tab except
        // return and tv_power, which handle it themselves and return early.
        fragment.postReturnClick(false);
    }
}
