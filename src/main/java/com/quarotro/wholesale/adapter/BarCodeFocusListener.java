/*
 * Tints a barcode row's size field while it holds focus and listens to its text only then, using
 * the adapter's context to look up both colours.
 */
package com.quarotro.wholesale.adapter;

import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;

class BarCodeFocusListener implements View.OnFocusChangeListener {

    final BarCodeItemAdapter adapter;
    final BarCodeItemAdapter.ItemHolder holder;
    final TextWatcher watcher;

    BarCodeFocusListener(BarCodeItemAdapter adapter,BarCodeItemAdapter.ItemHolder holder,TextWatcher watcher){
        this.adapter=adapter;
        this.holder=holder;
        this.watcher=watcher;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            holder.tvProdSize.setBackgroundColor(ContextCompat.getColor(adapter.context, R.color.item_table_gray));
            // The watcher is attached only while this field is focused, so text changes made while
            // it is unfocused, such as setText calls, are not reported to it.
            holder.tvProdSize.addTextChangedListener(watcher);
        }else {
            holder.tvProdSize.setBackgroundColor(ContextCompat.getColor(adapter.context, R.color.white));
            holder.tvProdSize.removeTextChangedListener(watcher);
        }
    }

}
