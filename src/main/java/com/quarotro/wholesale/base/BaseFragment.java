/*
 * Base for the app's fragments, with the same pattern as BaseActivity. onAttach casts the host to
 * BaseActivity, onCreate stores the host activity as context, sets status bar text color and draws
 * a random id, and onDestroyView clears context. It adds helpers for the keyboard, click
 * debouncing, enlarging a view's touch area, confirm and login-expired dialogs, EditText input
 * control, window alpha, QR scanning and a camera probe. Presenter-result handling and the init()
 * order match the activity base.
 */
package com.quarotro.wholesale.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.application.BaseApplication;
import com.quarotro.wholesale.dialog.CameraUtils;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.umeng.analytics.MobclickAgent;
import com.valnono.haide.lib_common.base.BaseView;
import com.valnono.haide.lib_common.util.StringUtil;
import com.valnono.haide.lib_common.util.log.LogUtils;
import com.valnono.haide.lib_common.util.statusbar.StatusBarUtil;

import io.github.xudaojie.qrcodelib.CaptureActivity;

import java.lang.reflect.Method;
import java.util.List;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class BaseFragment extends me.yokeyword.fragmentation.SupportFragment implements BaseView {

    public Context context;

    public BaseActivity baseActivity;

    public boolean isFirstLoad = true;

    // 生成随机数
    public String randomId = "";

    public void hideKeyboard(Dialog dialog) {
        try {
            // A dialog with no focused view gives null here, and the failure is caught and printed
            // instead of hiding anything.
            View currentFocus = dialog.getCurrentFocus();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 收起软键盘：关闭当前获得焦点的输入框的键盘。Without an attached activity or a focused view
     * nothing happens.
     */
    public void hideKeyboard() {
        if (getActivity() == null) {
            return;
        }
        View currentFocus = getActivity().getCurrentFocus();
        if (currentFocus == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    /**
     * Static and separate from BaseActivity's timestamp, so clicks in activities and fragments do
     * not debounce each other; the 500 ms rule is the same.
     */
    private static long lastClickTime = 0;

    /**
     * 判断两次点击的间隔，如果小于500毫秒，则认为是多次无效点击
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        boolean isFastDoubleClick = (time - lastClickTime) < 500;
        lastClickTime = time;
        return isFastDoubleClick;
    }

    public static void expandTouchArea(final View touchView, final int expandSize) {
        // touchView must already have a parent. A parent holds only one TouchDelegate, so
        // expanding a second child of the same parent replaces the first.
        View parentView = (View) touchView.getParent();
        // 当parent过了初始的布局后在调用实现
        parentView.post(new TouchDelegateExpander(touchView, expandSize, parentView));
    }

    /**
     * 显示确认对话框
     */
    public void showConfirmDialog(String noticeStr, ConfirmCallback linsener) {
        // A null callback is allowed; the listener then only closes the dialog.
        DialogHelper.showNoticeDialog(getActivity(), noticeStr, new ConfirmDialogListener(BaseFragment.this, linsener));
    }


    public interface ConfirmCallback {
        void onConfirm();

        void onCancel();
    }

    /**
     * EditText获取焦点时不弹出软键盘
     */
    public void disableSoftInput(EditText view) {

        // On API 10 and lower, TYPE_NULL is used, which also stops ordinary typing. Later versions
        // keep the input type and use reflection instead.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            view.setInputType(InputType.TYPE_NULL);
        } else {
            try {
                Class<EditText> cls = EditText.class;
                // Both method names are tried independently. A name the platform lacks throws, is
                // printed, and the other attempt still runs.
                Method method = cls.getMethod("setShowSoftInputOnFocus",
                        boolean.class);
                method.setAccessible(true);
                method.invoke(view, false);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Class<EditText> cls = EditText.class;
                Method method = cls.getMethod("setSoftInputShownOnFocus",
                        boolean.class);
                method.setAccessible(true);
                method.invoke(view, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 配置EditText是否可编辑
     */
    public void setEditTextEnabled(EditText editText, boolean isEnabled) {

        // All three flags change together, so a disabled field cannot gain focus by touch.
        // Enabling also takes focus, and disabling releases it.
        editText.setEnabled(isEnabled);
        editText.setFocusable(isEnabled);
        editText.setFocusableInTouchMode(isEnabled);
        if (isEnabled) {
            editText.requestFocus();
        } else {
            editText.clearFocus();
        }

    }

    public void setWindowAlpha(Float alpha) {
        // Needs an attached activity. A null alpha throws when it is unboxed into params.alpha.
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = alpha;
        getActivity().getWindow().setAttributes(params);
    }

    public void recordEvent(String event) {
        MobclickAgent.onEvent(getActivity(), event);
    }

    protected void setStatusBarTextColor(boolean autoChangeColor, int statusBarColorId) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusTextColor(autoChangeColor, getActivity(), statusBarColorId);
        }
    }

    @Override
    public com.trello.rxlifecycle2.components.support.RxFragment getRxFragmentLife() {
        return null;
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a BaseActivity fails here with ClassCastException.
        baseActivity = (BaseActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is held from onCreate until onDestroyView nulls it. isTargetScreen reads
        // context without a check, so it may be called only while the view exists.
        context = getActivity();

        setStatusBarTextColor(true, R.color.transparent);

        randomId = StringUtil.getRandomString(10);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        context = null;

    }

    public void initListeners() {

    }

    public void initViews() {
    }

    public void init() {
        initViews();
        initListeners();
        afterInit();

    }

    public void afterInit() {
    }

    public boolean isTargetScreen() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Matches only an exact 1920-wide by 1092-high display; the same size in portrait, 1092 by
        // 1920, returns false.
        if (metrics.heightPixels == 1092 && metrics.widthPixels == 1920) {
            return true;
        }
        return false;
    }

    @Override
    public void showCustomToast(String msgStr) {
        try {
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
        // Unlike the activity version, this also needs the host activity present and not
        // destroyed.
        if (context != null && getActivity() != null && !getActivity().isDestroyed()) {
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
        DialogHelper.showLoginExpiredDialog(getActivity(), content, new FragmentLoginDialogListener(BaseFragment.this));
    }

    public void startScan() {
        // 检测摄像头
        boolean hasCamera = CameraUtils.hasAnyCamera();
        if (!hasCamera) {
            showCustomToast("未检测到摄像头");
            return;
        }

        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        // The scan result comes back to onActivityResult with request code 1.
        startActivityForResult(intent, 1);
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


    /**
     * 检测相机是否可用
     *
     * @return true可用， false不可用
     */
    public boolean isCameraAvailable() {
        Camera camera = null;
        boolean available = true;
        try {
            // Camera.open() gives null when there is no back-facing camera, so each index is then
            // tried in turn.
            camera = Camera.open();
            if (camera == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                    try {
                        camera = Camera.open(i);
                        break;
                    } catch (RuntimeException e) {
                    }
                }
            }

            if (camera == null) {
                return false;
            }

            // The camera counts as available only if it opened, reports preview sizes and starts a
            // preview without throwing. Any exception returns false.
            Camera.Parameters mParameters = camera.getParameters();
            List<Camera.Size> mSupportedPreviewSizes = mParameters.getSupportedPreviewSizes();
            if (mSupportedPreviewSizes == null) {
                available = false;
            }
            camera.startPreview();
        } catch (Exception e) {
            return false;
        } finally {
            // Runs on every exit, including the early returns, so a camera opened here is always
            // released.
            if (camera != null) {
                camera.release();
            }
        }

        return available;
    }
}
