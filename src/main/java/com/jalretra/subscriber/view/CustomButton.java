/*
 * Only the two-argument constructor exists, so this button can be inflated from XML but not built
 * in code from a Context alone.
 */
package com.jalretra.subscriber.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The app's button, inflated from layouts.
 */
public class CustomButton extends AppCompatButton {
    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
