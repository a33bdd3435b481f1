/*
 * Handles the reply to a request made from AddShopFragment. On success it parses the JSON body
 * into a CommonRespBean and stores the data value in the fragment's logoPic field. On error it
 * shows the message to the user as a toast.
 */
package com.quarotro.wholesale.page.settings.shop;

import android.content.Context;

import com.quarotro.wholesale.http.CommonObserver;
import com.google.gson.Gson;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.io.IOException;

import okhttp3.ResponseBody;

class AddShopRequestObserver extends CommonObserver<ResponseBody> {
    final AddShopFragment fragment;

    AddShopRequestObserver(AddShopFragment fragment, Context context, String loadMessage) {
        super(context, loadMessage);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(ResponseBody body) {
        try {
            // An OkHttp response body can be read only once, and string() consumes it.
            String json = body.string();
            Gson gson = new Gson();
            CommonRespBean commonRespBean = gson.fromJson(json, CommonRespBean.class);
            // The data value must be a String, or this cast throws a ClassCastException.
            fragment.logoPic = (String) commonRespBean.getData();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onError(String message) {
        fragment.showCustomToast(message);
    }
}
