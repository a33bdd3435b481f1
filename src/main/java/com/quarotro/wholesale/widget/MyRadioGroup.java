/*
 * Buttons are hooked in two ways: the hierarchy listener set in init hooks children added to this
 * layout, and onFinishInflate walks every inflated child. attachButtons recurses through nested
 * layouts and gives each RadioButton the shared childListener. When a button turns on,
 * setCheckedId turns the previous button off, with protectFromCheckedChange raised so that change
 * is ignored, stores the new id and notifies the listener.
 */
package com.quarotro.wholesale.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 支持嵌套布局的 RadioGroup：RadioButton 可以放在子布局里（例如和指示图标一起包在一个
 * LinearLayout 中），组内同一时间只有一个被选中。
 * Buttons are found at any depth when the layout finishes inflating or a child is added. Checking
 * one unchecks the others and tells the listener the id of the checked button; unchecking is not
 * reported.
 */
public class MyRadioGroup extends LinearLayout {

    /**
     * Id of the button last turned on; NO_ID until one is.
     */
    private int checkedId = View.NO_ID;
    /**
     * True only while setCheckedId unchecks the previous button, so childListener ignores that
     * change.
     */
    private boolean protectFromCheckedChange = false;
    private OnCheckedChangeListener onCheckedChangeListener;
    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (protectFromCheckedChange || !isChecked) {
                return;
            }
            setCheckedId(buttonView.getId());
        }
    };

    public MyRadioGroup(Context context) {
        super(context);
        init();
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 选中项变化的监听
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyRadioGroup group, int checkedId);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    private void init() {
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // The listener hears direct children of this layout only; a button added later
                // inside a nested layout is not hooked.
                attachButtons(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            attachButtons(getChildAt(i));
        }
    }

    // Hooks every RadioButton under view; a button already checked in the layout becomes the
    // group's checked button.
    private void attachButtons(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            // The group tracks buttons by id and finds the previous one with findViewById, so a
            // button without an id gets a generated one.
            if (button.getId() == View.NO_ID) {
                button.setId(View.generateViewId());
            }
            button.setOnCheckedChangeListener(childListener);
            // If several buttons start checked, each later one found unchecks the earlier, so the
            // last one in traversal order wins.
            if (button.isChecked()) {
                setCheckedId(button.getId());
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                attachButtons(group.getChildAt(i));
            }
        }
    }

    private void setCheckedId(int id) {
        // Turning on the button that is already stored skips the uncheck but still notifies the
        // listener.
        if (checkedId != View.NO_ID && checkedId != id) {
            // findViewById searches the whole subtree, so a button nested in a child layout is
            // found.
            View previous = findViewById(checkedId);
            if (previous instanceof RadioButton) {
                protectFromCheckedChange = true;
                ((RadioButton) previous).setChecked(false);
                protectFromCheckedChange = false;
            }
        }
        checkedId = id;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, id);
        }
    }
}
