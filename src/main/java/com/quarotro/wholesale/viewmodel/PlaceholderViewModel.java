package com.quarotro.wholesale.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class PlaceholderViewModel extends ViewModel {

    private MutableLiveData<String> placeholder=new MutableLiveData<>();

}
