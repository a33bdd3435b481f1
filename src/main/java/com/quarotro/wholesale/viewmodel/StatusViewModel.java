/*
 * Holds a status title, subtitle and loading flag for observers. Each setter writes with setValue,
 * so calls belong on the main thread.
 */
package com.quarotro.wholesale.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class StatusViewModel extends ViewModel {

    private MutableLiveData<String> title=new MutableLiveData<>();
    private MutableLiveData<String> subtitle=new MutableLiveData<>();
    /**
     * Boxed Boolean, so getLoading's value reads null until setLoading first runs.
     */
    private MutableLiveData<Boolean> loading=new MutableLiveData<>();

    public void setLoading(boolean value){
        loading.setValue(value);
    }

    public void setTitle(String text){
        title.setValue(text);
    }

    public void setSubtitle(String text){
        subtitle.setValue(text);
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<String> getTitle() {
        return title;
    }

    public LiveData<String> getSubtitle() {
        return subtitle;
    }
}
