/*
 * Holds a page title and a page message as LiveData that outlive configuration changes; the fields
 * are package-private, so classes in this package read and post them directly.
 */
package com.quarotro.wholesale.page.sale;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SaleViewModel extends ViewModel {
    MutableLiveData<String> pageTitle = new MutableLiveData<>();
    MutableLiveData<String> pageMessage = new MutableLiveData<>();
}
