/*
 * Gives the left filter list single-choice behaviour: clicking an entry unchecks all items, checks
 * this one, redraws the list and reports the new filter to the optional listener.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;

import com.quarotro.wholesale.bean.ProductFliterEntity;

class StockPdLeftClickListener implements View.OnClickListener  {

    final StockPdSelectLeftAdapter adapter;
    final ProductFliterEntity entity;

    StockPdLeftClickListener(StockPdSelectLeftAdapter adapter,ProductFliterEntity entity){
        this.adapter=adapter;
        this.entity=entity;
    }
    @Override
    public void onClick(View v) {
        // Clicking the entry that is already checked returns early, so there is no redraw and no
        // duplicate callback.
        if (entity.isChecked()){
            return;
        }
        for (ProductFliterEntity item : adapter.items) {
            item.setChecked(false);
        }
        entity.setChecked(true);
        adapter.notifyDataSetChanged();
        if (adapter.listener != null) {
            adapter.listener.onFilterSelected(entity);
        }
    }

}
