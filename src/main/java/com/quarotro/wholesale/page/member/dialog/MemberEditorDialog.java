/*
 * Edits an existing member's details in a dialog fragment. The caller passes the member through
 * setMemberDetail. onActivityCreated then fills the form, builds the level and employee drop-down
 * popups and asks the two presenters to load both lists. Results come back through
 * onPresenterResult, which fills the popup adapters and preselects the entries matching the
 * member, recording their ids in memberLevelId and empId. Clicks arrive through onClicks. Save
 * validates the form and sends an update through the shop presenter, and a successful save
 * notifies the OnFinishListener and dismisses the dialog.
 */
package com.quarotro.wholesale.page.member.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.member.EmployeeNameAdapter;
import com.quarotro.wholesale.adapter.member.MemberOptionAdapter;
import com.quarotro.wholesale.application.BaseApplication;
import com.quarotro.wholesale.bean.EmployeeBean;
import com.quarotro.wholesale.bean.MemberDetailBean;
import com.quarotro.wholesale.bean.MemberOptionBean;
import com.quarotro.wholesale.contract.AddressView;
import com.quarotro.wholesale.contract.ShopView;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.presenter.StaffPresenter;
import com.quarotro.wholesale.presenter.ShopPresenter;
import com.quarotro.wholesale.widget.ClearEditText;
import com.dou361.dialogui.DialogUIUtils;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.ArrayList;
import java.util.List;

public class MemberEditorDialog extends DialogFragment implements AddressView, ShopView {

    TextView textView;
    ClearEditText etMemberName;
    ClearEditText etMobile;
    CheckBox tvMemberLevel;
    TextView tvBirthday;
    CheckBox tvEmp;
    ClearEditText etAddress;
    ClearEditText etRemark;
    TextView tvMemberSave;
    ConstraintLayout constraintLayout;

    /**
     * Backing list handed to levelAdapter; the level result handler scans it to find the member's
     * current level.
     */
    List<MemberOptionBean> memberLevels = new ArrayList<>();
    PopupWindow levelPopup;
    MemberOptionAdapter levelAdapter;
    private ShopPresenter memberLevelPresenter;
    private TextView levelTips;
    /**
     * Id of the chosen level, or -1 while none has matched. It is passed unchanged to
     * updateMember, so -1 is sent if no level was found.
     */
    int memberLevelId = -1;
    /**
     * Measured once in initLevelPopup so the drop-down can be right-aligned to its anchor before
     * the popup has ever been laid out.
     */
    private int levelPopupWidth;

    List<EmployeeBean> employees = new ArrayList<>();
    PopupWindow empPopup;
    EmployeeNameAdapter empAdapter;
    private StaffPresenter employeePresenter;
    private TextView empTips;
    /**
     * Opener's employee id, where -1 means none, which saveMember rejects. It is seeded from the
     * member detail and overwritten when the loaded list contains that employee.
     */
    int empId = -1;
    private int empPopupWidth;

    /**
     * Must be set before the dialog is shown: fillMemberInfo, saveMember and both result handlers
     * read it without a null check.
     */
    private MemberDetailBean memberDetail;
    private OnFinishListener listener;

    /**
     * Dims the dialog while the level list is open, and restores it with 1f.
     */
    void setWindowAlpha(float alpha) {
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.alpha = alpha;
        dialog.getWindow().setAttributes(lp);
    }

    public static MemberEditorDialog newInstance() {
        return new MemberEditorDialog();
    }

    @Nullable @Override public com.trello.rxlifecycle2.components.support.RxFragment getRxFragmentLife() {
        return null;
    }

