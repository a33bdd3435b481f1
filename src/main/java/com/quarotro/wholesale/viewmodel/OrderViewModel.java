/*
 * Holds one order entity for observers. The holder is created on the first getOrderData call and
 * exposed only as read-only LiveData; this class declares no setter for it.
 */
package com.quarotro.wholesale.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quarotro.wholesale.bean.GetOrderEntity;

public class OrderViewModel  extends ViewModel {

    /**
     * Null until getOrderData first runs.
     */
    private MutableLiveData<GetOrderEntity> orderData;

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public LiveData<GetOrderEntity> getOrderData() {
        if (orderData==null){
            orderData=new MutableLiveData<>();

        }
        return orderData;
    }
}
