/*
 * Opens the detail for a tapped expenditure record by building an ExpenditureDetialBean from that
 * record and handing it to the shared view model.
 */
package com.quarotro.wholesale.page.statistics;

import android.view.View;

import com.quarotro.wholesale.bean.ExpendListBean;
import com.quarotro.wholesale.bean.ExpenditureDetialBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class ExpenditureRecordClickListener implements BaseItemAdapter.ItemClickListener {
  final ExpenditureSummaryFragment fragment;

  ExpenditureRecordClickListener(ExpenditureSummaryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(View view, int position) {
    fragment.recordEvent("btn_pay_details_search");//支出明细
        // The position indexes fragment.records directly, so the adapter's rows must mirror that
        // list.
        ExpendListBean.RecordsBean recordsBean = fragment.records.get(position);
        ExpenditureDetialBean bean = new ExpenditureDetialBean();
        bean.setExpendOrderNo(recordsBean.getExpendOrderNo());
        // myShop is true only when the record's merchant id matches the fragment's merchantId.
        bean.setMyShop(recordsBean.getMerchantId()==fragment.merchantId);
        fragment.viewModel.setExpenditureDetail(bean);
  }
}
