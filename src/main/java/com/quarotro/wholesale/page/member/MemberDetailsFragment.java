/*
 * Shows one member's details. It reads the member id from its arguments, requests the member
 * through ShopPresenter, and fills the name, balance, points, consumption and a horizontal level
 * list when result 206 arrives. Four child pages (points records, balance details, purchased goods
 * and historical orders) are added to one container, and a radio group listener is set on their
 * tabs. Two operation-type popups and the edit, recharge and points dialogs open from button
 * clicks. The member is reloaded after a save, a sale or return event, or a setting change.
 * Permission flags from the login info gate editing, recharging and changing points.
 */
package com.quarotro.wholesale.page.member;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.member.MemberLevelAdapter;
import com.quarotro.wholesale.adapter.member.OperateTypeAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.LoginMenuBean;
import com.quarotro.wholesale.bean.MemberDetailBean;
import com.quarotro.wholesale.bean.MemberLevelBean;
import com.quarotro.wholesale.bean.OperateTypeBean;
import com.quarotro.wholesale.contract.ShopView;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.presenter.ShopPresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.viewmodel.StatusViewModel;
import com.quarotro.wholesale.page.member.details.BalanceDetailsFragment;
import com.quarotro.wholesale.page.member.details.HistoricalOrdersFragment;
import com.quarotro.wholesale.page.member.details.IntegralRecordFragment;
import com.quarotro.wholesale.page.member.details.PurchasedGoodsFragment;
import com.quarotro.wholesale.page.member.dialog.MemberEditorDialog;
import com.quarotro.wholesale.page.member.dialog.MemberRechargeDialog;
import com.quarotro.wholesale.widget.ClearEditText;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Built as a ShopView, so the ShopPresenter created in onCreateView is given this fragment and
 * reports back through onPresenterResult.
 */
