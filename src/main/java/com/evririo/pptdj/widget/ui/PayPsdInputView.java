/*
 * A numeric password EditText capped at PASSWORD_LENGTH characters, whose current text is returned
 * by getPasswordString.
 */
package com.evririo.pptdj.widget.ui;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * 支付密码输入框: up to 6 digits, shown masked.
 */
public class PayPsdInputView extends AppCompatEditText {

    private static final int PASSWORD_LENGTH = 6;

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // setFilters replaces the whole filter array, including any maxLength set in XML.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
    }

    public String getPasswordString() {
        // The result can be shorter than 6 digits, or empty if nothing has been typed.
        return getText().toString();
    }
}
