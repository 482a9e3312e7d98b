/*
 * Only the two-argument constructor exists, so this view can be inflated from XML but not built in
 * code from a Context alone.
 */
package com.jalretra.subscriber.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's textview, inflated from layouts.
 */
public class CustomTextView extends AppCompatTextView {
    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
