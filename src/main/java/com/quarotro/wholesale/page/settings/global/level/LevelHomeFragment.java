/*
 * Shows the member levels from the activity-scoped MainViewModel as a list sorted by growth, and
 * lets the user open, add or delete a level. The add icon and row taps only post to the view
 * model, and MemberLevelFragment opens the matching page. Deleting runs in steps. The row's delete
 * button stores selectedSetting and calls checkMemberUpdate, a 224 reply opens the confirmation
 * dialog, confirming sends deleteSettings, and a 179 reply shows a toast and fetches the settings
 * again. The package-private fields are there for those helper listeners.
 */
package com.quarotro.wholesale.page.settings.global.level;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.store.MemberLevelChildAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.MemberLevelSettingBean;
import com.quarotro.wholesale.bean.SettingEntity;
import com.quarotro.wholesale.contract.UserView;
import com.quarotro.wholesale.page.commodity.dialog.AttrDeleteDialog;
import com.quarotro.wholesale.presenter.SalePresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LevelHomeFragment extends BaseFragment implements UserView {
    RecyclerView recyclerView;
    ImageView ivAdd;

    SalePresenter presenter;
    MemberLevelSettingBean.ChildSetting selectedSetting;
    /**
     * Handed to the adapter at construction, and read by LevelHomeItemClickListener to find the
     * tapped row by position.
     */
    List<MemberLevelSettingBean.ChildSetting> childSettings=new ArrayList<>();

    MainViewModel viewModel;
    private MemberLevelChildAdapter adapter;
    private AttrDeleteDialog deleteDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_level_home, container, false);
        ButterKnife.bind(this,view);
        presenter=new SalePresenter(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Assigned before init() so that anything init triggers can read the shared settings.
        viewModel =new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        init();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        try {
            // The observer is tied to the view's lifecycle, so it stops with the view and receives
            // the latest setting again when a new view is created.
            viewModel.getSetting().observe(getViewLifecycleOwner(),setting->{
                MemberLevelSettingBean bean=setting.getMember_level_setting();
                List<MemberLevelSettingBean.ChildSetting> childSettings= bean.getChildSettings();
                if(null!=childSettings&&childSettings.size()>0){
                    // Sorting happens in place on the bean's own list, before the adapter sees it;
                    // an empty or null list skips setData, so the adapter keeps what it showed
                    // before.
                    Collections.sort(childSettings,new ChildSettingComparator(this));
                    adapter.setData(childSettings);
                }
            });

            // adapter and deleteDialog come from initViews; if either is still null here, the
            // exception is caught and the registrations after it are skipped.
            adapter.setChildClickListener(new LevelHomeItemClickListener(this));

            deleteDialog.setConfirmListener(new DeleteConfirmListener(this));

            ivAdd.setOnClickListener(new OpenAddLevelListener(this));

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        deleteDialog=AttrDeleteDialog.newInstance("会员级别");
        adapter=new MemberLevelChildAdapter(R.layout.item_swipe_level_home,childSettings);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onPresenterResult(int requestCode, int resultCode, Bundle bundle) {
        super.onPresenterResult(requestCode, resultCode, bundle);

        if(resultCode== 0){
            switch (requestCode){
                case 177:
                    if(null!=bundle&&bundle.containsKey(SalePresenter.TAG)){
                        SettingEntity setting=(SettingEntity)bundle.getSerializable(SalePresenter.TAG);
                        if(null!=setting){
                            // Storing the setting fires the observer in initListeners, which
                            // re-sorts and redisplays the list.
                            viewModel.setSetting(setting);
                        }

                    }
                  break;
                case 179:
                    showCustomToast("删除成功");
                    presenter.fetchSettings(context);
                  break;
                case 224:
                    // The child fragment manager owns the dialog, so it lives with this fragment;
                    // its confirm action is DeleteConfirmListener.
                    deleteDialog.show(getChildFragmentManager(),"deleteDialog");
                  break;
            }
        }else{
            if(null!=bundle&&bundle.containsKey("msg")){
                showCustomToast(bundle.getString("msg"));
            }
        }
    }

}
