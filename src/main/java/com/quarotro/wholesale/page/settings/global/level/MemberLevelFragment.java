/*
 * Hosts the level pages in one container through the child fragment manager and switches between
 * them from the shared MainViewModel. LevelHomeFragment is the base page, added with no back-stack
 * entry. A posted child setting adds ModifyLevelFragment with that setting as its argument, and
 * the notice "AddLevelFragment" adds the add page. Both go on the back stack, so their
 * popBackStack calls return to the list. Any exception during setup is printed, and the setup
 * after it is skipped.
 */
package com.quarotro.wholesale.page.settings.global.level;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.viewmodel.MainViewModel;

public class MemberLevelFragment extends BaseFragment {

    private FragmentManager childFragmentManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_member_level, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //设置框架在顶部的viewModel
        try {
            MainViewModel viewModel =new ViewModelProvider(requireActivity()).get(MainViewModel.class);
            //页面级的Fragment管理
            childFragmentManager=getChildFragmentManager();

            // After recreation the fragment manager restores its children itself, so this tag
            // check keeps a second list page from being added on top.
            if (childFragmentManager.findFragmentByTag("LevelHomeFragment") == null) {
                FragmentTransaction transaction=childFragmentManager.beginTransaction();
                // Reordering lets the fragment manager merge and optimize the state changes within
                // the transaction.
                transaction.setReorderingAllowed(true);
                transaction.add(R.id.fragmentContainerView, LevelHomeFragment.class, null,"LevelHomeFragment");
                transaction.commit();
            }

            viewModel.getChildSetting().observe(getViewLifecycleOwner(),setting->{
                Bundle bundle=new Bundle();
                // The key must match the "childSetting" argument that ModifyLevelFragment reads in
                // onCreate.
                bundle.putSerializable("childSetting",setting);
                FragmentTransaction modifyTransaction=childFragmentManager.beginTransaction();
                modifyTransaction.setReorderingAllowed(true);
                modifyTransaction.add(R.id.fragmentContainerView, ModifyLevelFragment.class, bundle,"ModifyLevelFragment");
                //入返回栈，当回退时会按倒序开始逐个回退
                modifyTransaction.addToBackStack((String)null);
                modifyTransaction.commit();
            });

            viewModel.getNotice().observe(getViewLifecycleOwner(),tag->{
                // Any other notice tag is ignored, and so is a page that is already there (restored
                // after recreation, when the last notice comes again).
                if("AddLevelFragment".equals(tag) && childFragmentManager.findFragmentByTag(tag) == null){
                    FragmentTransaction addTransaction=childFragmentManager.beginTransaction();
                    addTransaction.setReorderingAllowed(true);
                    // The tag given here is what the check above finds on later notices.
                    addTransaction.add(R.id.fragmentContainerView, AddLevelFragment.class, null,"AddLevelFragment");
                    //入返回栈，当回退时会按倒序开始逐个回退
                    addTransaction.addToBackStack((String)null);
                    addTransaction.commit();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
