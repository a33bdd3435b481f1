/*
 * A non-cancelable payment dialog that takes a pay code from a hardware scanner or the on-screen
 * keyboard, then shows loading, success, failure or follow-up states. Scanner key events are
 * caught in dispatchKeyEvent, collected character by character in barcodeBuffer, and handed to the
 * callback's onCodeSubmit on Enter. The caller drives the visible state through the show methods,
 * and while the progress bar is visible, Enter submits nothing. Views are looked up once in
 * initViews, which the constructor runs right after the layout is set.
 */
package com.quarotro.wholesale.page.sale;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.CameraUtils;
import com.quarotro.wholesale.util.KeyCharMapper;
import com.quarotro.wholesale.widget.ClearEditText;

public class ScanPayDialog extends Dialog {

    /**
     * Scanner characters since the last submitted Enter. It is emptied only after a submit, so an
     * Enter during loading keeps the text and later keys append to it.
     */
    String barcodeBuffer = "";
    ScanPayDialogListener callback;

    private Context context;


    private Window window = null;
    public TextView cancelPayText;
    public TextView closeDialogText;
    public TextView payStateText;
    public TextView checkBoxBcpCodeText;
    public ClearEditText payCodeEdit;




    public ProgressBar progressBar;
    //构造方法
    public ScanPayDialog(Context context, int themeResId, ScanPayDialogListener callback) {
        super(context);
        this.callback = callback;
        this.context = context;
        //设置窗口的内容页面,xml文件中定义view内容
        setContentView(themeResId);
        // Must follow setContentView, because every findViewById in initViews needs the layout in
        // place.
        initViews();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setOnDismissListener(new ScanPayDismissListener(this));

    }

    public void dismissDialog() {
        dismiss();
    }

