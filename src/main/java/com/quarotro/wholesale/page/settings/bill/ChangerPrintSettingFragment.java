/*
 * Edits the printed-ticket settings taken from the small_ticket and printer_setting parts of a
 * shared SettingEntity. onLazyInitView asks the presenter to fetch settings; result code 177
 * publishes the entity to an activity-scoped MainViewModel. The observer registered in afterInit
 * then picks out three layouts and calls fillSettings, which sets the bill size radio buttons, the
 * seven label checkboxes and the currency preview texts. Checkbox listeners rewrite entries of the
 * shared lableValues array. Save joins that array into a comma string and sends it, and the
 * success code 179 triggers a reload whose 177 result shows a toast because saving was set.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.SettingEntity;
import com.quarotro.wholesale.contract.UserPresenter;
import com.quarotro.wholesale.contract.UserView;
import com.quarotro.wholesale.presenter.SalePresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.widget.MyRadioGroup;

public class ChangerPrintSettingFragment extends BaseFragment implements UserView {
    /**
     * Filled with layout views by ChangerPrintSettingFragment_ViewBinding when onCreateView calls
     * ButterKnife.bind. They are package-private so that class and the checkbox listener classes
     * in this package can reach them.
     */
    TextView tvStorename;
    LinearLayout linprintBill;
    TextView tvBillSize;
    MyRadioGroup rgpPtintSize;
    TextView tvSave;
    RadioButton rbBillSizeOne;
    RadioButton rbBillSizeTwo;
    CheckBox ckPtintLable0;
    CheckBox ckPtintLable1;
    CheckBox ckPtintLable2;
    CheckBox ckPtintLable3;
    CheckBox ckPtintLable4;
    CheckBox ckPtintLable5;
    CheckBox ckPtintLable6;
    TextView tvLable4;
    TextView tvLable1;
    TextView tvLable0;
    TextView tvLable2;
    TextView tvLable3;

    TextView tvLable6;
    TextView tvLable5;
    TextView tvLable7;

    private MainViewModel viewModel;
    UserPresenter presenter;
    SettingEntity settingEntity;
    /**
     * Assigned by the view-model observer and read by fillSettings and saveSettings. The observer
     * skips fillSettings when any of the three is null.
     */
    SettingEntity.PrinterSettingBean.LableLayoutAttributeBean receiptTicketLayout;
    SettingEntity.PrinterSettingBean.LableLayoutAttributeBean memberRechargeLayout;
    SettingEntity.PrinterSettingBean.LableLayoutBean hkSymbolLayout;

    String defaultValue = "0";
    /**
     * Entries of memberRechargeLayout's comma-separated value. Index i belongs to ckPtintLable i,
     * and an entry containing "-" means that label is off. Listeners rewrite entries in place and
     * saveSettings joins them back. It stays null until fillSettings runs, and saving is skipped
     * while it is null.
     */
    String [] lableValues = null;
    /**
     * Raised when a save request goes out so the next reload result (code 177) shows the success
     * toast once and then clears it. Loads not caused by a save leave it false and stay silent.
     */
    boolean saving = false;


    /**
     * Copies the three layouts into the widgets. Any exception, such as a null value or a label
     * string with fewer than seven entries, is caught and printed, and every step after the
     * failing one is skipped.
     */
    private void fillSettings(){
        try{

            if(hkSymbolLayout != null){
                // Only the exact value "0" takes the first branch and any other non-null value
                // takes the second. A null value throws here and, through the catch below, also
                // skips the radio and checkbox updates.
                if(hkSymbolLayout.getValue().equals("0")){
                    // 人民币符号
                    tvLable3.setText("可用余额：8999元");
                    tvLable5.setText("赠送金额：100元");
                    tvLable7.setText("充值金额：5000元");
                }else{
                    // 港元符号
                    tvLable3.setText("可用余额：8999港元");
                    tvLable5.setText("赠送金额：100港元");
                    tvLable7.setText("充值金额：5000元");
                }
            }

            if(receiptTicketLayout != null){

                String value = receiptTicketLayout.getValue();

                // A null or empty value, or any value other than "0" and "1", leaves both radio
                // buttons as they were.
                if(!TextUtils.isEmpty(value)){
                    switch (value){
                        case "0":
                            rbBillSizeOne.setChecked(true);
                            break;
                        case "1":
                            rbBillSizeTwo.setChecked(true);
                            break;
                    }
                }

            }
            if(memberRechargeLayout != null){
                String value = memberRechargeLayout.getValue();
                // Example: "0,-1,2,3,4,5,-6" splits into seven entries, and only boxes 1 and 6 end
                // unchecked. A null value throws here and is caught below.
                lableValues = value.split(",");
                lableValues = value.split(",");

                if(lableValues != null){
                    // setChecked notifies the listeners from initListeners only on a real state
                    // change. Those listeners rewrite this same array, which is how later user
                    // toggles reach lableValues without another split.
                    if(lableValues[0].contains("-")){
                        ckPtintLable0.setChecked(false);
                    }else
                        ckPtintLable0.setChecked(true);
                    if(lableValues[1].contains("-")){
                        ckPtintLable1.setChecked(false);
                    }else
                        ckPtintLable1.setChecked(true);
                    if(lableValues[2].contains("-")){
                        ckPtintLable2.setChecked(false);
                    }else
                        ckPtintLable2.setChecked(true);
                    if(lableValues[3].contains("-")){
                        ckPtintLable3.setChecked(false);
                    }else
                        ckPtintLable3.setChecked(true);
                    if(lableValues[4].contains("-")){
                        ckPtintLable4.setChecked(false);
                    }else
                        ckPtintLable4.setChecked(true);
                    if(lableValues[5].contains("-")){
                        ckPtintLable5.setChecked(false);
                    }else
                        ckPtintLable5.setChecked(true);
                    if(lableValues[6].contains("-")){
                        ckPtintLable6.setChecked(false);
                    }else
                        ckPtintLable6.setChecked(true);
                }

            }

        }catch (Exception e ){
            e.printStackTrace();
        }
    }


    /**
     * Rebuilds the comma string from lableValues and asks the presenter to store it. Nothing is
     * sent unless both layouts are loaded and lableValues has been filled.
     */
    private void saveSettings(){
        if(receiptTicketLayout != null){
            if(memberRechargeLayout != null){

                StringBuffer sb = new StringBuffer();

                String [] lables = lableValues;
                if (lables == null)
                    return;
                // Example: entries "0","-1","2" build "0,-1,2,", and the substring below drops the
                // last comma to send "0,-1,2".
                for (String s:lables){
                    sb.append(s + ",");
                }

                // Set before the request so the reload that follows a successful save (code 179,
                // then 177) can report success.
                saving = true;

                // The string is stored under the recharge layout's own settings id and parent id;
                // receiptTicketLayout is only checked for null, not sent.
                presenter.checkSettings(context,memberRechargeLayout.getSettingsId() ,memberRechargeLayout.getParentId(),sb.substring(0,sb.length() -1) );

            }
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Starts the first load; the result arrives in onPresenterResult with code 177.
        presenter.fetchSettings(context);
    }

    /**
     * Click handler for the save view; clicks on any other id are ignored.
     */
    public void onClicks(View view){
        switch (view.getId()){
            case R.id.tv_save:
                saveSettings();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The presenter receives this fragment as its UserView and reports back through
        // onPresenterResult. A new presenter is created each time the view is created.
        presenter = new SalePresenter(this);
        View view = inflater.inflate(R.layout.fragment_changer_print_setting, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPresenterResult(int code, int resultCode, Bundle bundle) {
        super.onPresenterResult(code, resultCode, bundle);
        // A resultCode of 0 means success. Any other code shows the text the presenter put under
        // "msg", and does nothing if there is none.
        if (resultCode == 0) {
            switch (code) {
                case 179:
                    // setting saved, reload all printer settings
                    presenter.fetchSettings(context);
                    break;
                case 177:
                    // all printer settings loaded
                    if (bundle == null) {
                        return;
                    }
                    if(bundle.containsKey(SalePresenter.TAG)){
                        settingEntity = (SettingEntity) bundle.getSerializable(SalePresenter.TAG);

                        if(settingEntity == null)
                            return;

                        // Publishing to the activity-scoped view model triggers the observer from
                        // afterInit, which refills this screen through fillSettings.
                        viewModel.setSetting(settingEntity);

                        // A plain load ends here; only a reload that follows a save goes on to the
                        // toast.
                        if(!saving)
                            return;

                        saving = false;
                        showCustomToast(getString(R.string.save_success));

                    }
                    break;
            }

        }else{
            if (bundle == null || !bundle.containsKey("msg")) {
                return;
            }
            showCustomToast(bundle.getString("msg"));
        }


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void afterInit() {
        super.afterInit();

        // Scoped to the activity, so fragments of that activity that ask for MainViewModel share
        // one instance and the settings it holds.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        // The lambda parameter shadows the settingEntity field. The observer is tied to the view
        // lifecycle and runs on each new value set through setSetting.
        viewModel.getSetting().observe(getViewLifecycleOwner(), settingEntity -> {

            SettingEntity.SmallTiketSettingBean smallTicket = settingEntity.getSmall_ticket();

            receiptTicketLayout = smallTicket.getReceipt_print_ticket();
            memberRechargeLayout = smallTicket.getMember_recharge_ticket_layout();

            hkSymbolLayout = settingEntity.getPrinter_setting().getHk_symbol();

            // All three layouts must be present. Otherwise the widgets keep their previous state,
            // while the fields keep what was just assigned, including nulls.
            if(receiptTicketLayout == null || memberRechargeLayout == null || hkSymbolLayout == null)
                return;

            fillSettings();

        });
    }


    @Override
    public void initListeners() {
        super.initListeners();
        // Each checkbox gets its own listener class holding this fragment. As Lable1CheckListener
        // shows, it toggles the matching preview row and rewrites the matching lableValues entry.
        rgpPtintSize.setOnCheckedChangeListener(new ChangerSizeListener(this));
        ckPtintLable0.setOnCheckedChangeListener(new LabelZeroToggleListener(this));
        ckPtintLable1.setOnCheckedChangeListener(new Lable1CheckListener(this));
        ckPtintLable2.setOnCheckedChangeListener(new Lable2CheckListener(this));
        ckPtintLable3.setOnCheckedChangeListener(new Label3CheckedListener(this));
        ckPtintLable4.setOnCheckedChangeListener(new Label4CheckedListener(this));
        ckPtintLable5.setOnCheckedChangeListener(new Label5CheckedListener(this));
        ckPtintLable6.setOnCheckedChangeListener(new Label6CheckedListener(this));
    }
}
