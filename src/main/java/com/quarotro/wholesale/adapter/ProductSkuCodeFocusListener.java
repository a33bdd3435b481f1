/*
 * Keeps the row's TextWatcher on tvCodeNum only while that field has focus, adding it on focus
 * gain and removing it on focus loss. Edits made while the field is unfocused are therefore not
 * seen by the watcher.
 */
package com.quarotro.wholesale.adapter;

import android.text.TextWatcher;
import android.view.View;

class ProductSkuCodeFocusListener implements View.OnFocusChangeListener {
        final ProductSkuCodeListAdapter adapter;
        final ProductSkuCodeListAdapter.ItemHolder holder;
        final TextWatcher watcher;

        ProductSkuCodeFocusListener(ProductSkuCodeListAdapter adapter, ProductSkuCodeListAdapter.ItemHolder holder, TextWatcher watcher) {
            this.adapter = adapter;
            this.holder = holder;
            this.watcher = watcher;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                holder.tvCodeNum.addTextChangedListener(watcher);
            } else {
                holder.tvCodeNum.removeTextChangedListener(watcher);
            }
        }
    }
