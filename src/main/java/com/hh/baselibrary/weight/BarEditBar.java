package com.hh.baselibrary.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Input field whose typed text is read with getInputValue.
 */
public class BarEditBar extends EditText {
    public BarEditBar(Context context) {
        super(context);
    }

    public BarEditBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getInputValue() {
        return getText().toString();
    }
}
