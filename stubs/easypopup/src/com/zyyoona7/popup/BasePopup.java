/*
 * Small stand-in for EasyPopup (com.zyyoona7:easypopup 1.1.2), written from the app's calls: a
 * chained builder around android.widget.PopupWindow that inflates the given layout and shows it
 * next to an anchor view, optionally dimming the activity behind it.
 */
package com.zyyoona7.popup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;

/**
 * Keeps the settings from the chained setters, which return the subclass through self(). apply()
 * creates the PopupWindow, inflates the layout when no view is set (throwing when there is no
 * layout or context), and then calls initViews. showAtAnchorView first calls apply() if needed and
 * measures the content unless a positive width or height was set. It then turns the gravity codes
 * into offsets from the anchor's bottom-left corner for showAsDropDown: ABOVE, with a 100 px popup
 * over a 40 px anchor and y 0, gives y -140. With dimming on, it adds a black overlay with alpha
 * 255 × dim value (178 for 0.7) over the activity's root view; onDismiss forwards to the listener
 * and removes that overlay.
 */
public abstract class BasePopup<T extends BasePopup> implements PopupWindow.OnDismissListener {

    private static final float DEFAULT_DIM = 0.7f;

    private PopupWindow mPopupWindow;
    private Context mContext;
    private View mContentView;
    private int mLayoutId;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mAnimationStyle;
    private PopupWindow.OnDismissListener mOnDismissListener;
    private boolean isBackgroundDim;
    private float mDimValue = DEFAULT_DIM;
    private Drawable mDimDrawable;
    private ViewGroup mDimParent;
    private boolean mFocusAndOutsideEnable = true;
    private int mInputMethodMode = PopupWindow.INPUT_METHOD_FROM_FOCUSABLE;
    private int mSoftInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED;

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    /**
     * Creates the PopupWindow from the settings (inflating the layout) and calls initViews.
     */
    public T apply() {
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow();
        }
        initAttributes();
        if (mContentView == null) {
            if (mLayoutId != 0 && mContext != null) {
                mContentView = LayoutInflater.from(mContext).inflate(mLayoutId, null);
            } else {
                throw new IllegalArgumentException("The content view is null,the layoutId=" + mLayoutId + ",context=" + mContext);
            }
        }
        mPopupWindow.setContentView(mContentView);
        mPopupWindow.setWidth(mWidth > 0 || mWidth == ViewGroup.LayoutParams.MATCH_PARENT ? mWidth : ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(mHeight > 0 || mHeight == ViewGroup.LayoutParams.MATCH_PARENT ? mHeight : ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setInputMethodMode(mInputMethodMode);
        mPopupWindow.setSoftInputMode(mSoftInputMode);
        if (mAnimationStyle != 0) {
            mPopupWindow.setAnimationStyle(mAnimationStyle);
        }
        if (mFocusAndOutsideEnable) {
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            // Only the back key (or a view of the popup) closes it.
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(false);
            mPopupWindow.setBackgroundDrawable(null);
        }
        mPopupWindow.setOnDismissListener(this);
        initViews(mContentView, self());
        return self();
    }

    protected abstract void initAttributes();

    protected abstract void initViews(View view, T popup);

    public T setContentView(Context context, @LayoutRes int layoutId) {
        this.mContext = context;
        this.mContentView = null;
        this.mLayoutId = layoutId;
        return self();
    }

    public T setWidth(int width) {
        this.mWidth = width;
        return self();
    }

    public T setHeight(int height) {
        this.mHeight = height;
        return self();
    }

    public T setAnimationStyle(@StyleRes int animationStyle) {
        this.mAnimationStyle = animationStyle;
        return self();
    }

    /**
     * Whether a touch outside the popup (and the back key) dismisses it.
     */
    public T setFocusAndOutsideEnable(boolean focusAndOutsideEnable) {
        this.mFocusAndOutsideEnable = focusAndOutsideEnable;
        return self();
    }

    public T setBackgroundDimEnable(boolean isDim) {
        this.isBackgroundDim = isDim;
        return self();
    }

    public T setDimValue(float dimValue) {
        this.mDimValue = dimValue;
        return self();
    }

    public T setInputMethodMode(int mode) {
        this.mInputMethodMode = mode;
        return self();
    }

    public T setSoftInputMode(int mode) {
        this.mSoftInputMode = mode;
        return self();
    }

    public T setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.mOnDismissListener = listener;
        return self();
    }

    /**
     * Shows the popup next to anchor: vertGravity (YGravity) and horizGravity (XGravity) place it,
     * x and y shift it.
     */
    public void showAtAnchorView(View anchor, @YGravity int vertGravity, @XGravity int horizGravity, int x, int y) {
        if (mPopupWindow == null) {
            apply();
        }
        handleBackgroundDim();
        int width = measuredWidth();
        int height = measuredHeight();
        x = calculateX(anchor, horizGravity, width, x);
        y = calculateY(anchor, vertGravity, height, y);
        mPopupWindow.showAsDropDown(anchor, x, y, Gravity.NO_GRAVITY);
    }

    private int measuredWidth() {
        if (mWidth > 0) return mWidth;
        mContentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return mContentView.getMeasuredWidth();
    }

    private int measuredHeight() {
        if (mHeight > 0) return mHeight;
        mContentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return mContentView.getMeasuredHeight();
    }

    private int calculateY(View anchor, int vertGravity, int measuredH, int y) {
        switch (vertGravity) {
            case YGravity.ABOVE:
                y -= measuredH + anchor.getHeight();
                break;
            case YGravity.ALIGN_BOTTOM:
                y -= measuredH;
                break;
            case YGravity.CENTER:
                y -= anchor.getHeight() / 2 + measuredH / 2;
                break;
            case YGravity.ALIGN_TOP:
                y -= anchor.getHeight();
                break;
            case YGravity.BELOW:
            default:
                break;
        }
        return y;
    }

    private int calculateX(View anchor, int horizGravity, int measuredW, int x) {
        switch (horizGravity) {
            case XGravity.LEFT:
                x -= measuredW;
                break;
            case XGravity.ALIGN_RIGHT:
                x -= measuredW - anchor.getWidth();
                break;
            case XGravity.CENTER:
                x += anchor.getWidth() / 2 - measuredW / 2;
                break;
            case XGravity.RIGHT:
                x += anchor.getWidth();
                break;
            case XGravity.ALIGN_LEFT:
            default:
                break;
        }
        return x;
    }

    private void handleBackgroundDim() {
        if (!isBackgroundDim || mDimDrawable != null) return;
        Activity activity = findActivity(mContext != null ? mContext : mContentView.getContext());
        if (activity == null) return;
        ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        mDimDrawable = new ColorDrawable(Color.BLACK);
        mDimDrawable.setBounds(0, 0, parent.getWidth(), parent.getHeight());
        mDimDrawable.setAlpha((int) (255 * mDimValue));
        parent.getOverlay().add(mDimDrawable);
        mDimParent = parent;
    }

    private void clearBackgroundDim() {
        if (mDimDrawable != null && mDimParent != null) {
            mDimParent.getOverlay().remove(mDimDrawable);
        }
        mDimDrawable = null;
        mDimParent = null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public View getContentView() {
        return mPopupWindow != null ? mPopupWindow.getContentView() : null;
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(@IdRes int viewId) {
        View view = null;
        if (getContentView() != null) {
            view = getContentView().findViewById(viewId);
        }
        return (V) view;
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
        clearBackgroundDim();
    }
}
