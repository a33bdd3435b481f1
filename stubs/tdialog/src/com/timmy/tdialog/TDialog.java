/*
 * Small stand-in for TDialog (com.timmy.tdialog:tdialog 2.1.1), written from the app's calls: a
 * DialogFragment built with TDialog.Builder that inflates the given layout, binds it through
 * BindViewHolder and sends clicks on the named views to the app's OnViewClickListener.
 */
package com.timmy.tdialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

/**
 * The settings live in the instance (they are not saved across an activity recreation: a dialog
 * restored by the FragmentManager without them dismisses itself).
 */
public class TDialog extends DialogFragment {

    private FragmentManager fragmentManager;
    @LayoutRes
    private int layoutRes;
    private int width;
    private int height;
    private float dimAmount = 0.2f;
    private int gravity = Gravity.CENTER;
    private String tag = "TDialog";
    private int[] ids;
    private boolean cancelableOutside = true;
    private int dialogAnimationRes;
    private OnBindViewListener bindViewListener;
    private OnViewClickListener onViewClickListener;
    private DialogInterface.OnDismissListener onDismissListener;
    private DialogInterface.OnKeyListener onKeyListener;
    private boolean configured;

    public TDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        if (!configured) {
            // Recreated by the FragmentManager without its Builder settings.
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(cancelableOutside);
        if (onKeyListener != null) {
            dialog.setOnKeyListener(onKeyListener);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (layoutRes == 0) {
            return null;
        }
        View view = inflater.inflate(layoutRes, container, false);
        bindView(view);
        return view;
    }

    private void bindView(View view) {
        BindViewHolder viewHolder = new BindViewHolder(view, this);
        if (ids != null) {
            for (int id : ids) {
                viewHolder.addOnClickListener(id);
            }
        }
        if (bindViewListener != null) {
            bindViewListener.bindView(viewHolder);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) return;
        Window window = dialog.getWindow();
        if (window == null) return;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width > 0 ? width : WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = height > 0 ? height : WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = dimAmount;
        params.gravity = gravity;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        if (dialogAnimationRes > 0) {
            window.setWindowAnimations(dialogAnimationRes);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    public OnViewClickListener getOnViewClickListener() {
        return onViewClickListener;
    }

    /**
     * Shows the dialog in the Builder's FragmentManager (the transaction runs on the main looper).
     */
    public TDialog show() {
        if (fragmentManager.isStateSaved()) {
            fragmentManager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        } else {
            show(fragmentManager, tag);
        }
        return this;
    }

    /**
     * Builder: the setters the app calls, then create().show().
     */
    public static class Builder {
        private final TDialog dialog = new TDialog();

        public Builder(FragmentManager fragmentManager) {
            dialog.fragmentManager = fragmentManager;
        }

        public Builder setLayoutRes(@LayoutRes int layoutRes) {
            dialog.layoutRes = layoutRes;
            return this;
        }

        /** Width in pixels. */
        public Builder setWidth(int widthPx) {
            dialog.width = widthPx;
            return this;
        }

        /** Height in pixels. */
        public Builder setHeight(int heightPx) {
            dialog.height = heightPx;
            return this;
        }

        public Builder setGravity(int gravity) {
            dialog.gravity = gravity;
            return this;
        }

        public Builder setCancelableOutside(boolean cancel) {
            dialog.cancelableOutside = cancel;
            return this;
        }

        public Builder setDimAmount(float dim) {
            dialog.dimAmount = dim;
            return this;
        }

        public Builder setTag(String tag) {
            dialog.tag = tag;
            return this;
        }

        public Builder setDialogAnimationRes(int animationRes) {
            dialog.dialogAnimationRes = animationRes;
            return this;
        }

        public Builder setOnBindViewListener(OnBindViewListener listener) {
            dialog.bindViewListener = listener;
            return this;
        }

        public Builder addOnClickListener(int... ids) {
            dialog.ids = ids;
            return this;
        }

        public Builder setOnViewClickListener(OnViewClickListener listener) {
            dialog.onViewClickListener = listener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            dialog.onDismissListener = onDismissListener;
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener keyListener) {
            dialog.onKeyListener = keyListener;
            return this;
        }

        public TDialog create() {
            dialog.configured = true;
            return dialog;
        }
    }
}
