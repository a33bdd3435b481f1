/*
 * Forwards a click on a right-side filter row to the adapter's listener with that row's bean; the
 * click is ignored when no listener has been set.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;

import com.quarotro.wholesale.bean.FliterItemBean;

class StockPdRightClickListener implements View.OnClickListener {

    final StockPdSelectRightAdapter adapter;
    final FliterItemBean bean;

    StockPdRightClickListener(StockPdSelectRightAdapter adapter,FliterItemBean bean){
        this.adapter=adapter;
        this.bean=bean;
    }


    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(bean);
        }
    }

}