    /**
     * Called from onPause so the soft keyboard is hidden through the activity's decor view when
     * the dialog leaves the foreground; skipped once the fragment has no activity.
     */
    private void resetDecorView() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        me.yokeyword.fragmentation.SupportHelper.hideSoftInput(activity.getWindow().getDecorView());
    }

    private void hideKeyboard() {
        View view = getDialog().getCurrentFocus();
        // Nothing to hide when no view of the dialog has the focus.
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Builds the employee drop-down. It is focusable and outside-touchable so a tap outside
     * dismisses it, and it lists the shared employees list with a tips view for the empty case. It
     * must run before the employee result arrives, since that handler writes to empAdapter and
     * empTips.
     */
    private void initEmployeePopup() {
        View popContent = LayoutInflater.from(getContext()).inflate(R.layout.window_member_option, null);
        empPopup = new PopupWindow(popContent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        empPopup.setFocusable(true);
        empPopup.setOutsideTouchable(true);
        empPopup.setOnDismissListener(new MemberEditorEmpDismissListener(this));

        empAdapter =
                new EmployeeNameAdapter(R.layout.item_window_product, employees);
        empTips = popContent.findViewById(R.id.tv_tips);

        RecyclerView recyclerView = (RecyclerView) popContent.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(empAdapter);

        empAdapter.setOnItemClickListener(new MemberEditorEmpSelectListener(this));

        // Measuring with unspecified specs gives the content's natural width without attaching it
        // to a window.
        popContent.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        empPopupWidth = popContent.getMeasuredWidth();
    }

    /**
     * The member level is not filled here; it is set once the level list loads and a matching id
     * is found.
     */
    private void fillMemberInfo() {
        etMemberName.setText(memberDetail.getMemberName());
        etMobile.setText(memberDetail.getMobile());
        tvBirthday.setText(memberDetail.getBirthday());
        etAddress.setText(memberDetail.getAddress());
        etRemark.setText(memberDetail.getRemark());
        tvEmp.setText(memberDetail.getEmpName());
    }

    /**
     * Same setup as the employee popup, but bound to memberLevels. The level result handler needs
     * levelAdapter and levelTips to exist first.
     */
    private void initLevelPopup() {
        View popContent = LayoutInflater.from(getContext()).inflate(R.layout.window_member_option, null);
        levelPopup = new PopupWindow(popContent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        levelPopup.setFocusable(true);
        levelPopup.setOutsideTouchable(true);
        levelPopup.setOnDismissListener(new MemberEditorLevelDismissListener(this));

        levelAdapter =
                new MemberOptionAdapter(R.layout.item_window_product, memberLevels);
        levelTips = popContent.findViewById(R.id.tv_tips);

        RecyclerView recyclerView = (RecyclerView) popContent.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(levelAdapter);

        levelAdapter.setOnItemClickListener(new MemberEditorLevelSelectListener(this));

        popContent.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        levelPopupWidth = popContent.getMeasuredWidth();
    }

    private void loadMemberLevels() {
        memberLevelPresenter.listMemberOptions(getContext());
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Both presenters are created with this dialog as their view, so their results come back
        // to showCustomToast and onPresenterResult.
        View view = inflater.inflate(R.layout.dialog_slide_add_member, container, false);
        ButterKnife.bind(this, view);
        memberLevelPresenter = new ShopPresenter(this);
        employeePresenter = new StaffPresenter(this);
        return view;
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        textView.setText("编辑会员");
        // The opener field is read-only when editing. It is not clickable, is greyed with the hint
        // colour and has its drop-down icon removed, so it only shows the member's employee.
        tvEmp.setClickable(false);
        tvEmp.setTextColor(ContextCompat.getColor(getActivity(), R.color.textColorHint));
        tvEmp.setCompoundDrawables(null, null, null, null);
        // Order matters: the form is filled and both popups are built before the loads start,
        // because the result handlers touch the adapters, tips views and fields.
        fillMemberInfo();
        initEmployeePopup();
        initLevelPopup();
        loadMemberLevels();
        // An empty query string is passed to the employee search.
        employeePresenter.searchEmployees(getContext(), "");
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregisterIfPresent(this);
    }

    @Override public void onPause() {
        super.onPause();
        resetDecorView();
    }

    /**
     * Checks run in order and stop at the first failure with a toast: empty name, then empty
     * mobile, then no opener (empId of -1). Birthday, address and remark are sent as typed, even
     * when empty, and the member id comes from memberDetail.
     */
    private void saveMember() {
        String name = etMemberName.getText().toString();
        if (name.length() == 0) {
            showCustomToast("请输入名称");
            return;
        }
        String mobile = etMobile.getText().toString();
        if (mobile.length() == 0) {
            showCustomToast(getString(R.string.hint_input_mobile));
            return;
        }
        if (empId == -1) {
            showCustomToast("请选择开卡人");
            return;
        }
        String birthday = tvBirthday.getText().toString();
        String address = etAddress.getText().toString();
        String remark = etRemark.getText().toString();
        memberLevelPresenter.updateMember(getContext(), name, memberDetail.getMemberId(), mobile, memberLevelId, birthday, empId, address, remark);
    }

    /**
     * Taps on the root layout, birthday and level fields break out of the switch, so the keyboard
     * is hidden afterwards. Save returns straight away, as does any other id, including the opener
     * field.
     */
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.constraintLayout:
                break;
            case R.id.tv_birthday:
                // The date picker opens at the current time, and the chosen date goes to
                // MemberEditorBirthdayListener.
                DialogUIUtils.showDatePick(getContext(), Gravity.CENTER, "生日", System.currentTimeMillis(), 1, 0,
                        new MemberEditorBirthdayListener(this)).show();
                break;
            case R.id.tv_member_level:
                tvMemberLevel.setChecked(true);
                // The x offset right-aligns the popup with the anchor. With an anchor 300 px wide
                // and a popup measured at 200 px, it shifts 100 px right, so both right edges line
                // up.
                levelPopup.showAsDropDown(tvMemberLevel, tvMemberLevel.getWidth() - levelPopupWidth, 0);
                // The dialog is dimmed to half opacity while the level list is open.
                setWindowAlpha(0.5f);
                break;
            case R.id.tv_member_save:
                saveMember();
                return;
            default:
                return;
        }
        hideKeyboard();
    }

    /**
     * Seeds empId from the detail, so the save check passes even if the employee list never loads
     * or lacks that employee.
     */
    public void setMemberDetail(MemberDetailBean memberDetail) {
        this.memberDetail = memberDetail;
        this.empId = memberDetail.getEmpId();
    }

    public void setListener(OnFinishListener listener) {
        this.listener = listener;
    }

    /**
     * Uses the application context, so showing a toast does not depend on the dialog's own
     * context.
     */
    @Override public void showCustomToast(String text) {
        Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    @Override public void onPresenterResult(int type, int ret_code, Bundle params) {
        // Results arriving after the host activity is gone are dropped, since every handler
        // touches views.
        if(getActivity() ==null||getActivity().isDestroyed()){
            return;
        }

        // A non-zero code means failure; its message, if the bundle carries one under msg, is
        // shown as a toast.
        if (ret_code == 0) {
            switch (type) {
                // Member levels loaded
                case 202:
                    if (params != null && params.containsKey(ShopPresenter.TAG)) {
                        CommonRespBean<List<MemberOptionBean>> levels =
                                (CommonRespBean<List<MemberOptionBean>>) params.getSerializable(ShopPresenter.TAG);
                        if(levels!=null){
                            List<MemberOptionBean> data = levels.getData();
                            levelAdapter.setData(data);
                            if (memberLevels.size() == 0) {
                                levelTips.setVisibility(View.VISIBLE);
                            } else {
                                levelTips.setVisibility(View.GONE);
                            }
                            // index tracks the adapter position of each level. The first level
                            // whose id equals the member's level is selected, its id stored and
                            // its name shown, and the loop stops. If none matches, memberLevelId
                            // keeps its previous value.
                            int index = 0;
                            for(MemberOptionBean bean:memberLevels){
                                if(memberDetail.getMemberLevel()==bean.getId()){
                                    levelAdapter.setSelectedPosition(index);
                                    memberLevelId = bean.getId();
                                    tvMemberLevel.setText(bean.getName());
                                    break;
                                }
                                index++;
                            }
                        }


                    }
                    break;
                // Member saved
                case 211:
                    // The listener is optional; the dialog dismisses either way after a successful
                    // save.
                    if (listener != null) {
                        listener.onFinish();
                    }
                    dismiss();
                    break;
                // Employees loaded
                case 203:
                    if (params != null && params.containsKey(StaffPresenter.EMPLOYEE_KEY)) {
                        CommonRespBean<List<EmployeeBean>> empResp =
                                (CommonRespBean<List<EmployeeBean>>) params.getSerializable(
                                        StaffPresenter.EMPLOYEE_KEY);
                        if(empResp!=null){
                            List<EmployeeBean> data = empResp.getData();
                            empAdapter.setData(data);
                            if (data.size() == 0) {
                                empTips.setVisibility(View.VISIBLE);
                            } else {
                                empTips.setVisibility(View.GONE);
                            }
                            // Same matching as for levels, keyed on the employee id. For example,
                            // if the member's empId is 7 and that employee is the third entry,
                            // position 2 is selected and its name replaces the one taken from the
                            // detail.
                            int selectIndex=0;
                            for(EmployeeBean bean:data){
                                if(memberDetail.getEmpId()==bean.getEmpId()){
                                    empAdapter.setSelectedPosition(selectIndex);
                                    empId = bean.getEmpId();
                                    tvEmp.setText(bean.getEmpName());
                                    break;
                                }
                                selectIndex++;
                            }
                        }

                    }
                    break;
                default:
                    break;
            }
        } else {
            if (params != null && params.containsKey("msg")) {
                showCustomToast(params.getString("msg"));
            }
        }
    }

    /**
     * Lets the owner react after the member has been saved, just before the dialog closes.
     */
    public interface OnFinishListener {
        void onFinish();
    }
}
