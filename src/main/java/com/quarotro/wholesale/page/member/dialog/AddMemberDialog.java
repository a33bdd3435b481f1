/*
 * Collects a new member's details in a dialog fragment and sends them for saving through a shop
 * presenter. When the activity is created, the dialog asks a staff presenter for employees and
 * builds the employee drop-down. The member-level drop-down is built on first tap from the list
 * given to setMemberLevels. Both presenters report back through onPresenterResult, which either
 * fills the employee list or, after a successful save, notifies the save listener and closes the
 * dialog. Each time the view state is restored, the form is reset to blank, with the first member
 * level as default and no employee chosen.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.member.EmployeeNameAdapter;
import com.quarotro.wholesale.adapter.member.MemberOptionAdapter;
import com.quarotro.wholesale.application.BaseApplication;
import com.quarotro.wholesale.bean.EmployeeBean;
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

import me.yokeyword.fragmentation.SupportHelper;

public class AddMemberDialog extends DialogFragment implements AddressView, ShopView {
    ConstraintLayout constraintLayout;
    ClearEditText etMemberName;
    ClearEditText etMobile;
    CheckBox tvMemberLevel;
    TextView tvBirthday;
    CheckBox tvEmp;
    ClearEditText etAddress;
    ClearEditText etRemark;
    TextView tvMemberSave;

    /**
     * Built on the first tap of the level field and set to null on every form reset, so the next
     * tap rebuilds it from the current memberLevels.
     */
    PopupWindow memberLevelPopup;
    MemberOptionAdapter memberLevelAdapter;
    /**
     * Replaced by reference in setMemberLevels; the level adapter takes whatever list this field
     * holds at the moment the popup is built.
     */
    List<MemberOptionBean> memberLevels = new ArrayList<>();
    /**
     * Set to the first level's id when the form is reset, or to the level the user picks.
     * Sent unchanged on save.
     */
    int memberLevelId = 0;
    private TextView memberLevelTips;
    /**
     * Natural width of the popup content, measured once when the popup is built and used to
     * right-align it under its field.
     */
    private  int memberLevelPopupWidth;

    PopupWindow employeePopup;
    EmployeeNameAdapter employeeAdapter;
    List<EmployeeBean> employees = new ArrayList<>();
    /**
     * -1 means no employee is chosen, and saveMember refuses to save while it holds that value;
     * every form reset sets it back to -1.
     */
    int employeeId = -1;
    private TextView employeeTips;

    private OnSaveListener saveListener;
    private  int employeePopupWidth;
    private ShopPresenter memberPresenter;
    private  StaffPresenter employeePresenter;
    /**
     * Level preselected when the level popup is built; each reset with a non-empty level list
     * overwrites the initial literal with the first level's name.
     */
    private String defaultLevelName="普通会员";

    public AddMemberDialog() {
    }

    public static AddMemberDialog newInstance() {
        return new AddMemberDialog();
    }

    /**
     * Dims the dialog while one of its drop-down lists is open, and restores it with 1f.
     */
    void setBackgroundAlpha(Float alpha) {
        // Returns quietly when the dialog or its window no longer exists.
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.alpha = alpha;
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one; it is called once per
     * successful save, before the dialog dismisses.
     */
    public void setSaveListener(OnSaveListener listener){
        saveListener = listener;
    }


    /**
     * Hides the soft keyboard through the host activity's decor view, and does nothing once the
     * fragment is detached from its activity.
     */
    private void fixDecorView(){
        Activity activity = getActivity();
        if(activity == null){
            return;
        }
        SupportHelper.hideSoftInput(activity.getWindow().getDecorView());
    }

    @Override
    public com.trello.rxlifecycle2.components.support.RxFragment getRxFragmentLife() {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenters already exist because onCreateView runs first. The search uses an empty
        // keyword and is issued before initEmployeePopup creates employeeAdapter and employeeTips.
        // The result handler uses both, so it relies on the result arriving after the popup is
        // built.
        employeePresenter.searchEmployees(getContext(),"");
        initEmployeePopup();
    }

    /**
     * Does nothing when no view of the dialog has the focus.
     */
    private void hideKeyboard() {
        Dialog dialog = getDialog();
        View view = dialog.getCurrentFocus();
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
    }

    /**
     * Builds the employee drop-down over the shared employees list, so later changes to that list
     * appear once the adapter is notified.
     */
    private void initEmployeePopup() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.window_member_option,null);
        employeePopup = new PopupWindow(view,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup takes input while open, and with outside touch enabled a tap elsewhere
        // dismisses it.
        employeePopup.setFocusable(true);

        employeePopup.setOutsideTouchable(true);

        employeePopup.setOnDismissListener(new AddMemberEmpDismissListener(this));
        employeeAdapter = new EmployeeNameAdapter(R.layout.item_window_product,employees);
        // -1 leaves every row unhighlighted until the user picks one.
        employeeAdapter.setSelectedPosition(-1);
        employeeTips = view.findViewById(R.id.tv_tips);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(employeeAdapter);
        employeeAdapter.setOnItemClickListener(new AddMemberEmpSelectListener(this));
        // Measuring with unspecified specs gives the content's natural width, taken before any
        // employees are loaded.
        view.measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED);
        employeePopupWidth = view.getMeasuredWidth();
    }

    /**
     * Dispatches clicks by view id. Taps on the background, birthday, employee and level fields
     * fall through to hideKeyboard. A save tap or an unknown id returns before that, so the
     * keyboard stays as it is.
     */
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.constraintLayout:
                break;
            case R.id.tv_birthday:
                DialogUIUtils.showDatePick(getContext(), Gravity.CENTER, "生日", System.currentTimeMillis(),
                        1,0, new AddMemberBirthdayListener(this)).show();
                break;
            case R.id.tv_emp:
                // The checkbox is checked while the popup is shown. The x offset right-aligns the
                // popup with the field: a 300 px field and a 200 px popup give an offset of 100.
                tvEmp.setChecked(true);
                employeePopup.showAsDropDown(tvEmp,tvEmp.getWidth()-employeePopupWidth,0);
                setBackgroundAlpha(0.5f);
                break;
            case R.id.tv_member_level:
                showMemberLevelPopup();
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
     * Checks name, mobile and employee in that order and stops at the first failure with a toast.
     * The texts are not trimmed, so input of only spaces passes. Birthday, address and remark may
     * be empty, and the level id is sent as it stands, which is 0 if no levels existed at reset.
     * The result is handled in onPresenterResult, not here.
     */
    private void saveMember() {
        String name = etMemberName.getText().toString();
        if(name.length()==0){
            showCustomToast("请输入名称");
            return;
        }

        String mobile = etMobile.getText().toString();
        if(mobile.length()==0){
            showCustomToast(getString(R.string.hint_input_mobile));
            return;
        }
        if(employeeId ==-1){
            showCustomToast("请选择开卡人");
            return;
        }

        String birthday = tvBirthday.getText().toString();
        String address = etAddress.getText().toString();
        String remark = etRemark.getText().toString();

        memberPresenter.saveMember(getContext(),name, mobile, memberLevelId,birthday, employeeId,address,remark);

    }

    @Override
    public void onPresenterResult(int requestId, int responseResult, Bundle bundle) {
        // Results are dropped once the host activity is gone or destroyed, since the handlers
        // below touch views and dismiss the dialog.
        if(getActivity()==null ||getActivity().isDestroyed()){
            return;
        }
        // A responseResult of 0 counts as success; any other value shows the bundle's msg text, if
        // there is one.
        if(responseResult==0){

            // Id 203 is read as the employee list and 204 as a completed save; any other
            // successful id is ignored.
            if(requestId==203){
                if(bundle!=null && bundle.containsKey(StaffPresenter.EMPLOYEE_KEY)) {
                    CommonRespBean repBean = (CommonRespBean) bundle.getSerializable(StaffPresenter.EMPLOYEE_KEY);
                    if (repBean != null) {
                        List<EmployeeBean> list = (List<EmployeeBean>) repBean.getData();
                        // Cleared first so a repeated search replaces the rows instead of
                        // appending; for example, three employees with enable values 1, 0, 1 leave
                        // two rows.
                        employees.clear();
                        // only enabled employees can be chosen
                        for (EmployeeBean bean : list) {
                            if(bean.getEnable()==1) {
                                employees.add(bean);
                            }
                        }
                        employeeAdapter.notifyDataSetChanged();
                        // The tips view is shown only when no enabled employee remains.
                        if (employees.size() == 0) {
                            employeeTips.setVisibility(View.VISIBLE);
                        } else {
                            employeeTips.setVisibility(View.GONE);
                        }
                    }
                }
            }else if(requestId==204){
                if(saveListener!=null){
                    // The listener runs before dismiss is called, while the dialog is still
                    // attached.
                    saveListener.onSaveSuccess();
                }
                dismiss();
            }
        }else{
            if(bundle!=null && bundle.containsKey("msg")) {
                showCustomToast(bundle.getString("msg"));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_slide_add_member, container, false);
        // Binding must happen before the presenters and other callbacks touch the view fields.
        ButterKnife.bind(this, view);
        memberPresenter = new ShopPresenter(this);
        employeePresenter = new StaffPresenter(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregisterIfPresent(this);
    }

    /**
     * Stores the list by reference. It takes effect at the next form reset or the next build of
     * the level popup; a popup that is already built keeps the list it was built with.
     */
    public void setMemberLevels(List<MemberOptionBean> list){
        this.memberLevels = list;
    }

    /**
     * Builds the level popup only on first use after a reset, then shows it right-aligned under
     * the level field and dims the dialog.
     */
    private void showMemberLevelPopup() {
        if (memberLevelPopup == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.window_member_option,null);
            memberLevelPopup = new PopupWindow(view,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            memberLevelPopup.setFocusable(true);

            memberLevelPopup.setOutsideTouchable(true);

            memberLevelPopup.setOnDismissListener(new AddMemberLevelDismissListener(this));
            memberLevelAdapter = new MemberOptionAdapter(R.layout.item_window_product, memberLevels);
            // preselect the default member level
            int index = 0;
            // Selects the first level whose name equals defaultLevelName and uses its id; for
            // levels A and B with default B, index 1 is highlighted and B's id is stored. If no
            // name matches, nothing is highlighted and memberLevelId keeps its reset value.
            for(MemberOptionBean bean : memberLevels){
                if(bean.getName().equals(defaultLevelName)){
                    memberLevelAdapter.setSelectedPosition(index);
                    memberLevelId = bean.getId();
                    break;
                }
                index++;
            }

            memberLevelTips =  view.findViewById(R.id.tv_tips);
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(memberLevelAdapter);
            memberLevelAdapter.setOnItemClickListener(new AddMemberLevelSelectListener(this));
            view.measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED);
            memberLevelPopupWidth = view.getMeasuredWidth();

        }
        // Checked on every show, not only when the popup is built.
        if (memberLevels.size() == 0) {
            memberLevelTips.setVisibility(View.VISIBLE);
        } else {
            memberLevelTips.setVisibility(View.GONE);
        }
        tvMemberLevel.setChecked(true);
        memberLevelPopup.showAsDropDown(tvMemberLevel, tvMemberLevel.getWidth()-memberLevelPopupWidth, 0);
        setBackgroundAlpha(0.5f);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        // Runs after super restores the saved view state, so every field is cleared regardless of
        // what was restored. This also blanks the form each time the view is recreated.
        // employeeAdapter already exists here, because onActivityCreated runs before this
        // callback.
        super.onViewStateRestored(savedInstanceState);
        etMemberName.setText("");
        etMobile.setText("");

        // The first level becomes both the default name and the field's label; with no levels, the
        // label is blank and defaultLevelName keeps its previous value.
        if(memberLevels.size()>0) {
            defaultLevelName = memberLevels.get(0).getName();
            tvMemberLevel.setText(defaultLevelName);
        }else{
            tvMemberLevel.setText("");
        }
        // Reset together with the popup, so the default is looked up again when the popup is
        // rebuilt.
        memberLevelId = memberLevels.size()>0 ? memberLevels.get(0).getId() : 0;
        memberLevelPopup = null;
        tvBirthday.setText("");

        tvEmp.setText("");
        employeeId = -1;
        // Clears the highlighted row so the popup agrees with employeeId being -1.
        employeeAdapter.setSelectedPosition(-1);

        etAddress.setText("");
        etRemark.setText("");
    }

    @Override
    public void showCustomToast(String msg) {
        // Uses the application instance as context, not the fragment's.
        Toast.makeText(BaseApplication.getInstance(),msg,Toast.LENGTH_SHORT).show();
    }



    public interface OnSaveListener {
        void onSaveSuccess();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the dialog pauses.
        fixDecorView();
    }
}
