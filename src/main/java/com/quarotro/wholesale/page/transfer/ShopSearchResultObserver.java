/*
 * Rebuilds the fragment's list of candidate transfer shops from a shop-search result and selects
 * one of them. The filter keeps shops whose merchant id differs from the fragment's own
 * merchantId, is non-zero, and whose state is 0. When no target has been chosen yet, marked by a
 * targetMerchantId of -1, the first kept shop becomes the target and a product page is requested.
 * The loop then finds the target's position, highlights it in the adapter, and copies its merchant
 * and store names into the fragment.
 */
package com.quarotro.wholesale.page.transfer;

import androidx.lifecycle.Observer;

import com.quarotro.wholesale.bean.ShopSearchBean;

import java.util.List;

class ShopSearchResultObserver implements Observer<List<ShopSearchBean>> {
    final ProdTransferFragment fragment;

    ShopSearchResultObserver(ProdTransferFragment fragment ){
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<ShopSearchBean> shopSearchBeans) {
        // A null result leaves the list, the selection and the adapter as they were.
        if(shopSearchBeans!=null){
            fragment.shopList.clear();
            // keep only other active shops with a valid merchant id
            for (ShopSearchBean shopSearchBean : shopSearchBeans) {
                if(fragment.merchantId!=shopSearchBean.getMerchantId()&&shopSearchBean.getMerchantId()!=0&&shopSearchBean.getState()==0){
                    fragment.shopList.add(shopSearchBean);
                }
            }
            // With no eligible shops, the target fields keep their previous values.
            if(fragment.shopList==null||fragment.shopList.size()==0){
                return;
            }
            fragment.shopIndex = 0;
            if(fragment.targetMerchantId==-1){
                fragment.targetMerchantId = fragment.shopList.get(0).getMerchantId();
                fragment.requestProdPage();
            }
            boolean isShow=false;
            // shopIndex counts shops skipped before the match; a target in the third slot leaves
            // shopIndex at 2, which indexes that same shop below.
            for (ShopSearchBean shopInfo : fragment.shopList) {
                if(fragment.targetMerchantId!=shopInfo.getMerchantId()){
                    fragment.shopIndex++;
                }else {
                    isShow=true;
                    ShopSearchBean data=fragment.shopList.get(fragment.shopIndex);
                    fragment.checkShop.setText(data.getStoreName());
                    fragment.shopAdapter.setSelectedPosition(fragment.shopIndex);
                    fragment.targetMerchantId =data.getMerchantId();
                    fragment.targetMerchantName =data.getMerchantName();
                    fragment.targetStoreName =data.getStoreName();
                    fragment.checkShop.setText(data.getStoreName());
                    break;
                }
            }
            // A target absent from the kept shops clears the adapter's highlight by passing -1.
            if(!isShow){
                fragment.shopAdapter.setSelectedPosition(-1);
            }
            fragment.shopAdapter.notifyDataSetChanged();
        }
    }
}
