/*
 * Collects a new member level's name, discount and growth value, and asks SalePresenter to add it
 * under the member level template held in the activity's shared MainViewModel. Saving builds a
 * comma-joined "code,discount,growth" string whose code follows on from the last existing level.
 * Presenter replies arrive in onPresenterResult. A returned SettingEntity goes into the view
 * model, which the level list observes, and the page then pops itself off the back stack that
 * MemberLevelFragment put it on.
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

import java.util.List;

public class AddLevelFragment extends BaseFragment implements UserView {
    TextView tvPreservation;
    TextView tvCancel;
    ClearEditText etLevelName;
    ClearEditText etDiscount;
    ClearEditText etGrowthValue;

    private MainViewModel viewModel;
    private SalePresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_add_level, container, false);
        // ButterKnife.bind builds AddLevelFragment_ViewBinding, which fills the view fields and
        // routes both buttons to onClicks; the presenter reports back through this fragment's
        // UserView callbacks.
        ButterKnife.bind(this,view);
        presenter=new SalePresenter(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to the activity, so this page reads the same SettingEntity that
        // LevelHomeFragment shows and MemberLevelFragment observes.
        viewModel =new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        init();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        etDiscount.addTextChangedListener(new AddLevelDiscountWatcher(this));
    }

    public void onClicks(View view){
        switch (view.getId()){
            case R.id.tv_preservation:
                saveLevel();
                break;
            case R.id.tv_cancel:
                // Popping the parent manager's back stack returns to the level list underneath.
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
        // A non-numeric growth value or a malformed last level throws inside this block and is
        // caught here, so no request is sent and a failure message is shown.
        try {
            long growth=Long.parseLong(growthValue);
            // Growth is stored in hundredths of the typed number: typing 15 stores 1500, and
            // ModifyLevelFragment divides by 100 to show it again.
            growth=growth*100;
            SettingEntity setting=viewModel.getSetting().getValue();
            MemberLevelSettingBean bean=setting.getMember_level_setting();
            List<MemberLevelSettingBean.ChildSetting> settings=bean.getChildSettings();
            // With no existing levels, or a last level whose first field is empty, the new code
            // stays 0.
            int code=0;
            if(settings.size()>0){
                MemberLevelSettingBean.ChildSetting childSetting=settings.get(settings.size()-1);
                String[] values=childSetting.getValue().split(",");
                if(!TextUtils.isEmpty(values[0])){
                    int topCode=Integer.parseInt(values[0]);
                    //新级别的编号为最后一个级别的编号加1
                    code=topCode+1;
                }
            }
            // Example: a last level of "3,9.5,20000", discount 8.8 and growth 15 give
            // "4,8.8,1500"; the discount goes in as typed, without parsing.
            String value=code+","+discount+","+growth;
            presenter.addSettingsChild(context,levelName,bean.getTemplateId(),value,1);
        }catch (Exception e){
            e.printStackTrace();
            showCustomToast("保存失败");
        }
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
                            // Publishing the new setting lets LevelHomeFragment's observer re-sort
                            // and redisplay the list; the page closes only when a non-null setting
                            // came back.
                            viewModel.setSetting(setting);

                            getParentFragmentManager().popBackStack();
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
