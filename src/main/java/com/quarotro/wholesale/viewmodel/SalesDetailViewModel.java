/*
 * State for the sales detail screen: a sales order, a list of pending SKU attributes and a single
 * pending one, a sale record, an SKU attribute, a ready flag and a member. Each holder is created
 * on the first call to its getter. Every getter except getSaleRecord returns the MutableLiveData
 * itself, and there are no setters, so callers set values through the getters. pendingSkuAttr and
 * skuAttr share a type but are separate holders, so a value set on one never reaches observers of
 * the other.
 */
package com.quarotro.wholesale.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quarotro.wholesale.bean.MemberDataBean;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.bean.SaleOrderEntity;
import com.quarotro.wholesale.bean.SalesGetOrderEntity;

import java.util.List;

public class SalesDetailViewModel extends ViewModel {

    private MutableLiveData<SalesGetOrderEntity> salesOrder;
    private MutableLiveData<List<ProductInfoListBean.ToPendSkuAttrsBean>> pendingSkuAttrs;
    private MutableLiveData<ProductInfoListBean.ToPendSkuAttrsBean> pendingSkuAttr;
    private MutableLiveData<SaleOrderEntity.RecordsBean> saleRecord;
    private MutableLiveData<ProductInfoListBean.ToPendSkuAttrsBean> skuAttr;
    /**
     * Boxed Boolean: before any value is set, getValue returns null rather than false, so readers
     * must treat null as not yet set.
     */
    private MutableLiveData<Boolean> ready;
    private MutableLiveData<MemberDataBean> member;

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public MutableLiveData<Boolean> getReady() {
        if (ready==null){
            ready=new MutableLiveData<>();
        }
        return ready;
    }

    public MutableLiveData<MemberDataBean> getMember() {
        if (member==null){
            member=new MutableLiveData<>();
        }
        return member;
    }

    public MutableLiveData<List<ProductInfoListBean.ToPendSkuAttrsBean>> getPendingSkuAttrs() {
        if (pendingSkuAttrs==null){
            pendingSkuAttrs=new MutableLiveData<>();
        }
        return pendingSkuAttrs;
    }

    public MutableLiveData<ProductInfoListBean.ToPendSkuAttrsBean> getPendingSkuAttr() {
        if (pendingSkuAttr==null){
            pendingSkuAttr=new MutableLiveData<>();
        }
        return pendingSkuAttr;
    }

    public MutableLiveData<ProductInfoListBean.ToPendSkuAttrsBean> getSkuAttr() {
        if (skuAttr==null){
            skuAttr=new MutableLiveData<>();
        }

        return skuAttr;
    }

    /**
     * The only getter here typed as read-only LiveData rather than the mutable holder.
     */
    public LiveData<SaleOrderEntity.RecordsBean> getSaleRecord() {
        if (saleRecord==null){
            saleRecord=new MutableLiveData<>();
        }
        return saleRecord;
    }

    public MutableLiveData<SalesGetOrderEntity> getSalesOrder() {
        if (salesOrder==null){

            salesOrder=new MutableLiveData<>();
        }
        return salesOrder;
    }
}
