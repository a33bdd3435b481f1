/*
 * Sets up the SMS settings screen: onCreateView inflates its layout and binds the view fields, and
 * initViews prepares the record list. onActivityCreated hands over to the base class's init().
 * initRecyclerView gives the RefreshRecyclerView a loading footer, an end footer, a vertical
 * LinearLayoutManager and an adapter built over smsList. onDestroyView releases the event bus
 * registration. Nothing here loads data into smsList.
 */
package com.quarotro.wholesale.page.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.store.SmsSettingsAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.SmsSettingsBean;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.widget.ClearEditText;
import com.valnono.haide.lib_common.widget.refreshView.ProgressView;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 短信设置
 */
public class SmsSettingsFragment extends BaseFragment {

    /**
     * Package-private rather than private because SmsSettingsFragment_ViewBinding assigns these
     * fields directly from the same package.
     */
    TextView tvSendingTime;
    ClearEditText etMobile;
    TextView tvQuery;
    TextView tvEliminate;
    TextView tvPurchase;
    TextView tvSettings;
    TextView tvAvailableSms;
    RefreshRecyclerView rvMember;
    SwipeRefreshLayout swipeRefresh;
    LinearLayout notAnyRecord;
    private SmsSettingsAdapter adapter;
    /**
     * The adapter is built over this list in initRecyclerView, so it must be non-null before then;
     * it starts empty.
     */
    private List<SmsSettingsBean> smsList = new ArrayList<>();

    public SmsSettingsFragment() {

    }

    /**
     * Must run after binding, because it dereferences rvMember and swipeRefresh; it is reached
     * through initViews, not onCreateView.
     */
    private void initRecyclerView() {
        //进度条
        ProgressView footLoadingView = new ProgressView(context);
        footLoadingView.setIndicatorId(0);
        footLoadingView.setIndicatorColor(ContextCompat.getColor(context, R.color.them_color));
        // The loading footer shows while a load-more page is pending; the end footer below
        // replaces it once the list reports no more pages.
        rvMember.setFootLoadingView(footLoadingView);

        TextView footEndView = new TextView(context);
        footEndView.setText(getString(R.string.is_bottom));
        rvMember.setFootEndView(footEndView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMember.addItemDecoration(new SpaceItemDecoration(0, 0));
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        rvMember.setNestedScrollingEnabled(false);
        rvMember.setHasFixedSize(true);
        // Item rows use the item_sms_settings layout.
        adapter = new SmsSettingsAdapter(R.layout.item_sms_settings, smsList);
        rvMember.setHasFixedSize(true);
        rvMember.setLayoutManager(linearLayoutManager);
        rvMember.setAdapter(adapter);

        // The same colour four times keeps the refresh spinner in one colour instead of cycling.
        swipeRefresh.setColorSchemeResources(R.color.them_color, R.color.them_color, R.color.them_color, R.color.them_color);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sms_settings, container, false);
        // ButterKnife.bind finds SmsSettingsFragment_ViewBinding for this class and fills the view
        // fields from the inflated root, so the fields are usable only after this call.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // super.onActivityCreated runs first so the fragment is attached to its activity before
        // init() touches views and context.
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the view teardown completes before the fragment is passed to
        // EventBusHelper.unregisterIfPresent.
        EventBusHelper.unregisterIfPresent(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        // super.initViews runs before the list setup, keeping the base class's view preparation
        // first.
        initRecyclerView();
    }
}
