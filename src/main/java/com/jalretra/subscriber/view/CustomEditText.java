/*
 * Only the two-argument constructor exists, so this field can be inflated from XML but not built
 * in code from a Context alone.
 */
package com.jalretra.subscriber.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's edittext, inflated from layouts.
 */
public class CustomEditText extends AppCompatEditText {
    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
