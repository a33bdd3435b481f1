/*
 * State for the product-sale screen: a product list, a member, a sales order and a message string,
 * each in its own LiveData. The list, member and order holders are created on first access, so
 * their getters and setSalesOrder check for null before use. Only message is created eagerly.
 * Observers receive read-only LiveData.
 */
package com.quarotro.wholesale.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quarotro.wholesale.bean.MemberDataBean;
import com.quarotro.wholesale.bean.SaleProductListEntity;
import com.quarotro.wholesale.bean.SalesGetOrderEntity;

import java.util.List;

public class SaleProductViewModel extends ViewModel {

    /**
     * Created lazily, like member and salesOrder, so it is null until getProductList runs.
     */
    private MutableLiveData<List<SaleProductListEntity.RecordsBean>> productList;
    private MutableLiveData<MemberDataBean> member;

    private MutableLiveData<String> message=new MutableLiveData<>();
    private MutableLiveData<SalesGetOrderEntity> salesOrder;

    public void setSalesOrder(SalesGetOrderEntity salesOrder) {
        // Creates the holder if no getter has done so yet, so a value set before anyone observes
        // still reaches later observers of getSalesOrder.
        if (this.salesOrder==null){
            this.salesOrder=new MutableLiveData<>();
        }
        this.salesOrder.setValue(salesOrder);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    /**
     * message is created eagerly, so no null check is needed before setValue.
     */
    public void setMessage(String message) {
        this.message.setValue(message);
    }

    public LiveData<MemberDataBean> getMember() {
        if (member==null){
            member=new MutableLiveData<>();
        }
        return member;
    }

    public LiveData<List<SaleProductListEntity.RecordsBean>> getProductList() {
        if (productList==null){
            productList=new MutableLiveData<>();
        }
        return productList;
    }

    public LiveData<SalesGetOrderEntity> getSalesOrder() {
        if (salesOrder==null){
            salesOrder=new MutableLiveData<>();
        }
        return salesOrder;
    }

    public LiveData<String> getMessage() {
        return message;
    }
}
