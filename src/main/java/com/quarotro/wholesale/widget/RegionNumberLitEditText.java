package com.quarotro.wholesale.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Stores the context only. It behaves like a plain platform EditText.
 */
@SuppressLint("AppCompatCustomView")
public class RegionNumberLitEditText extends EditText {
    private Context context;

    public RegionNumberLitEditText(Context context) {
        super(context);
        this.context = context;
    }

    public RegionNumberLitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public RegionNumberLitEditText(Context context, AttributeSet attrs,
                                   int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }


}
