/*
 * Base for the app's activities. onCreate registers the activity in ActivityContainer, draws a
 * ten-character random id, sets status bar text color, starts the push agent and logs screen size.
 * onDestroy unregisters it, and onResume and onPause report to MobclickAgent. Subclasses call
 * init() to run initViews, initListeners and afterInit in that order. A presenter result with bus
 * -99 opens the login-expired dialog.
 */
package com.quarotro.wholesale.base;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.application.BaseApplication;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.valnono.haide.lib_common.base.ActivityContainer;
import com.valnono.haide.lib_common.base.BaseView;
import com.valnono.haide.lib_common.util.StringUtil;
import com.valnono.haide.lib_common.util.log.LogUtils;
import com.valnono.haide.lib_common.util.statusbar.StatusBarUtil;

import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public abstract class BaseActivity extends me.yokeyword.fragmentation.SupportActivity implements BaseView {

    public Context context;

    /**
     * Static, so one timestamp is shared by every activity, but it is separate from
     * BaseFragment's.
     */
    private static long lastClickTime = 0;

    /**
     * 判断两次点击的间隔，如果小于500毫秒，则认为是多次无效点击
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        // Example: last click at 1000 ms and this one at 1300 gives 300 < 500, so true. The first
        // call compares against 0 and returns false. The stamp updates on every call, so taps
        // spaced 400 ms apart all count as fast.
        boolean isFastDoubleClick = (time - lastClickTime) < 500;
        lastClickTime = time;
        return isFastDoubleClick;
    }

    // 生成随机数
    public String randomId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityContainer.addActivity(this);
        randomId = StringUtil.getRandomString(10);
        // Set only after super.onCreate; the push agent and logScreenMetrics below depend on it.
        context = this;

        setStatusBarTextColor(R.color.transparent);

        PushAgent pushAgent = PushAgent.getInstance(context);
        pushAgent.onAppStart();

        logScreenMetrics();
    }

    public void recordEvent(String event) {
        MobclickAgent.onEvent(this, event);
    }

    protected void setStatusBarTextColor(int statusBarColorId) {

        // Below API 23 the status bar is left untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusTextColor(true, this, statusBarColorId);
        }
    }

    private void logScreenMetrics() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int dpi = metrics.densityDpi;
        LogUtils.logE("BaseActivity", "widthPixels=" + metrics.widthPixels + "heightPixels="
                + metrics.heightPixels);
    }

    /**
     * init views&p
     */
    public void init() {
        // Fixed order: listeners may rely on views already found, and afterInit sees both.
        initViews();
        initListeners();
        afterInit();
    }

    public void initViews() {
    }

    public void initListeners() {
    }

    public void afterInit() {
    }



    @Override
    public void showCustomToast(String msgStr) {
        try {
            // Built on the application context, so the toast does not depend on this activity
            // staying alive. Any exception is printed and swallowed, so a failed toast never
            // reaches the caller.
            me.drakeet.support.toast.ToastCompat toast = me.drakeet.support.toast.ToastCompat.makeText(
                    BaseApplication.getInstance(), msgStr, Toast.LENGTH_SHORT);
            // Text toasts of apps targeting API 30+ (and under Robolectric) have no view, which
            // setBadTokenListener reads; the listener only matters for the legacy view toast.
            if (toast.getView() != null) {
                toast.setBadTokenListener(badToast -> LogUtils.logD("ToastCompat", "弹窗失败"));
            }
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPresenterResult(int source, int bus, Bundle bundle) {
        // Results that arrive after the activity is destroyed are dropped rather than opening a
        // dialog on a dead window.
        if (context != null && !isDestroyed()) {
            // Only -99 is handled; every other bus value is ignored here.
            switch (bus) {
                // 登录失效，需要重新登录
                case -99:
                    showLoginAgainDialog();
                    break;
            }
        }
    }


    private void showLoginAgainDialog() {
        String content = getResources().getString(R.string.login_again);
        DialogHelper.showLoginExpiredDialog(this, content, new ActivityLoginDialogListener(BaseActivity.this));
    }

    @Override
    public com.trello.rxlifecycle2.components.support.RxFragment getRxFragmentLife() {
        return null;
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // Fragments inside activities use vertical transitions, while BaseFragment uses horizontal
        // ones for its own children.
        return new DefaultVerticalAnimator();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial touch is checked, so a drag that starts inside the field and leaves it
        // keeps the keyboard open.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();

            if (view instanceof EditText) {
                Rect outRect = new Rect();
                view.getGlobalVisibleRect(outRect);
                // A tap outside the focused field's visible rectangle hides the keyboard and
                // clears focus. The event is still passed on below, so the tap reaches its own
                // target.
                if (!outRect.contains((int) ev.getX(), (int) ev.getY())) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    view.clearFocus();
                }
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered after super.onDestroy; finishAllActivity will not reach this activity after
        // that.
        ActivityContainer.removeActivity(this);


    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
