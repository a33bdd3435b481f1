/*
 * Attaches the row's TextWatcher to tvCodeNum only while that field has focus, and detaches it
 * when focus leaves. Text set on the field while it lacks focus is therefore never seen by the
 * watcher.
 */
package com.quarotro.wholesale.adapter;

import android.text.TextWatcher;
import android.view.View;

class ProductCodeFocusListener implements View.OnFocusChangeListener {
        final ProductCodeListAdapter adapter;
        final ProductCodeListAdapter.ItemHolder holder;
        final TextWatcher watcher;

        ProductCodeFocusListener(ProductCodeListAdapter adapter, ProductCodeListAdapter.ItemHolder holder, TextWatcher watcher) {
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
