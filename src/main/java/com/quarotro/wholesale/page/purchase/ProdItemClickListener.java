/*
 * Receives child item clicks from a grouped list on the fragment's behalf and does nothing with
 * them; group and child positions go unused.
 */
package com.quarotro.wholesale.page.purchase;

import android.view.View;

import com.quarotro.wholesale.adapter.GroupAdapter.ChildItemClickListener;

class ProdItemClickListener implements ChildItemClickListener {
    final ProdPurchcseFragment fragment;
    ProdItemClickListener(ProdPurchcseFragment fragment) { this.fragment = fragment; }

    @Override public void onChildItemClick(View view, int groupPosition, int childPosition) { }



}
