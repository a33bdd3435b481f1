/*
 * Drives an about-us screen: shows the app version and cache size, copies a contact id, checks for
 * updates, clears the cache and uploads crash logs. Views and the SalePresenter are set up in
 * onCreateView. All clicks arrive in onClicks. Presenter answers come back through
 * onPresenterResult, which either feeds the activity-scoped service notice LiveData or runs the
 * version check.
 */
package com.quarotro.wholesale.page.settings;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.AppVersionInfo;
import com.quarotro.wholesale.bean.ServiceNoticeBean;
import com.quarotro.wholesale.dialog.DeviceUtils;
import com.quarotro.wholesale.contract.UserPresenter;
import com.quarotro.wholesale.contract.UserView;
import com.quarotro.wholesale.dialog.CacheUtils;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.http.ServerHost;
import com.quarotro.wholesale.presenter.SalePresenter;
import com.quarotro.wholesale.version.UpdateHelper;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;
import com.ixdevo.android.retrofit.interceptor.Transformer;
import com.ixdevo.android.retrofit.upload.UploadRetrofit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AboutUsFragment extends BaseFragment implements UserView {
    private UserPresenter presenter;

    LinearLayout linUpdate;
    TextView tvCache;
    TextView tvAppVersion;

    /**
     * Takes up to process + 1 files from the crash folder under the app files dir, in
     * FileModifiedComparator order, and uploads them with the stored login token. With process 2,
     * indices 0 to 2 are taken and the loop breaks at 3. Paths containing "http" are skipped but
     * still use up an index.
     */
    void uploadLocalLogs(final int process){
        List<String> logPaths= new ArrayList<>();
        String path;
        path=context.getFilesDir().toString()
                +File.separator+"crash"+File.separator;
        File file=new File(path);
        File[] files=file.listFiles();
        // listFiles gives null when the folder is missing; the empty array leads to the empty-log
        // toast instead of a throw in Arrays.sort.
        if(files==null) files=new File[0];
        Arrays.sort(files, new FileModifiedComparator(this));
        for(int i=0;i<files.length;i++){
            Log.e("File",i+">>>>>"+process);
            if(i>process) break;
            File logFile=files[i].getAbsoluteFile();
            if(!TextUtils.isEmpty(logFile.getPath())&&!logFile.getPath().contains("http")){
                logPaths.add(logFile.getPath());
            }
        }
        if(logPaths.size()==0){
            showCustomToast("本地日志为空");
            return;
        }
        String login_token = SharedPreferencesUtil.getString(context, "login_token");
        String url = ServerHost.WEB_HOST.getHost() + "/client/log/uploadLogFiles";
        // The upload outcome goes to LogFileUploadObserver, built with the fragment, a context and
        // the process_update string.
        UploadRetrofit.uploadImgsWithParams(url, "files", null, logPaths, login_token)
                .compose(Transformer.switchSchedulers())
                .subscribe(new LogFileUploadObserver(this, getContext(),getString(R.string.process_update)));
    }

    /**
     * Opens the update dialog only when the server version is above 2931500 and above the saved
     * no_notice value. For example, versionNum 2931600 opens it with no_notice 0, but shows the
     * up-to-date toast when no_notice is 2931600.
     */
    private void checkAppVersion(AppVersionInfo appInfo) {
        int no_notice = SharedPreferencesUtil.getInt(context, "no_notice");
        if (appInfo.getVersionNum() > 2931500 && appInfo.getVersionNum() >  no_notice) {
            // Starts true when getForceUpdate() is not 1, then is cleared whenever minVersionNum
            // is 2931500 or lower.
            boolean forceUpdate = ( appInfo.getForceUpdate() != 1);
            if (2931500 >= appInfo.getMinVersionNum()) {
                forceUpdate = false;
            }
            String updatePath = appInfo.getUpdatePath();
            String versionDesc = appInfo.getVersionDesc();
            UpdateHelper.showUpdateDialog(getActivity(), appInfo.getVersionNum(), forceUpdate, updatePath, versionDesc, new VersionNoticeClickListener(this, appInfo));
        } else {
                showCustomToast("已是最新版本");
            }
    }

    /**
     * The cache is cleared before the size is re-read. If getCacheSize throws, the success toast
     * is skipped and tvCache gets null text, shown as empty.
     */
    private void clearCache(){
        CacheUtils.clearCache(context);
        String cacheSize=null;
        try {
            cacheSize=CacheUtils.getCacheSize(context);
            showCustomToast("清理成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvCache.setText(cacheSize);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    public void afterInit(){
        super.afterInit();
        BaseFragment.expandTouchArea(tvWechartCopy, 30);
        BaseFragment.expandTouchArea(linUpdate, 30);
        tvAppVersion.setText("版本:"+ DeviceUtils.getVersionName(context));
        // With the activity as owner, this is the same MainViewModel instance that other fragments
        // of that activity receive.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        serviceNoticeData = viewModel.getServiceNotice();
        serviceNoticeData.observe(this, new ServiceNoticeObserver(this));
        presenter.loadDeliveryInfo(context);

        try {
            String cacheSize=CacheUtils.getCacheSize(context);
            tvCache.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private MainViewModel viewModel;
    /**
     * Supplies the id copied by onClicks; while it is null, the literal demo_service is copied.
     */
    ServiceNoticeBean serviceNotice;
    /**
     * Set in afterInit; onPresenterResult writes to it on a 234 result, which requires the main
     * thread under LiveData's setValue rule.
     */
    androidx.lifecycle.MutableLiveData<ServiceNoticeBean> serviceNoticeData;

    /**
     * Handles the four click targets wired by AboutUsFragment_ViewBinding; the view id picks the
     * action.
     */
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_wechart_copy:
                // Any exception while reaching the clipboard is logged and the success toast is
                // skipped.
                try {
                    ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cmb.setPrimaryClip(ClipData.newPlainText("data", serviceNotice!=null?serviceNotice.getWx():"demo_service"));
                    showCustomToast("复制成功");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_app_update:
                presenter.loadByName(context, "1");
                break;
            case R.id.lin_clean_up:
                clearCache();
                break;
            case R.id.lin_log:
                // Starts at 2 and is wrapped in a one-element array, a mutable holder that
                // BillSizeDialogListener can read and change.
                int[] process = {2};
                DialogHelper.showLogDialog(getActivity(), "提示", new BillSizeDialogListener(this, process));
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about_us, container, false);
        // Builds the binding that fills the view fields and click listeners. The presenter is
        // created right after, so later uses of presenter rely on this method.
        ButterKnife.bind(this, view);
        this.presenter = new SalePresenter(this);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Show and hide transactions do not rebuild the view, so the cache size is re-read each
        // time the fragment becomes visible.
        super.onHiddenChanged(hidden);
        if(!hidden){
            try {
                String cacheSize=CacheUtils.getCacheSize(context);
                tvCache.setText(cacheSize);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPresenterResult(int requestCode, int resultCode, Bundle data) {
        super.onPresenterResult(requestCode, resultCode, data);
        String msg;
        if (resultCode == 0) { //SUCCESS
            switch (requestCode) {
                case 234:
                    if (data == null || !data.containsKey(SalePresenter.TAG)) {
                        return;
                    }
                    ServiceNoticeBean notice = (ServiceNoticeBean) data.getSerializable(SalePresenter.TAG);
                    if(notice!=null) serviceNoticeData.setValue(notice);
                    return;
                case 181:
                    if (resultCode == 0) {
                        if (data == null || !data.containsKey(SalePresenter.TAG)) {
                            return;
                        }
                        AppVersionInfo appInfo = (AppVersionInfo) data.getSerializable(SalePresenter.TAG);
                        // update_force defaults to 0, which lets any version through. For example,
                        // stored 5 with versionNum 3 gives the up-to-date toast, while versionNum
                        // 8 goes to checkAppVersion.
                        int update_force= SharedPreferencesUtil.getInt(context,"update_force",0);
                        if(update_force==0||(appInfo != null && update_force< appInfo.getVersionNum())){
                            if (appInfo != null) {
                                checkAppVersion(appInfo);
                            }
                            return;
                        }else{
                            msg="已是最新版本";
                        }
                    } else {
                        if (data == null || !data.containsKey("msg")) {
                            return;
                        }
                        msg = data.getString("msg");
                    }
                    break;
                default:
                    return;
            }
        }else{
            if (data == null || !data.containsKey("msg")) {
                return;
            }
            msg = data.getString("msg");
        }
        showCustomToast(msg);
    }

    /**
     * Assigned by AboutUsFragment_ViewBinding and nulled by its unbind.
     */
    TextView tvWechart;
    TextView tvPhone;

    TextView tvWechartCopy;
    TextView tvSeverDate;
}
