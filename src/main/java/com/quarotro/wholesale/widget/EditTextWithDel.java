package com.quarotro.wholesale.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;

/**
 * EditText that shows a clear icon on the right while it has focus. Lifting a finger near the
 * right edge empties the text.
 */
@SuppressLint("AppCompatCustomView")
public class EditTextWithDel extends EditText {

    private Drawable clearDrawable;
    private Context context;
    private boolean focused = false;

    public EditTextWithDel(Context context) {
        this(context, null);
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initClearButton();
    }

    private void initClearButton() {
        clearDrawable = ContextCompat.getDrawable(context, R.mipmap.ic_delect_pic);
        this.addTextChangedListener(new LabelDocument(this));
        onClearButtonReady();
    }

    final void onClearButtonReady() {
    }

    /**
     * Truncates toward zero. For example, 40dp at density 2.75 gives 110px.
     */
    public int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale);
    }


    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        this.focused = focused;
        // The icon is shown only while focused, which matches the focused check in onTouchEvent.
        if (focused) {
            this.setCompoundDrawablesWithIntrinsicBounds(null, null, clearDrawable, null);
        } else {
            this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        try {

            // When the field is empty or unfocused, the caret is forced to the end of the text.
            if (getText().length() > 0 && focused && isEnabled() && hasFocus() && hasFocusable()) {
                setSelection(selStart, selEnd);
            } else {
                setSelection(getText().length());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is tested, so the text is cleared once, when the finger lifts.
        if (focused && clearDrawable != null && event.getAction() == MotionEvent.ACTION_UP) {
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();
//            获取当前控件可见范围
            Rect bound = new Rect();
            getGlobalVisibleRect(bound);
//            获取删除图标区域
            bound.left = bound.right - dpToPx(context, 40f);
//              扩大y轴监听范围
            bound.top = bound.top - dpToPx(context, 10f);
            bound.bottom = bound.bottom + dpToPx(context, 10f);

            int[] location = new int[2];
            getLocationOnScreen(location);
            if (bound.contains(x, location[1])) {
                setText("");
            }
            if (bound.contains(x, y + bound.top - location[1] + dpToPx(context, 10f))) {
                setText("");
            }

        }

        // The event always reaches super, so normal focus and caret handling still run after a
        // clear.
        return super.onTouchEvent(event);
    }
}
