/*
 * Same capture as the first token: a Gson TypeToken subclass for List<BarCodePrintBean> that holds
 * its MainActivity.
 */
package com.quarotro.wholesale.page.main;

import com.quarotro.wholesale.bean.BarCodePrintBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

 class BarCodeListTypeTokenTwo extends TypeToken<List<BarCodePrintBean>> {
    final MainActivity activity;
    BarCodeListTypeTokenTwo(MainActivity activity) {
        this.activity = activity;
    }
}
