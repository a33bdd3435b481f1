/*
 * Lifecycle ViewModel that holds one private MutableLiveData of String, created empty.
 */
package com.quarotro.wholesale.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ParentPageViewModel extends ViewModel {

    private MutableLiveData<String> placeholder=new MutableLiveData<>();

}