public class MemberDetailsFragment extends BaseFragment implements ShopView {
    @BindView(R.id.fragmentContainerView)
    FragmentContainerView fragmentContainerView;
    /**
     * Options of the points operation-type popup. They are built the first time that popup opens
     * and are null until then.
     */
    List<OperateTypeBean> pointsOperateTypes;
    /**
     * Amount operation-type popup, created on its first show and reused afterwards.
     */
    PopupWindow operateTypeWindow;
    OperateTypeAdapter operateTypeAdapter;
    /**
     * Options of the amount popup: an "all" entry with an empty id, followed by recharge,
     * consumption and refund.
     */
    List<OperateTypeBean> operateTypes;
    /**
     * Points operation-type popup, created on its first show and reused afterwards.
     */
    PopupWindow pointsOperateTypeWindow;
    OperateTypeAdapter pointsOperateTypeAdapter;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_member_editor)
    TextView tvMemberEditor;
    @BindView(R.id.tv_member_recharge)
    TextView tvMemberRecharge;
    @BindView(R.id.rb_member)
    RadioGroup rbMember;
    /**
     * Id of the shown member, read from the "memberId" argument in onCreate. It stays null without
     * arguments, and is passed to the presenter and to every child page.
     */
    String memberId;
    @BindView(R.id.tv_operate_type)
    TextView tvOperateType;
    @BindView(R.id.tv_operate_type2)
    TextView tvOperateType2;
    @BindView(R.id.rv_member_level)
    RecyclerView rvMemberLevel;
    /**
     * Starts empty. The level adapter is built on this list in initViews, and level options arrive
     * later through setData.
     */
    private List<MemberLevelBean> memberLevels = new ArrayList<>();

    private MemberLevelAdapter memberLevelAdapter;
    /**
     * Last loaded member, set in the 206 case. While it is null, the edit and recharge buttons
     * open no dialog.
     */
    MemberDetailBean memberDetail;
    /**
     * Created in onCreateView, so anything that calls it must run after the view exists.
     */
    ShopPresenter presenter;
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;
    @BindView(R.id.iv_member_portrait)
    ImageView ivMemberPortrait;
    TextView tvLabel;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_total_points)
    TextView tvTotalPoints;
    @BindView(R.id.tv_consumption)
    TextView tvConsumption;
    ClearEditText etSearch;
    @BindView(R.id.rb_integral_record)
    RadioButton rbIntegralRecord;
    @BindView(R.id.rb_balance_details)
    RadioButton rbBalanceDetails;
    @BindView(R.id.rb_purchased_goods)
    RadioButton rbPurchasedGoods;
    @BindView(R.id.rb_historical_orders)
    RadioButton rbHistoricalOrders;

    private MainViewModel appViewModel;
    StatusViewModel detailViewModel;

    /**
     * Cached in onActivityCreated from getChildFragmentManager().
     */
    FragmentManager childFragmentManager;

    /**
     * Copied from menu 7 of the login info. A value of 1 makes the matching button show a toast
     * and stop. They start at 0, so each action is allowed until login info with menu 7 arrives.
     */
    private int rechargePermission,updatePermission,pointsPermission;

    /**
     * Runs after either operation-type list closes, picked or not. The pick itself already went
     * to detailViewModel, so only the soft keyboard is closed here.
     */
    void onPopupDismissed() {
        hideKeyboard();
    }

    /**
     * Opens the points change dialog from the member_point_change layout. One listener binds its
     * views and the other handles its clicks, and both receive this fragment.
     */
    private void showPointChangeDialog() {
        DialogHelper.showMessageDialog(getActivity(), R.layout.member_point_change, "修改积分",new PointsDialogBindListener(this), new PointsDialogClickListener(this));
    }


    /**
     * Common path for refetching the member. The result is handled in onPresenterResult, where the
     * 206 case fills the header from the loaded member.
     */
    final void reloadMemberDetail() {
        presenter.getMemberDetail(getContext(), memberId);
    }


    /**
     * Builds the amount popup only on first use, then shows it under tvOperateType and sets the
     * window alpha to 0.5 on every call. Being focusable and outside-touchable lets a tap outside
     * the popup close it, which fires the dismiss listener set here.
     */
    private void showOperateTypeWindow() {
        if (operateTypeWindow == null) {
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.window_operate_type, null);
            operateTypeWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            operateTypeWindow.setFocusable(true);
            operateTypeWindow.setOutsideTouchable(true);
            operateTypeWindow.setOnDismissListener(new MemberDetailsDismissListener(this));
            operateTypes = new ArrayList<>();
            operateTypes.add(new OperateTypeBean("", "全部"));
            operateTypes.add(new OperateTypeBean("1 ", "充值金额"));
            operateTypes.add(new OperateTypeBean("11 ", "消费金额"));
            operateTypes.add(new OperateTypeBean("21 ", "退款金额"));


            operateTypeAdapter = new OperateTypeAdapter(R.layout.item_window_product, operateTypes);
            RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(operateTypeAdapter);
            operateTypeAdapter.setOnItemClickListener(new OperateTypeItemClickListener(this));
        }
        operateTypeWindow.showAsDropDown(tvOperateType);
        setWindowAlpha(0.5f);
    }

    /**
     * Follows the pattern of showOperateTypeWindow for the points list. It is built once with
     * seven options, the first an "all" entry with an empty id, and is anchored under
     * tvOperateType2.
     */
    private void showPointsOperateTypeWindow() {
        if (pointsOperateTypeWindow == null) {
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.window_operate_type, null);
            pointsOperateTypeWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            pointsOperateTypeWindow.setFocusable(true);
            pointsOperateTypeWindow.setOutsideTouchable(true);
            pointsOperateTypeWindow.setOnDismissListener(new OperateTypeDismissListener(this));
            pointsOperateTypes = new ArrayList<>();
            pointsOperateTypes.add(new OperateTypeBean("", "全部"));
            pointsOperateTypes.add(new OperateTypeBean("1 ", "充值"));
            pointsOperateTypes.add(new OperateTypeBean("11 ", "消费"));
            pointsOperateTypes.add(new OperateTypeBean("31 ", "抵扣"));
            pointsOperateTypes.add(new OperateTypeBean("21 ", "退款"));
            pointsOperateTypes.add(new OperateTypeBean("41 ", "清零"));
            pointsOperateTypes.add(new OperateTypeBean("51 ", "积分盘点"));


            pointsOperateTypeAdapter = new OperateTypeAdapter(R.layout.item_window_product, pointsOperateTypes);
            RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(pointsOperateTypeAdapter);
            // Picks from this list go to their own listener, separate from the amount list's
            // listener.
            pointsOperateTypeAdapter.setOnItemClickListener(new SecondOperateTypeItemClickListener(this));
        }
        pointsOperateTypeWindow.showAsDropDown(tvOperateType2);
        setWindowAlpha(0.5f);
    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle args = new Bundle();
        // memberId was set in onCreate, which runs before this, so every child page gets it in the
        // same bundle.
        args.putString("memberId", memberId);
        childFragmentManager= getChildFragmentManager();
        // When the fragment is recreated, the child manager restores the pages itself. The tag
        // check keeps a second set from being stacked on top of the restored one.
        if (childFragmentManager.findFragmentByTag("IntegralRecordFragment") == null) {
            FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
            // Allows the manager to process the four adds of this transaction together.
            fragmentTransaction.setReorderingAllowed(true);
            fragmentTransaction.add(R.id.fragmentContainerView, IntegralRecordFragment.class, args, "IntegralRecordFragment");
            fragmentTransaction.add(R.id.fragmentContainerView, BalanceDetailsFragment.class, args, "BalanceDetailsFragment");
            fragmentTransaction.add(R.id.fragmentContainerView, PurchasedGoodsFragment.class, args, "PurchasedGoodsFragment");
            fragmentTransaction.add(R.id.fragmentContainerView, HistoricalOrdersFragment.class, args, "HistoricalOrdersFragment");
            fragmentTransaction.commit();
        }

        // detailViewModel is scoped to this fragment. appViewModel is scoped to the activity, so
        // it is shared with other screens. Both are set before init runs.
        detailViewModel = new ViewModelProvider(this).get(StatusViewModel.class);
        appViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        init();
    }

    /**
     * EventBus delivers these on the main thread while this fragment is registered, from initViews
     * until onDestroyView. A sale or return success key reloads the member; a null event, an empty
     * key or any other key is ignored.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onBaseEvent(KeyValue event) {
        if (event != null && !TextUtils.isEmpty(event.getKey())) {
            String key = event.getKey();
            if (key.equals("order_sale_is_success") || key.equals("order_return_is_success")) {
                reloadMemberDetail();
            }
        }
    }


    /**
     * Routes the bound buttons. Back pops this fragment and sets a notice naming
     * MemberManagementFragment on the activity-scoped view model. Edit, recharge and points change
     * each stop with a toast when their permission flag is 1.
     */
    @OnClick({R.id.tv_back, R.id.tv_member_editor, R.id.tv_member_recharge, R.id.tv_operate_type,R.id.tv_operate_type2,R.id.tv_member_editor_point})
    public void onClicks(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                getParentFragmentManager().popBackStack();
                appViewModel.setNotice("MemberManagementFragment");
                break;
            case R.id.tv_member_editor_point:
                // Only the points button has the double-tap guard, and it runs before the
                // permission check, so a quick second tap does nothing at all.
                if (BaseFragment.isFastDoubleClick()){
                    return;
                }
                if (pointsPermission==1) {
                    showCustomToast("没有修改积分权限");
                    return;
                }
                showPointChangeDialog();
                break;
            case R.id.tv_member_editor:
                if (updatePermission==1) {
                    showCustomToast("没有编辑会员权限");
                    return;
                }
                // Editing needs a loaded member. Before the 206 result arrives, a tap passes the
                // permission check and then does nothing.
                if (memberDetail != null) {
                    MemberEditorDialog dialog = MemberEditorDialog.newInstance();
                    dialog.setListener(new EditorDialogListener(this));

                    dialog.setMemberDetail(memberDetail);
                    dialog.show(getChildFragmentManager(), "memberEditorDialog");
                }

                break;
            case R.id.tv_member_recharge:
                if (rechargePermission==1) {
                    showCustomToast("没有会员充值权限");
                    return;
                }
                // The recharge event is logged once the permission check passes, even if
                // memberDetail is still null and no dialog opens.
                recordEvent("btn_user_deposit");
                if (memberDetail != null) {
                    MemberRechargeDialog dialog = MemberRechargeDialog.newInstance();
                    dialog.setRechargeListener(new RechargeDialogListener(this));

                    // The dialog receives id, name, mobile, balance and points read from
                    // memberDetail at the moment of the tap.
                    dialog.setMemberInfo(memberDetail.getMemberId(),memberDetail.getMemberName(),memberDetail.getMobile(),memberDetail.getTotalAmount(),memberDetail.getTotalPoints());
                    dialog.show(getChildFragmentManager(), "memberRechargeDialog");
                }

                break;
            case R.id.tv_operate_type:

                showOperateTypeWindow();
                break;
            case R.id.tv_operate_type2:
                showPointsOperateTypeWindow();
                break;
            default:
                break;
        }
    }

    /**
     * Reads memberId before the view exists. Without arguments it stays null, and both the detail
     * request and the child pages then receive null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments!=null){
            memberId = arguments.getString("memberId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_details, container, false);
        // ButterKnife fills the @BindView fields here, so they can be used only from this point
        // on. The presenter is also created here, with this fragment as its view.
        ButterKnife.bind(this, view);
        presenter = new ShopPresenter(this);

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unregisters from EventBus together with the view, pairing with the registration in
        // initViews, so no event reload reaches a fragment whose views are gone.
        EventBusHelper.unregisterIfPresent(this);
    }


    @Override
    public void onPresenterResult(int requestCode, int resultCode, Bundle data) {
        super.onPresenterResult(requestCode, resultCode, data);
        // A resultCode of 0 goes to the handling for each request code. Any other value only shows
        // the "msg" entry as a toast, when data has one.
        if(resultCode == 0){
            switch(requestCode){
                // member detail loaded
                case 206:
                    if(data!=null){
                        // The member is read as a Serializable under ShopPresenter.TAG. A null
                        // bundle or a null value leaves the screen as it was.
                        memberDetail = (MemberDetailBean) data.getSerializable(ShopPresenter.TAG);
                        if(memberDetail!=null){

                            tvMemberName.setText(memberDetail.getMemberName());
                            // Consumption and balance are passed as strings through
                            // formatAmountFen2Yuan, while points are shown as the raw number.
                            tvConsumption.setText(StringUtil.formatAmountFen2Yuan("" + memberDetail.getAddupConsumeAmount()));
                            tvTotalAmount.setText(StringUtil.formatAmountFen2Yuan("" + memberDetail.getTotalAmount()));
                            tvTotalPoints.setText("" + memberDetail.getTotalPoints());
                            // All adapter values are set before setData, so the list is refilled
                            // with them already in place.
                            memberLevelAdapter.setAmount(memberDetail.getNextArrive());
                            memberLevelAdapter.setTotalGrowth(memberDetail.getNextDifference());
                            // The card of the member's own level is the current one; level option
                            // ids are level codes, the same values memberLevel holds.
                            memberLevelAdapter.setCurrentLevelId(memberDetail.getMemberLevel());
                            memberLevelAdapter.setData(memberDetail.getOptions());
                        }
                    }


                    break;
                // modification saved, reload the member
                case 245:
                    showCustomToast("修改成功");
                    // After a save, the member is requested again, so the 206 case refreshes the
                    // header, and the fragment-scoped detailViewModel is marked as loading.
                    presenter.getMemberDetail(getContext(),memberId);
                    detailViewModel.setLoading(true);
                    break;
                default:
                    break;
            }
        }else{
            if(data!=null&&data.containsKey("msg")){
                showCustomToast(data.getString("msg"));
            }
        }
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // First load of the member, run after the base class's afterInit.
        reloadMemberDetail();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Any setting emitted on the shared view model reloads the member. The value itself is
        // ignored, and observing with the view lifecycle stops it with the view.
        appViewModel.getSetting().observe(getViewLifecycleOwner(), entity -> {
            reloadMemberDetail();
        });


        // Observed with the view lifecycle, so it stops when the view is destroyed. Only menu 7
        // supplies the permissions, and the loop stops at the first match. With no such menu, the
        // flags keep their previous values.
        appViewModel.getLoginInfo().observe(getViewLifecycleOwner(), loginInfoBean -> {
            // The menu list is iterated directly, so the login info must carry a non-null list.
            List<LoginMenuBean> listMenu = loginInfoBean.getMenuList();
            for (LoginMenuBean bean:listMenu){
                if (bean.getMenuId()==7) {
                    LoginMenuBean.Perms perm=bean.getPerms();
                    rechargePermission= perm.getCatalogMemberRecharge();
                    updatePermission= perm.getCatalogMemberUpdate();
                    pointsPermission=perm.getModifyPoints();
                    break;
                }

            }

        });
        // Tab changes on rbMember go to DetailsTabCheckListener, which is given this fragment.
        rbMember.setOnCheckedChangeListener(new DetailsTabCheckListener(this));


    }
    @Override
    public void initViews() {
        super.initViews();

        // Registers only if not already registered, so a repeated initViews does not register
        // twice. onDestroyView undoes it.
        EventBusHelper.registerIfAbsent(this);
        // The level cards are laid out in a horizontal, non-reversed row.
        memberLevelAdapter = new MemberLevelAdapter(R.layout.item_member_level2, memberLevels);
        rvMemberLevel.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvMemberLevel.setAdapter(memberLevelAdapter);

    }

}
