/*
 * Member management page: it lists a merchant's members page by page, together with summary
 * totals, and lets the user filter by name, level, staff member, date range and one of four sort
 * columns. Each filter lives in a string field, and loadMembers sends all of them with pageNo and
 * pageSize to ShopPresenter. Answers return through onPresenterResult and are told apart by API
 * code: 200 for the member page, 201 for name suggestions, 202 for levels, 233 for a delete and
 * 147 for staff search through WholesalePresenter. onMemberListLoaded decides whether a page
 * replaces memberRecords or is appended to it. Three popups (suggestions, staff and level) hang
 * off the filter bar and close when the page is hidden.
 */
package com.quarotro.wholesale.page.member;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.SearchStaffListAdapter;
import com.quarotro.wholesale.adapter.member.MemberAdapter;
import com.quarotro.wholesale.adapter.member.MemberOptionAdapter;
import com.quarotro.wholesale.adapter.member.MemberSearchAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.base.ShopSelectFragment;
import com.quarotro.wholesale.bean.LoginMenuBean;
import com.quarotro.wholesale.bean.MemberEntity;
import com.quarotro.wholesale.bean.MemberOptionBean;
import com.quarotro.wholesale.bean.MemberRecords;
import com.quarotro.wholesale.bean.MemberSearchBean;
import com.quarotro.wholesale.bean.StaffItemBean;
import com.quarotro.wholesale.contract.PaymentPresenter;
import com.quarotro.wholesale.contract.PaymentView;
import com.quarotro.wholesale.contract.ShopView;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.dialog.PopupUtils;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.presenter.ShopPresenter;
import com.quarotro.wholesale.presenter.WholesalePresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.page.member.dialog.AddMemberDialog;
import com.quarotro.wholesale.widget.ClearEditText;
import com.quarotro.wholesale.widget.CustomAvatarView;
import com.quarotro.wholesale.widget.CustomHorizontalScrollView;
import com.quarotro.wholesale.widget.DragProgressView;
import com.dou361.dialogui.DialogUIUtils;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.valnono.haide.lib_common.util.StringUtil;
import com.valnono.haide.lib_common.widget.refreshView.ProgressView;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Gets shop selection from ShopSelectFragment and receives presenter callbacks as both ShopView
 * and PaymentView.
 */
