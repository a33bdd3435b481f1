/*
 * Edit field with a clear icon in the end compound-drawable slot: focus and text changes, both
 * handled by the view itself, show the icon only while the field is focused and non-empty, and
 * releasing a touch over the icon empties the field. setText marks non-empty text set from code,
 * and onTextChanged then leaves the icon alone until the next focus gain or clear tap. At
 * construction any existing length cap is read back and the filter list becomes that cap plus a
 * TextContentFilter. setOpenFilters(false) later strips only the TextContentFilter instances.
 */
package com.quarotro.wholesale.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.filter.TextContentFilter;

public class ClearEditTextNew extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    private Drawable clearIcon; // 删除按钮的引用
    private boolean programmaticText = false;//程序设置文字后暂不显示清除图标
    private boolean shutDownEnabled = true;//程序设置文字时是否隐藏清除图标
    private boolean openFilters = true;//是否启用输入过滤器
    /**
     * True until the first onTextChanged; while it is true, onSelectionChanged sends a cursor at
     * position 0 to the end of the text.
     */
    boolean firstInput = true;
    /**
     * Holds the cap read from the first LengthFilter, or -1 when none was found or the API level
     * is below Lollipop, where getMax is unavailable.
     */
    private int maxLength = -1;//最大长度

    public ClearEditTextNew(Context context) {
        this(context, null);
    }

    public ClearEditTextNew(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditTextNew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Filters and listeners are set up only after the superclass has applied the XML
        // attributes; the cursor then lands after any preset text.
        initView();
        setSelection(getText().length());
    }

    private void initView() {
        // 读取已设置的最大长度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            for (InputFilter inputFilter : getFilters()) {
                if (inputFilter instanceof InputFilter.LengthFilter) {
                    this.maxLength = ((InputFilter.LengthFilter) inputFilter).getMax();
                    break;
                }
            }
        }
        // 获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
        clearIcon = getCompoundDrawablesRelative()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.mipmap.ic_delect_pic);
        }
        // setCompoundDrawablesRelative draws each drawable within its own bounds, so the icon
        // needs bounds of its intrinsic size before it is shown.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        // 默认设置隐藏图标
        setClearIconVisible(false);
        // 设置焦点改变的监听
        setOnFocusChangeListener(this);
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
        setupFilters();
    }

    /**
     * Replaces every filter currently on the view. With a cap of 10 the list becomes a
     * 10-character LengthFilter followed by the content filter, so length is limited before
     * content filtering runs.
     */
    private void setupFilters() {
        if (openFilters) {
            final TextContentFilter textContentFilter = new TextContentFilter();
            if (this.maxLength != -1) {
                setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.maxLength), textContentFilter});
            } else {
                setFilters(new InputFilter[]{textContentFilter});
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // A flagged programmatic change leaves the icon untouched; user edits show it for any
        // non-empty text and hide it when the text becomes empty.
        firstInput = false;
        if (!programmaticText) {
            setClearIconVisible(text.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件 当我们按下的位置 在 EditText的宽度 -
     * 图标到控件右边的间距 - 图标的宽度 和 EditText的宽度之间我们就算点击了图标，竖直方向就没有考虑
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Horizontal hit test only: with a 400-pixel width, 16 pixels of right padding and
                // a 40-pixel icon, a release at x greater than 344 and less than 400 counts as a
                // tap on the icon.
                boolean touchable = event.getX() > (getWidth()
                        - getPaddingRight() - clearIcon
                        .getIntrinsicWidth())
                        && (event.getX() < getWidth());
                if (touchable) {
                    // Empty text leaves the flag untouched inside setText, so it is reset here and
                    // the next typed character brings the icon back.
                    this.setText("");
                    programmaticText = false;
                    setClearIconVisible(false);
                }
            }
        }
        // Touches are always forwarded, icon tap or not, so normal cursor and focus handling still
        // runs.
        return super.onTouchEvent(event);
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Because a View keeps a single focus listener, a caller's own setOnFocusChangeListener
        // replaces this handler and the icon no longer follows focus.
        if (hasFocus) {
            if (programmaticText) {
                programmaticText = false;
            }
            // Focus ends the suppression from setText, so a value filled in by code gets its icon
            // once the user taps into the field.
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     *
     * @param visible
     */
    public void setClearIconVisible(boolean visible) {
        if (clearIcon != null) {
            Drawable right = visible ? clearIcon : null;
            // Writes back the start, top and bottom drawables unchanged and swaps only the end
            // slot.
            setCompoundDrawablesRelative(getCompoundDrawablesRelative()[0],
                    getCompoundDrawablesRelative()[1], right,
                    getCompoundDrawablesRelative()[3]);
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        int length;
        try {
            // A focused, enabled field keeps the user's selection but pushes an initial 0,0 cursor
            // to the end until the first text change; in any other state the cursor is forced to
            // the end.
            if (isEnabled() && hasFocus() && hasFocusable()) {
                if (selStart == 0 && selEnd == 0 && firstInput) {
                    length = getText().length();
                    setSelection(length);
                } else {
                    setSelection(selStart, selEnd);
                }
            } else {
                length = getText().length();
                setSelection(length);
            }
        } catch (Exception e) {
            // Failures in the selection calls are printed and otherwise ignored.
            e.printStackTrace();
        }
    }

    /**
     * 设置是否启用输入过滤器 默认启用
     *
     */
    public void setOpenFilters(boolean openFilters) {
        // false removes only TextContentFilter instances and keeps the others, such as a
        // LengthFilter; true just stores the flag and installs nothing, so a removed content
        // filter is not restored.
        this.openFilters = openFilters;
        if (!openFilters) {
            List<InputFilter> kept = new ArrayList<>();
            for (InputFilter inputFilter : getFilters()) {
                if (!(inputFilter instanceof TextContentFilter)) {
                    kept.add(inputFilter);
                }
            }
            setFilters(kept.toArray(new InputFilter[0]));
        }
    }

    /**
     * 设置程序设置文字时是否隐藏清除图标 默认开启
     *
     */
    public void setShutDownText(boolean shutDownEnabled) {
        // Takes effect on the next setText; a suppression already in place is unaffected.
        this.shutDownEnabled = shutDownEnabled;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Raised before super.setText because that call triggers onTextChanged, which reads the
        // flag; null or empty text never raises it.
        if (text != null && text.length() != 0 && shutDownEnabled) {
            programmaticText = true;
        }
        super.setText(text, type);
    }

}
