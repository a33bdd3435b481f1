/*
 * Builds a title bar from three styled TextViews in a FrameLayout: the left view is preset with a
 * back label, the title is in the middle, and the right view starts empty. Each view sits at its
 * own edge or at the centre, independent of the others, because FrameLayout does not arrange
 * children relative to each other. setOnTitleBarListener routes the click on each view to the
 * matching method of one listener; setTitle changes only the middle text.
 */
package com.valnono.haide.lib_common.widget.titlebar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 标题栏：左边返回，中间标题，右边操作区，点击通过 {@link OnTitleBarListener} 回调
 */
public class TitleBar extends FrameLayout {

    /**
     * 标题栏点击回调
     */
    public interface OnTitleBarListener {

        /**
         * 左边（返回）被点击
         */
        void onLeftClick(View v);

        /**
         * 标题被点击
         */
        void onTitleClick(View v);

        /**
         * 右边被点击
         */
        void onRightClick(View v);
    }

    /**
     * All three are created in the constructor and never replaced, so click listeners attach to
     * the same views for the whole life of the bar.
     */
    private final TextView leftView;

    private final TextView titleView;

    private final TextView rightView;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The 15dp horizontal padding is converted to pixels once and shared by all three views,
        // which also enlarges their touch areas.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                getResources().getDisplayMetrics());
        // A 48dp minimum height keeps the bar from collapsing even though each child only matches
        // the parent's height.
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics()));

        leftView = createTextView(context, padding);
        leftView.setText("返回");
        // The left view is as wide as its content and as tall as the bar, so its whole height is
        // clickable.
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = createTextView(context, padding);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // The title is centred over the full width of the bar, whatever the width of the side
        // views. Being single-line with an end ellipsis, it shortens only when the text is wider
        // than the bar itself.
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        rightView = createTextView(context, padding);
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
    }

    /**
     * Gives all three views the same centred text, colour, 15sp size and padding; the title then
     * overrides the size with 18sp.
     */
    private static TextView createTextView(Context context, int padding) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(padding, 0, padding, 0);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return textView;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setOnTitleBarListener(final OnTitleBarListener listener) {
        // Passing null clears all three click listeners at once.
        if (listener == null) {
            leftView.setOnClickListener(null);
            titleView.setOnClickListener(null);
            rightView.setOnClickListener(null);
            return;
        }
        // Each call replaces the listeners on all three views, so only the listener passed most
        // recently receives clicks.
        leftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLeftClick(v);
            }
        });
        titleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTitleClick(v);
            }
        });
        rightView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRightClick(v);
            }
        });
    }
}