public class MemberManagementFragment extends ShopSelectFragment implements ShopView, PaymentView {
    /**
     * The staff and suggestion popups are built on their first showing, while the level popup is
     * built once in setupLevelWindow.
     */
    PopupWindow staffPopup, optionPopup,memberPopup;
    TextView noStaffView;
    RecyclerView staffRecyclerView;
    @BindView(R.id.ll_member)
    LinearLayout llMember;
    MemberAdapter memberAdapter;
    SearchStaffListAdapter staffListAdapter;
    MainViewModel viewModel;
    CustomAvatarView userHeadPortrait;
    @BindView(R.id.dragProgressView)
    DragProgressView dragProgressView;
    /**
     * Sent as the page size and also used to spot the last page in onMemberListLoaded.
     */
    private int pageSize=20;
    List<StaffItemBean> staffList;
    /**
     * The same list instance is handed to MemberAdapter, so clearing or appending here changes
     * what the adapter holds.
     */
    private List<MemberRecords> memberRecords = new ArrayList<>();
    /**
     * Page to request next; reloadMembers puts it back to 1.
     */
    int pageNo = 1;
    /**
     * Read from the member menu permissions in initListeners.
     */
    int deletePermission;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_add_amount)
    TextView tvAddAmount;
    @BindView(R.id.tv_add_consume_amount)
    TextView tvAddConsumeAmount;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_total_points)
    TextView tvTotalPoints;
    @BindView(R.id.tv_total_gift_amount)
    TextView tvTotalGiftAmount;
    @BindView(R.id.tv_total_accout)
    TextView tvTotalAccout;
    @BindView(R.id.iv_small_bell)
    ImageView ivSmallBell;
    @BindView(R.id.et_staff)
    ClearEditText etStaff;
    @BindView(R.id.et_member)
    ClearEditText etMember;
    @BindView(R.id.tv_member_level)
    CheckBox tvMemberLevel;
    @BindView(R.id.tv_consumption)
    CheckBox tvConsumption;
    @BindView(R.id.tv_recharge)
    CheckBox tvRecharge;
    @BindView(R.id.tv_balance)
    CheckBox tvBalance;
    @BindView(R.id.tv_integral)
    CheckBox tvIntegral;
    @BindView(R.id.tv_date_start)
    CheckBox tvDateStart;
    @BindView(R.id.tv_date_end)
    CheckBox tvDateEnd;
    @BindView(R.id.tv_query)
    TextView tvQuery;
    @BindView(R.id.tv_member_clear)
    TextView tvMemberClear;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rv_member)
    RefreshRecyclerView rvMember;
    @BindView(R.id.lin_shop)
    LinearLayout linShop;
    @BindView(R.id.tv_shop)
    CheckBox  tvShop;
    @BindView(R.id.tv_new_member)
    TextView tvNewMember;
    private int addPermission;
    /**
     * Current filter and sort values sent by loadMembers; the empty string is the cleared state
     * that 清除 restores.
     */
    String memberName = "", levelId = "", sortField = "", sortOrder = "", startDate = "", endDate = "", staffKeyword = "", staffId = "";
    private ShopPresenter presenter;
    private MemberSearchAdapter searchResultAdapter;
    private TextView tvTips;
    private PaymentPresenter staffPresenter;
    List<MemberSearchBean> searchResults;
    /**
     * Set by reloadMembers so the next member result replaces the list.
     */
    private boolean needRefresh = false;
    @BindView(R.id.not_any_record)
    LinearLayout notAnyRecord;
    @BindView(R.id.horItemScrollviewTitle)
    CustomHorizontalScrollView horItemScrollviewTitle;
    @BindView(R.id.horItemScrollviewView)
    CustomHorizontalScrollView horItemScrollviewView;
    @BindView(R.id.horItemScrollviewBottom)
    CustomHorizontalScrollView horItemScrollviewBottom;
    List<MemberOptionBean> optionList;
    MemberOptionAdapter optionAdapter;
    private TextView optionTipsView;
    private List<MemberOptionBean>memberLevels;
    /**
     * Index into memberRecords of the row removed when a delete succeeds. It must still match the
     * list when the answer arrives, because any reload in between shifts the rows.
     */
    int deletePosition = -1;
    /**
     * A non-zero value, read from the login permissions, locks the shop selector.
     */
    private int crossStoreMember=0;

    /**
     * Queued messages go to FragmentMessageCallback; onDestroyView removes any still pending, so
     * none are handled after the view is gone.
     */
    Handler handler = new Handler(new WeakReference<>(new FragmentMessageCallback(this)).get());

    @SuppressLint("WrongConstant")
    private void showStaffList() {
        // Any exception while binding the staff list is printed and the popup is left as it was.
        try {
            // Nothing to show until a staff search (API 147) has filled staffList.
            if (staffList == null ) {
                return;
            }
            noStaffView.setVisibility(View.GONE);
            staffRecyclerView.setVisibility(View.VISIBLE);
            // The first call builds the adapter and the layout manager. Later calls only swap the
            // data, so the click listener is attached once.
            if (staffListAdapter == null) {
                LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                manager.setOrientation(RecyclerView.VERTICAL);
                staffListAdapter = new SearchStaffListAdapter(getActivity(), staffList);
                manager.setSmoothScrollbarEnabled(true);
                staffRecyclerView.setNestedScrollingEnabled(false);
                staffRecyclerView.setHasFixedSize(true);
                staffRecyclerView.setLayoutManager(manager);
                staffRecyclerView.setAdapter(staffListAdapter);
                staffListAdapter.setOnStaffClickListener(new StaffSelectListener(this));
            } else {
                staffListAdapter.setDatas(staffList);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    final void loadMembers() {
        // merchantId comes from the base class and is sent as a string; the answer arrives as API
        // 200.
        presenter.listMembers(getContext(), pageNo, pageSize,
                memberName, levelId, sortField, sortOrder,
                merchantId+"", startDate, endDate, staffId);
    }

    private void loadShopInfo() {
        // Asks for the member levels; the answer arrives as API 202 and fills the level popup.
        presenter.listMemberOptions(context);
    }

    final void loadMemberSuggestions() {
        // Asks for name suggestions matching memberName; the answer arrives as API 201.
        presenter.searchMember(context, memberName);
    }

    private void loadStaffList() {
        if (presenter != null){
            // Searches staff of this merchant by staffKeyword; the answer arrives as API 147.
            staffPresenter.searchStaff(context, staffKeyword, merchantId+"");
        }
    }

    final void showMemberWindow() {
        // Built once: the suggestion list and its adapter created here are the ones that API 201
        // and resetSearch later work on.
        if (memberPopup == null) {
            View searchWindow = LayoutInflater.from(getActivity()).inflate(R.layout.window_member, null);
            memberPopup = new PopupWindow(searchWindow, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // INPUT_METHOD_NEEDED keeps the soft keyboard usable for the search field while the
            // popup is open.
            memberPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            memberPopup.setOutsideTouchable(true);
            memberPopup.setOnDismissListener(new PopupDismissListener(this));
            searchResults = new ArrayList<>();
            searchResultAdapter = new MemberSearchAdapter(R.layout.item_window_product, searchResults);
            tvTips = (TextView) searchWindow.findViewById(R.id.tv_tips);
            RecyclerView recyclerView = (RecyclerView) searchWindow.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(searchResultAdapter);
            searchResultAdapter.setOnItemClickListener(new MemberSearchClickListener(this));
        }
        // Opens under the member search row and dims the page behind it to half opacity.
        memberPopup.showAsDropDown(llMember);
        setWindowAlpha(0.5f);
    }

    void showStaffWindow(View requestView) {
        if (staffPopup == null) {
            // The popup layout is inflated against the activity, so nothing is built without one.
            if (getActivity() == null) {
                return;
            }
            View searchWindow = getActivity().getLayoutInflater().inflate(R.layout.dialog_search_poup,
                    getActivity().findViewById(R.id.rl_search), false);
            noStaffView = (TextView) searchWindow.findViewById(R.id.tv_no_content);
            staffRecyclerView = (RecyclerView) searchWindow.findViewById(R.id.recycler_view);
            staffPopup = new PopupWindow();
            staffPopup.setContentView(searchWindow);
            staffPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            staffPopup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            staffPopup.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
            staffPopup.setOutsideTouchable(true);
            setWindowAlpha(0.5f);
            staffPopup.setOnDismissListener(new PopupAlphaResetListener(this));
        } else if (staffPopup.isShowing()) {
            return;
        } else {
            setWindowAlpha(0.5f);
        }
        // Placed to the right of the anchor and level with its top. For example, an anchor 200
        // wide and 40 high gives an x offset of 210 and a y offset of -40, which lifts the popup
        // from below the anchor to its top edge.
        staffPopup.showAsDropDown(requestView, requestView.getWidth() + 10, -requestView.getHeight());
    }

    void deleteMemberById(String memberId) {
        // The answer arrives as API 233, where deletePosition picks the row to drop.
        presenter.deleteMember(context,memberId);
    }
    /**
     * Three things empty the list before this page is appended: a finished pull-to-refresh, the
     * needRefresh flag set by reloadMembers, and a first page answered as page 1. Any other
     * result is appended, which is how later pages build up.
     */
    private void onMemberListLoaded(Bundle bundle) {
        // A pull-to-refresh that is still spinning means this answer is the refreshed first page,
        // so the old rows go.
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
            memberRecords.clear();
        }
        if(needRefresh){
            memberRecords.clear();
            needRefresh = false;
        }
        // Without a payload nothing is changed, but the footer is still released by
        // loadMoreComplete at the end.
        if(null != bundle && bundle.containsKey(ShopPresenter.TAG)){
            MemberEntity entity = (MemberEntity) bundle.getSerializable(ShopPresenter.TAG);
            if(entity != null) {
                MemberEntity.Obj obj=entity.getObj();
                if(obj!=null) {
                    // The member count is shown raw. The amounts go through
                    // StringUtil.formatAmountFen2Yuan, while points are shown without it.
                    tvTotalAccout.setText("合计 " + obj.getMemberCount());
                    tvAddConsumeAmount.setText(StringUtil.formatAmountFen2Yuan(obj.getAddupConsumeAmount() + ""));
                    tvAddAmount.setText(StringUtil.formatAmountFen2Yuan(obj.getAddupAmount() + ""));
                    tvTotalAmount.setText(StringUtil.formatAmountFen2Yuan(obj.getTotalAmount() + ""));
                    tvTotalPoints.setText(obj.getTotalPoints() + "");
                    tvTotalGiftAmount.setText(StringUtil.formatAmountFen2Yuan(obj.getGiveAmount() + ""));
                }else{
                    // A result with no summary object blanks every total, so figures from an
                    // earlier filter don't stay on screen.
                    tvAddConsumeAmount.setText("");
                    tvAddAmount.setText("");
                    tvTotalAmount.setText("");
                    tvTotalPoints.setText("");
                    tvTotalAccout.setText("");
                    tvTotalGiftAmount.setText("");
                }

                List<MemberRecords> tmpTakeout = entity.getRecords();
                // The list is replaced only when page 1 was asked for and the server also reports
                // page 1. For example, with pageNo 1 and currentPage 1 the rows are replaced; with
                // pageNo 3 they are appended.
                if (pageNo == 1 && entity.getCurrentPage() ==1) {
                    memberRecords.clear();
                }
                memberRecords.addAll(tmpTakeout);
                memberAdapter.setDatas(memberRecords);
                // An empty list swaps the list area for the no-record view; any rows swap it back.
                if (memberRecords.size() == 0) {
                    dragProgressView.setVisibility(View.GONE);
                    notAnyRecord.setVisibility(View.VISIBLE);
                } else {
                    dragProgressView.setVisibility(View.VISIBLE);
                    notAnyRecord.setVisibility(View.GONE);
                }
                // A short page after the first marks the end. With pageSize 20, a page 3 of 7 rows
                // calls loadMoreEnd and returns before loadMoreComplete. A short first page
                // doesn't end loading this way.
                if (tmpTakeout.size() < pageSize && pageNo!=1) {
                    rvMember.loadMoreEnd();
                    return;
                }
            }
        }
        // Reached for full pages, for a short first page and for answers with no payload; it lets
        // the list ask for more again.
        rvMember.loadMoreComplete();
    }

    // Searches staff by the typed keyword, or clears the staff filter when it is empty.
    final void onStaffKeywordChanged() {
        if (!TextUtils.isEmpty(staffKeyword)) {
            loadStaffList();
        } else {
            // An empty keyword drops the chosen staff member, so the next query isn't filtered by
            // someone no longer shown.
            staffId = "";
        }
    }

    private void setupMemberList() {
        // Footer shown while a further page loads; the is_bottom text replaces it after
        // loadMoreEnd.
        ProgressView progressView = new ProgressView(context);
        progressView.setIndicatorId(0);
        progressView.setIndicatorColor(ContextCompat.getColor(context, R.color.them_color));
        rvMember.setFootLoadingView(progressView);
        TextView tv = new TextView(context);
        tv.setText(getString(R.string.is_bottom));
        rvMember.setFootEndView(tv);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        rvMember.addItemDecoration(new SpaceItemDecoration(0,0));
        manager.setSmoothScrollbarEnabled(true);
        rvMember.setNestedScrollingEnabled(false);
        rvMember.setHasFixedSize(true);
        // memberRecords is handed over here, so the adapter and the loader share one list.
        memberAdapter = new MemberAdapter(getActivity(), memberRecords);
        rvMember.setHasFixedSize(true);
        rvMember.setLayoutManager(manager);
        rvMember.setAdapter(memberAdapter);
        swipeRefresh.setColorSchemeResources(R.color.them_color, R.color.them_color, R.color.them_color, R.color.them_color);
        // Member list scrolling is passed to HorizontalScrollSyncListener, and row scrolling
        // reported by the adapter goes to TitleScrollListener.
        rvMember.addOnScrollListener(new HorizontalScrollSyncListener(this));
        memberAdapter.setScrollListener(new TitleScrollListener(this));
        dragProgressView.setOnSlideCallback(new DragProgressListener(this));
        // The three horizontal scroll views are kept in step: scrolling the title or the bottom
        // row moves the body, and scrolling the body moves the title.
        horItemScrollviewTitle.setOnCustomScrollChangeListener(new ScrollSyncBodyListener(this));
        horItemScrollviewView.setOnCustomScrollChangeListener(new ScrollSyncTitleListener(this));
        horItemScrollviewBottom.setOnCustomScrollChangeListener(new ScrollSyncBodyListener(this));
    }

    private void setupLevelWindow() {
        View searchWindow = LayoutInflater.from(getActivity()).inflate(R.layout.window_member_option2, null);
        optionPopup = new PopupWindow(searchWindow, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Focusable, so a tap outside closes it and the level list takes touches before the page
        // does.
        optionPopup.setFocusable(true);
        optionPopup.setOutsideTouchable(true);
        optionPopup.setOnDismissListener(new LevelPopupDismissListener(this));
        // optionList backs the popup adapter, while memberLevels is a separate copy handed to
        // AddMemberDialog.
        optionList = new ArrayList<>();
        memberLevels=new ArrayList<>();
        optionAdapter = new MemberOptionAdapter(R.layout.item_window_product, optionList);
        // -1 means no level is highlighted; 清除 puts it back to this value.
        optionAdapter.setSelectedPosition(-1);
        optionTipsView = (TextView) searchWindow.findViewById(R.id.tv_tips);
        RecyclerView recyclerView = (RecyclerView) searchWindow.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(optionAdapter);
        optionAdapter.setOnItemClickListener(new MemberLevelSelectListener(this));
    }
    private void bindListeners() {
        // Needs memberAdapter, so setupMemberList must already have run.
        swipeRefresh.setOnRefreshListener(new RefreshListener(this));
        rvMember.setLoadMoreListener(new LoadMoreListenerImpl(this));
        etMember.addTextChangedListener(new MemberSearchWatcher(this));
        memberAdapter.setActionListener(new MemberItemClickListener(this));
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Any open popup is closed as soon as the page is hidden.
        resetOnInvisible();
    }

    /**
     * The search, staff and level popups belong to this page, so they close when it is hidden.
     */
    private void resetOnInvisible() {
        if (memberPopup != null && memberPopup.isShowing()) {
            memberPopup.dismiss();
        }
        if (staffPopup != null && staffPopup.isShowing()) {
            staffPopup.dismiss();
        }
        if (optionPopup != null && optionPopup.isShowing()) {
            optionPopup.dismiss();
        }
    }

    /**
     * A pick from the member or staff suggestions only fills the filter; the list reloads on 查询.
     * The soft keyboard of the search field is closed.
     */
    final void onPopupItemSelected() {
        hideKeyboard();
    }

    /**
     * Drops the member suggestions of the last search, so the next popup doesn't show them again.
     * The filters themselves are kept.
     */
    final void resetSearch() {
        // Both are created on the first showing of the suggestion popup, so before that there is
        // nothing to clear.
        if (searchResults != null && searchResultAdapter != null) {
            searchResults.clear();
            searchResultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Taken from the activity scope so this page sees the same login, store, setting and
        // notice data as the rest of the activity. It must be set before init, because
        // initListeners observes it.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        init();
    }

    @OnClick({R.id.lin_shop, R.id.tv_date_end, R.id.tv_date_start, R.id.tv_member_clear,
            R.id.tv_member_level, R.id.tv_new_member, R.id.tv_query})
    public void onClicks(View v) {
        switch (v.getId()) {
            case R.id.tv_member_level:
                // A fast second tap is ignored, so the popup isn't opened twice.
                if(BaseFragment.isFastDoubleClick()) return;
                // The checked state marks the level filter as open while its popup is shown.
                tvMemberLevel.setChecked(true);
                optionPopup.showAsDropDown(tvMemberLevel);
                setWindowAlpha(0.5f);
                break;
            case R.id.tv_new_member:
                // A value of 0 from the permissions allows adding. The dialog gets memberLevels so
                // it can offer levels, and it reports back through AddMemberCallback.
                if(addPermission==0) {
                    recordEvent("btn_user_add");
                    AddMemberDialog dialog = AddMemberDialog.newInstance();
                    dialog.setSaveListener(new AddMemberCallback(this));
                    dialog.setMemberLevels(memberLevels);
                    dialog.show(getParentFragmentManager(),"addMemberDialog");
                }else{
                    showCustomToast("没有新增会员权限");
                }
                break;
            case R.id.tv_date_start:
                if (BaseFragment.isFastDoubleClick()) {
                    return;
                }
                // The picker starts at the chosen start date, or at today in yyyy-MM-dd when none
                // is set. StringUtil.stringToLong can throw ParseException, which is only printed.
                tvDateStart.setChecked(true);
                try {
                    String defaultDate=startDate;
                    if(TextUtils.isEmpty(startDate)){
                        defaultDate=new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
                    }
                    DialogUIUtils.showDatePick(context, Gravity.CENTER, "选择日期", StringUtil.stringToLong(defaultDate, "yyyy-MM-dd"),
                            1, 0, new StartDateSelectListener(this)).show()
                            .setOnDismissListener(new DealerStartDismissListener(this));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_date_end:
                if (BaseFragment.isFastDoubleClick()) {
                    return;
                }
                // Same as the start date but for the end of the range, with its own select and
                // dismiss listeners.
                tvDateEnd.setChecked(true);
                try {
                    String defaultDate=endDate;
                    if(TextUtils.isEmpty(endDate)){
                        defaultDate=new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
                    }
                    DialogUIUtils.showDatePick(context, Gravity.CENTER, "选择日期", StringUtil.stringToLong(defaultDate, "yyyy-MM-dd"),
                            1, 0, new EndDateSelectListener(this)).show()
                            .setOnDismissListener(new EndDateDismissListener(this));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_query:
                if (!BaseFragment.isFastDoubleClick()) {
                    // 查询 is the point where the current filters take effect, always from page 1.
                    reloadMembers();
                }
                break;
            case R.id.lin_shop:
                // shops, popupWindow and popupWidth come from the base class. The shop list opens
                // to the left of the selector, anchored at its end, and an empty shop list shows a
                // toast instead.
                if(shops.size()!=0) {
                    tvShop.setChecked(true);
                    popupWindow.showAsDropDown(tvShop, -popupWidth, 0, Gravity.END);
                    PopupUtils.setWindowAlpha(getActivity().getWindow(), 0.5f);
                }else{
                    showCustomToast("请先创建目标店铺");
                }
                break;
            case R.id.tv_member_clear:
                // Every filter, the staff and member fields, the date labels, the sort boxes and
                // the level highlight go back to their defaults, and then the list reloads from
                // page 1.
                if (!BaseFragment.isFastDoubleClick()) {
                    hideKeyboard();
                    memberName = "";
                    levelId = "";
                    sortField = "";
                    sortOrder = "";
                    etStaff.setText("");
                    startDate = "";
                    endDate = "";
                    staffId = "";
                    tvDateStart.setText("起始日期");
                    tvDateEnd.setText("截止日期");
                    tvConsumption.setChecked(false);
                    tvRecharge.setChecked(false);
                    tvBalance.setChecked(false);
                    tvIntegral.setChecked(false);
                    optionAdapter.setSelectedPosition(-1);
                    optionAdapter.notifyDataSetChanged();
                    tvMemberLevel.setText("会员级别");
                    etMember.setText("");
                    reloadMembers();
                }
                break;
            default:
                break;
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_member_management2, container, false);
        // Binding must come first, since every @BindView field is null until it runs.
        ButterKnife.bind(this, v);
        // Both presenters report back to this page through onPresenterResult.
        presenter = new ShopPresenter(this);
        staffPresenter = new WholesalePresenter(this);
        return v;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending handler messages and any event bus registration are released together with the
        // view.
        handler.removeCallbacksAndMessages(null);
        EventBusHelper.unregisterIfPresent(this);
    }

    @Override
    public void onPresenterResult(int currentApi, int status, Bundle bundle) {
        super.onPresenterResult(currentApi, status, bundle);
        // Status 0 is a success, routed by API code. Any other status stops a pull-to-refresh and
        // shows the server's msg when there is one.
        switch (status) {
            case 0:
                switch (currentApi) {
                    // member levels
                    case 202:
                        if(null != bundle && bundle.containsKey(ShopPresenter.TAG)){
                            CommonRespBean response = (CommonRespBean) bundle.getSerializable(ShopPresenter.TAG);
                            if(response!=null) {
                                // The copy in memberLevels is filled before 全部 is inserted, so the
                                // dialog never sees that entry.
                                List<MemberOptionBean> levelList = (List<MemberOptionBean>) response.getData();
                                optionAdapter.setData(levelList);
                                memberLevels.clear();
                                memberLevels.addAll(levelList);
                                // The check reads optionList, the list the adapter was built with.
                                // A non-empty list gets 全部 with id -1 at the top, and an empty one
                                // shows the tip text instead.
                                if (optionList.size() == 0) {
                                    optionTipsView.setVisibility(View.VISIBLE);
                                } else {
                                    optionTipsView.setVisibility(View.GONE);
                                    MemberOptionBean option = new MemberOptionBean();
                                    option.setId(-1);
                                    option.setName("全部");
                                    optionAdapter.insert(0, option);
                                }
                            }
                        }
                        break;
                    // member list
                    case 200:
                        onMemberListLoaded(bundle);
                        break;
                    // member deleted
                    case 233:
                        // deletePosition of -1 means no row is chosen. Otherwise that row is
                        // removed locally, without reloading the page.
                        if(deletePosition>-1) {
                            showCustomToast("删除成功");
                            memberRecords.remove(deletePosition);
                            memberAdapter.setDatas(memberRecords);
                        }
                        break;
                    // member search suggestions
                    case 201:
                        if(null != bundle && bundle.containsKey(ShopPresenter.TAG)){
                            CommonRespBean response = (CommonRespBean) bundle.getSerializable(ShopPresenter.TAG);
                            if(response!=null) {
                                List<MemberSearchBean> searchList = (List<MemberSearchBean>) response.getData();
                                // An empty answer shows the no-match tip in the suggestion popup.
                                searchResultAdapter.setData(searchList);
                                if (searchList.size() == 0) {
                                    tvTips.setVisibility(View.VISIBLE);
                                } else {
                                    tvTips.setVisibility(View.GONE);
                                }
                            }
                        }
                        break;
                    // staff search results
                    case 147:
                        if (bundle != null && bundle.containsKey(WholesalePresenter.TAG)){
                            CommonRespBean response = (CommonRespBean) bundle.getSerializable(WholesalePresenter.TAG);
                            // noStaffView and staffRecyclerView exist only once showStaffWindow
                            // has built the staff popup.
                            staffList = (List<StaffItemBean>) response.getData();
                            if (staffList!= null && staffList.size() > 0){
                                noStaffView.setVisibility(View.GONE);
                                staffRecyclerView.setVisibility(View.VISIBLE);
                                showStaffList();
                            }else{
                                noStaffView.setVisibility(View.VISIBLE);
                                staffRecyclerView.setVisibility(View.GONE);
                            }
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                // Stops the spinner so a failed refresh doesn't hang. The list is left unchanged.
                swipeRefresh.setRefreshing(false);
                if(null != bundle && bundle.containsKey("msg")){
                    showCustomToast(bundle.getString("msg"));
                }
                break;
        }
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // The first page of members and the level list are requested together when the page
        // starts.
        loadMembers();
        loadShopInfo();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // setup comes from ShopSelectFragment and is given the view model and the shop checkbox.
        setup(true, viewModel, tvShop);
        viewModel.getLoginInfo().observe(getViewLifecycleOwner(), loginInfoBean -> {
            tvShopName.setText(loginInfoBean.getStoreName());
            // Permissions are read from the menu entry with id 7 only, and the loop stops at the
            // first match.
            for (LoginMenuBean bean : loginInfoBean.getMenuList()) {
                if (bean.getMenuId() == 7) {
                    LoginMenuBean.Perms perms = bean.getPerms();
                    addPermission = perms.getCatalogMemberAdd();
                    deletePermission= perms.getCatalogMemberDelete();
                    crossStoreMember = perms.getCrossStoreMember();
                    // When crossStoreMember is non-zero the shop selector is disabled and its
                    // background removed.
                    if(crossStoreMember != 0) {
                        linShop.setEnabled(false);
                        tvShop.setBackground(null);
                    }
                    break;
                }
            }

        });
        viewModel.getStoreDetail().observe(getViewLifecycleOwner(), storeDetialEntity -> tvShopName.setText(storeDetialEntity.getStoreName()));
        // Any change in settings loads the level list again.
        viewModel.getSetting().observe(getViewLifecycleOwner(), settingEntity -> loadShopInfo());
        viewModel.getNotice().observe(getViewLifecycleOwner(), s -> {
            // A notice carrying this class's name reloads the members from page 1.
            if(s.equals("MemberManagementFragment")){
                reloadMembers();
            }
        });
        // Each sort checkbox has its own listener for one sort column.
        tvConsumption.setOnCheckedChangeListener(new SortByConsumeAmountListener(this));
        tvRecharge.setOnCheckedChangeListener(new SortByAddupAmountListener(this));
        tvBalance.setOnCheckedChangeListener(new SortByTotalAmountListener(this));
        tvIntegral.setOnCheckedChangeListener(new SortByTotalPointsListener(this));
        // Typing in the staff field is handled by SearchTextWatcher.
        etStaff.addTextChangedListener(new SearchTextWatcher(this));
        bindListeners();
    }

    @Override
    public void initViews() {
        super.initViews();
        // The member list is set up before the level popup; both must exist before bindListeners
        // and the first API 202 answer use them.
        setupMemberList();
        setupLevelWindow();
    }

    /**
     * Reloads the members: it goes back to page 1 and sets needRefresh so the next result replaces
     * the list instead of being appended to it.
     */
    public void reloadMembers(){
        // The flag is set before the request because the answer comes back later through
        // onMemberListLoaded.
        needRefresh = true;
        pageNo = 1;
        loadMembers();
    }
}
