/*
 * Base fragment for shop screens. It keeps the host activity as context, sets the swipe-back edge
 * to its widest level, reports page resume and pause to Umeng analytics, and shows toasts for the
 * view contract.
 */
package com.quarotro.wholesale.base;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.quarotro.wholesale.application.BaseApplication;
import com.umeng.analytics.MobclickAgent;
import com.valnono.haide.lib_common.base.BaseView;
import com.valnono.haide.lib_common.util.log.LogUtils;

import me.drakeet.support.toast.ToastCompat;
import me.yokeyword.fragmentation.SwipeBackLayout;
import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

public class BaseShopFragment extends SwipeBackFragment  implements BaseView {
    public Context context;

    private void showToast(String msg) {
        try {
            // The toast is built on the application rather than the activity, and a bad-token
            // failure on show is only logged. Any other exception is printed and swallowed.
            ToastCompat toast = ToastCompat.makeText(BaseApplication.getInstance(),
                    msg, Toast.LENGTH_SHORT);
            toast.setBadTokenListener(badToast -> LogUtils.logD("ToastCompat", "弹窗失败"));
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void showCustomToast(String msg) {
        showToast(msg);
    }

    @Override
    public void onPresenterResult(int taskId, int resultCode, Bundle bundle) {

    }

    @Override
    public com.trello.rxlifecycle2.components.support.RxFragment getRxFragmentLife() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context stays null until onCreate runs.
        context = getActivity();
        setEdgeLevel(SwipeBackLayout.EdgeLevel.MAX);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getActivity());
    }
}
