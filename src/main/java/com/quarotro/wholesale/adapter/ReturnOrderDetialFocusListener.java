/*
 * Attaches a TextWatcher to a sales return detail row's tvCodeNum only while the watched view
 * holds focus, and removes it when focus leaves. Text set on that field while it is unfocused,
 * such as during binding, therefore does not reach the watcher.
 */
package com.quarotro.wholesale.adapter;

import android.text.TextWatcher;
import android.view.View;

/**
 * 销售退货详情焦点监听
 */
class ReturnOrderDetialFocusListener implements View.OnFocusChangeListener {
    final ReturnOrderDetialListAdapter adapter;

    final ReturnOrderDetialListAdapter.ItemHolder holder;

    final TextWatcher watcher;

    ReturnOrderDetialFocusListener(ReturnOrderDetialListAdapter adapter, ReturnOrderDetialListAdapter.ItemHolder holder, TextWatcher watcher) {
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
