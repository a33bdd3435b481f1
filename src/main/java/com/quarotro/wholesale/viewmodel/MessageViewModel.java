/*
 * Carries one message string from setMessage to observers of getMessage; setMessage uses setValue,
 * so it must be called on the main thread.
 */
package com.quarotro.wholesale.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class MessageViewModel extends ViewModel {

    private MutableLiveData<String> message=new MutableLiveData<>();


    public void setMessage(String msg){

        message.setValue(msg);
    }

    public LiveData<String> getMessage(){
        return message;
    }

}
