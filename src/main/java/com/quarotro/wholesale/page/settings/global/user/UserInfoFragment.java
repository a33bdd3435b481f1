/*
 * Shows the logged-in user's name, store, mobile number and role, fetched through the presenter
 * and returned to onPresenterResult under request code 227. Fetches are driven by the
 * activity-scoped MainViewModel: each login-info update stores the user id and fetches, and a
 * warning naming this class fetches again with the stored id. initListeners reads userViewModel,
 * which onActivityCreated assigns just before calling init(). The change-password text sets the
 * view model's notice, which the container uses to open the password page.
 */
package com.quarotro.wholesale.page.settings.global.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.UserDataBean;
import com.quarotro.wholesale.contract.UserView;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.presenter.SalePresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;

import java.util.HashMap;
import java.util.Map;

public class UserInfoFragment extends BaseFragment implements UserView {


    TextView tvChangePassword;
    TextView tvMobile;
    TextView tvPost;
    TextView tvStoreName;
    TextView tvUserName;
    /**
     * Package-private so that UserInfoClickListener can set the notice on it.
     */
    MainViewModel userViewModel;
    private SalePresenter presenter;


    /**
     * Stays 0 until the login-info observer first runs, so a refresh warning arriving earlier
     * requests userId 0.
     */
    private int userId;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_user_info, container, false);
        ButterKnife.bind(this, view);
        presenter = new SalePresenter(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops this fragment's event-bus registration, if any, together with its view.
        EventBusHelper.unregisterIfPresent(this);


    }

    @Override
    public void onPresenterResult(int requestCode, int errCode, Bundle data) {
        super.onPresenterResult(requestCode, errCode, data);
        if (errCode == 0) {
            switch (requestCode) {
                // 用户信息查询结果
                case 227:
                    // The bundle must carry the serialized UserDataBean under SalePresenter.TAG. A
                    // missing key or a null bean leaves all four fields unchanged.
                    if (data != null && data.containsKey(SalePresenter.TAG)) {
                        UserDataBean userData = (UserDataBean) data.getSerializable(SalePresenter.TAG);
                        if (userData != null) {
                            tvUserName.setText(userData.getEmpName());
                            tvStoreName.setText(userData.getStoreName());
                            tvMobile.setText(userData.getMobile());
                            String relaUserType = "";
                            // getString needs the fragment to be attached, so a detached fragment
                            // gets an empty role. Type codes 1 to 4 map to the four role strings;
                            // any other code, such as 5, also leaves the role blank.
                            if (isAdded()) {
                                switch (userData.getUserType()) {
                                    case 1:
                                        relaUserType = getString(R.string.boss);
                                        break;
                                    case 2:
                                        relaUserType = getString(R.string.storer);
                                        break;
                                    case 3:
                                        relaUserType = getString(R.string.staff_emp);
                                        break;
                                    case 4:
                                        relaUserType = getString(R.string.carsh_emp);
                                        break;
                                }
                            }
                            // The role is set even when empty, which clears any role shown
                            // earlier.
                            tvPost.setText(relaUserType);
                        }
                    }
                    break;
            }
        } else if (data != null) {
            if (data.containsKey("msg")) {
                showCustomToast(data.getString("msg"));
            }
        }

    }


    /**
     * 重新请求用户基本信息
     */
    private void requestUserInfo() {
        Map<String, Object> params = new HashMap<>();
        // userId is stored in the map as a boxed Integer.
        params.put("userId", userId);
        presenter.fetchUserData(context, params);
    }


    @Override
    public void afterInit() {
        super.afterInit();

    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Only a warning equal to this class's simple name triggers a new fetch; any other warning
        // is ignored.
        userViewModel.getWarning().observe(getViewLifecycleOwner(), s -> {
            // 收到刷新通知时重新请求用户信息
            if (s.equals(UserInfoFragment.class.getSimpleName())) {
                requestUserInfo();
            }
        });
        // LiveData delivers its current value when observation starts, so if login info is already
        // present the first fetch happens at once. Each later update replaces userId and fetches
        // again.
        userViewModel.getLoginInfo().observe(getViewLifecycleOwner(), loginInfoBean -> {
            userId = loginInfoBean.getUserId();
            requestUserInfo();
        });

        tvChangePassword.setOnClickListener(new UserInfoClickListener(this));
    }

}
