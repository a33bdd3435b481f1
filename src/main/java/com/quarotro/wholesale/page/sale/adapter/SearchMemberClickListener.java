/*
 * Passes a tapped member row to the adapter's listener; the listener is called without a null
 * check, so it must be set before any row can be tapped.
 */
package com.quarotro.wholesale.page.sale.adapter;

import android.view.View;

import com.quarotro.wholesale.bean.MemberDataBean;

class SearchMemberClickListener implements View.OnClickListener {
  final SearchMemberListAdapter adapter;

  final MemberDataBean bean;

  SearchMemberClickListener(SearchMemberListAdapter adapter, MemberDataBean bean) {
    this.adapter = adapter;
    this.bean = bean;
  }

  @Override
  public void onClick(View v) {
    this.adapter.listener.onItemClick(this.bean);
  }
}
