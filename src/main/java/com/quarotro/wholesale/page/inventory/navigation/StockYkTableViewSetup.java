/*
 * Wires up the detail dialog once it is created. It stores the dialog and its views on the
 * fragment, attaches the search, refresh, checkbox and button listeners, loads the details, and
 * sets the checkbox from the fragment's detail type. The listeners receive this setup object
 * rather than the fragment.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.base.BaseFragment;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

class StockYkTableViewSetup implements DialogHelper.ResultListener {
    final StockYkTableFragment fragment;
    StockYkTableViewSetup(StockYkTableFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onResult(BindViewHolder holder, TDialog dialog) {
        // The fragment keeps the dialog and every view it uses, so later loads and total updates
        // can reach them after this callback returns.
        fragment.detailDialog = dialog;
        fragment.searchEdit = holder.itemView.findViewById(R.id.et_prod);
        fragment.detailCheck =  holder.itemView.findViewById(R.id.check_box_mul);

        fragment.detailSummaryLayout = (LinearLayout) holder.itemView.findViewById(R.id.lin_bottom_total);//底部统计栏
        fragment.tvDetailAfterTotal = (TextView) holder.itemView.findViewById(R.id.tv_total_after);
        fragment.tvDetailBeforeTotal = (TextView) holder.itemView.findViewById(R.id.tv_total_before);
        fragment.tvDetailDiffTotal = (TextView) holder.itemView.findViewById(R.id.tv_total_num);
        // The small checkbox's touch area is enlarged by 20 through the BaseFragment helper,
        // making it easier to hit.
        BaseFragment.expandTouchArea(fragment.detailCheck, 20);

        fragment.tvOrderNo = (TextView) holder.itemView.findViewById(R.id.tv_stock_pd_num);
        fragment.detailEmptyLayout = (LinearLayout) holder.itemView.findViewById(R.id.notAnyRecord);
        fragment.detailRefresh = (SwipeRefreshLayout) holder.itemView.findViewById(R.id.swiperefresh);
        fragment.detailRecyclerView = (RefreshRecyclerView) holder.itemView.findViewById(R.id.stock_detial_list);
        // The listeners are attached only after every view field above has been assigned.
        fragment.searchEdit.addTextChangedListener(new StockYkSearchWatcher(this));
        fragment.detailRefresh.setColorSchemeResources(R.color.them_color,
                R.color.them_color, R.color.them_color, R.color.them_color);
        fragment.detailRefresh.setOnRefreshListener(new StockYkRefreshListener(this));
        // The details load right away, before the checkbox state is set.
        fragment.refreshDetails();
        // The box is checked only when detailType equals "1", and detailType must be non-null
        // here. The change listener is attached after setChecked, so setting this initial state
        // does not fire it.
        fragment.detailCheck.setChecked((fragment.detailType.equals("1"))?(true):(false));
        fragment.detailCheck.setOnCheckedChangeListener(new StockYkCheckedListener(this));
        // The search and clean buttons in the dialog layout each get their own listener, and both
        // are built from this setup object.
        holder.itemView.findViewById(R.id.tv_search).setOnClickListener(new StockYkClickListener(this));
        holder.itemView.findViewById(R.id.tv_clean).setOnClickListener(new StockYkClearListener(this));
    }
}
