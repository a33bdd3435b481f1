/*
 * Edits one existing member level, passed in as the "childSetting" argument. The form is filled
 * from the level's comma-joined value of code, discount and growth in hundredths. Saving keeps the
 * code, rebuilds the value from the edited fields and sends it with the new name through
 * checkSettingsWithName. A returned SettingEntity goes into the activity-scoped view model that
 * the level list observes, and the page pops itself off MemberLevelFragment's back stack. The
 * argument is read in onCreate, before initViews needs it.
 */
package com.quarotro.wholesale.page.settings.global.level;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.MemberLevelSettingBean;
import com.quarotro.wholesale.bean.SettingEntity;
import com.quarotro.wholesale.contract.UserView;
import com.quarotro.wholesale.presenter.SalePresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.widget.ClearEditText;

public class ModifyLevelFragment extends BaseFragment implements UserView {
    TextView tvPreservation;
    TextView tvCancel;
    ClearEditText etLevelName;
    ClearEditText etDiscount;
    ClearEditText etGrowthValue;

    private MainViewModel viewModel;
    private SalePresenter presenter;
    private boolean submitting=false;

    /**
     * The level being edited; it stays null when the fragment has no arguments.
     */
    private MemberLevelSettingBean.ChildSetting childSetting;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_modify_level, container, false);
        // Binding fills the view fields and routes both buttons to onClicks through
        // ModifyLevelFragment_ViewBinding.
        ButterKnife.bind(this,view);
        presenter=new SalePresenter(this);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle=getArguments();
        if(null!=bundle){
            childSetting=(MemberLevelSettingBean.ChildSetting) bundle.getSerializable("childSetting");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel =new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        init();
    }

    @Override
    public void initViews() {
        super.initViews();
        etLevelName.setText(childSetting.getName());
        String[] values=childSetting.getValue().split(",");
        // Only a value with exactly three fields fills discount and growth; otherwise those fields
        // stay empty.
        if(values.length==3){
            etDiscount.setText(values[1]);
            // Growth is stored in hundredths and shown in whole units by integer division:
            // "2,9.5,1550" shows discount 9.5 and growth 15.
            int growthValue=Integer.parseInt(values[2])/100;
            etGrowthValue.setText(growthValue+"");
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        etDiscount.addTextChangedListener(new ModifyLevelDiscountWatcher(this));
    }

    public void onClicks(View view){
        switch (view.getId()){
            case R.id.tv_preservation:
                saveLevel();
                break;
            case R.id.tv_cancel:
                getParentFragmentManager().popBackStack();
                break;
        }
    }


    private void saveLevel(){
        String levelName=etLevelName.getText().toString().trim();
        String discount=etDiscount.getText().toString().trim();
        String growthValue=etGrowthValue.getText().toString().trim();



        // The checks run in the order name, discount, growth; the first empty field shows its
        // toast and nothing is sent.
        if(TextUtils.isEmpty(levelName)){
            showCustomToast("级别名称不能为空");
            return;
        }

        if(TextUtils.isEmpty(discount)){
            showCustomToast("优惠折扣不能为空");
            return;
        }
        if(TextUtils.isEmpty(growthValue)){
            showCustomToast("成长值不能为空");
            return;
        }
        long growth=Long.parseLong(growthValue);
        growth=growth*100;
        String[] items=childSetting.getValue().split(",");
        // The level keeps the code in field 0: code 2, discount 8.8 and growth 20 give
        // "2,8.8,2000".
        String value=items[0]+","+discount+","+growth;
        presenter.checkSettingsWithName(context,childSetting.getSettingsId(),levelName,childSetting.getParentId(),value);
    }

    @Override
    public void onPresenterResult(int requestCode, int resultCode, Bundle bundle) {
        super.onPresenterResult(requestCode, resultCode, bundle);

        // A result code of 0 is treated as success; any other code only shows the bundle's "msg"
        // text when it is present.
        if(resultCode== 0){
            switch (requestCode){
                case 177:

                    if(null!=bundle&&bundle.containsKey(SalePresenter.TAG)){
                        SettingEntity setting=(SettingEntity)bundle.getSerializable(SalePresenter.TAG);
                        if(null!=setting){
                            try {
                                // Publishing the returned setting lets LevelHomeFragment re-sort
                                // and redisplay the list before this page closes.
                                viewModel.setSetting(setting);

                                getParentFragmentManager().popBackStack();
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }

                    }

                    break;
                case 179:
                    // After a 179 success, the settings are fetched again through the presenter.
                    presenter.fetchSettings(context);
                    break;
            }
        }else{
            if(null!=bundle&&bundle.containsKey("msg")){
                showCustomToast(bundle.getString("msg"));
            }
        }
    }
}