    /**
     * When nothing has focus, getCurrentFocus returns null; the resulting exception is caught and
     * printed, and the keyboard stays as it is.
     */
    public void hideKeyboard() {
        try {
            View view = getCurrentFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Showing only the progress bar also blocks Enter submission, since dispatchKeyEvent checks
     * its visibility.
     */
    public void showLoading() {
        cancelPayText.setVisibility(View.GONE);
        payStateText.setVisibility(View.GONE);
        closeDialogText.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Bounds are set before setCompoundDrawables because that method draws nothing for a drawable
     * without bounds; here the width is the minimum width and the height is the intrinsic height.
     */
    public void showPayFailed() {
        cancelPayText.setVisibility(View.VISIBLE);
        payStateText.setVisibility(View.VISIBLE);
        closeDialogText.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        Drawable payFailIcon = ContextCompat.getDrawable(getContext(), R.mipmap.ic_pay_fail);
        payFailIcon.setBounds(0, 0, payFailIcon.getMinimumWidth(), payFailIcon.getIntrinsicHeight());
        payStateText.setCompoundDrawables(payFailIcon, null, null, null);
        payStateText.setText(context.getString(R.string.pay_fail));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        try {
            Log.d("dispatchKeyEvent", "dispatchKeyEvent: "+ event.toString());
            // On-screen keyboard events take normal dispatch so typing reaches the edit field;
            // events from any other device are treated as scanner input.
            if(event.getDeviceId() == KeyCharacterMap.VIRTUAL_KEYBOARD) {
                Log.d("dispatchKeyEvent", "手动输入: "+ event.toString());
                return super.dispatchKeyEvent(event);
            }

            // Hides the soft keyboard on every scanner event so it does not pop up while a code is
            // scanned.
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            // Key-down events are consumed with nothing buffered, and characters come from the
            // other actions, mainly key up, so one press adds one character.
            if(event.getAction() != KeyEvent.ACTION_DOWN){
                // KEYCODE_SHIFT_LEFT and KEYCODE_DPAD_DOWN are dropped without being buffered.
                if(event.getKeyCode() != KeyEvent.KEYCODE_SHIFT_LEFT && event.getKeyCode() != KeyEvent.KEYCODE_DPAD_DOWN ) {
                    if(event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        // Example: scanner keys 1, 2, 3 then Enter put "123" in payCodeEdit, pass
                        // "123" to onCodeSubmit and empty the buffer, provided loading is not
                        // showing.
                        if(callback != null && payCodeEdit != null && progressBar.getVisibility() != View.VISIBLE) {
                            payCodeEdit.setText(barcodeBuffer);
                            callback.onCodeSubmit(barcodeBuffer);
                            barcodeBuffer = "";
                        }
                    } else{
                        Log.d("dispatchKeyEvent", "自动输入: "+ KeyCharMapper.mapKeyToChar(event));
                        barcodeBuffer += KeyCharMapper.mapKeyToChar(event);
                    }


                }
            }

            // Every event past the virtual-keyboard check is reported as handled, so scanner keys
            // never reach the focused view.
            return true;
        }catch(Exception e) {
            e.printStackTrace();
            Log.d("dispatchKeyEvent", "Exception: "+ e.getMessage());
            // An exception also marks the event as handled, so a failing mapping is not passed on.
            return true;
        }
    }

    /**
     * Same visibility as the failure state, but the state text has no icon and shows a fixed
     * recharge message.
     */
    public void showRechargeResult() {
        cancelPayText.setVisibility(View.VISIBLE);
        payStateText.setVisibility(View.VISIBLE);
        closeDialogText.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        payStateText.setCompoundDrawables(null, null, null, null);
        payStateText.setText("充值结果会员余额明细查询");
    }

    /**
     * Of the show methods, only this one shows the close text and hides the cancel text.
     */
    public void showPaySuccess() {
        cancelPayText.setVisibility(View.GONE);
        payStateText.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        Drawable paySuccessIcon = ContextCompat.getDrawable(getContext(), R.mipmap.ic_pay_success);
        paySuccessIcon.setBounds(0, 0, paySuccessIcon.getMinimumWidth(), paySuccessIcon.getIntrinsicHeight());
        payStateText.setCompoundDrawables(paySuccessIcon, null, null, null);
        closeDialogText.setVisibility(View.VISIBLE);
        payStateText.setText(context.getString(R.string.pay_success));
    }

    /**
     * Same layout as the recharge result, with a fixed order-query message instead.
     */
    public void showOrderQuery() {
        cancelPayText.setVisibility(View.VISIBLE);
        payStateText.setVisibility(View.VISIBLE);
        closeDialogText.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        payStateText.setCompoundDrawables(null, null, null, null);
        payStateText.setText("支付结果前往订单查询");
    }

    public void initViews() {
        //获取当前Activity所在的窗体
        window = getWindow();
        //设置Dialog的动画
        window.setWindowAnimations(R.style.AlertDialogReceivePos_Styles);
        //设置Dialog的背景
        window.setBackgroundDrawableResource(R.color.transparent);
        //根据id在布局中找到控件对象
        cancelPayText =  findViewById(R.id.tv_cancle_pay);
        closeDialogText = findViewById(R.id.tv_close_dialog);
        payStateText =  findViewById(R.id.tv_pay_state);
        payCodeEdit =    findViewById(R.id.et_pay_code);
        progressBar =  findViewById(R.id.prodgress_bar);
        checkBoxBcpCodeText =   findViewById(R.id.check_box_bcp_code_dialog);

        // The checkbox for switching to camera code entry appears only when the device reports at
        // least one camera.
        if(!CameraUtils.hasAnyCamera()) {
            checkBoxBcpCodeText.setVisibility(View.GONE);
        } else {
            checkBoxBcpCodeText.setVisibility(View.VISIBLE);
        }

        cancelPayText.setOnClickListener(new ScanPayCancelClickListener(this));
        payCodeEdit.setOnEditorActionListener(new ScanPayEditorActionListener(this));
        checkBoxBcpCodeText.setOnClickListener(new ScanPayClickListener(this));

    }

    /**
     * Implemented by the caller; onCodeSubmit receives the buffered scanner text, or the text from
     * the editor action listener, to run the payment.
     */
    public interface ScanPayDialogListener {

        void onCodeSubmit(String payCode);
        void onClose();
    }
}
