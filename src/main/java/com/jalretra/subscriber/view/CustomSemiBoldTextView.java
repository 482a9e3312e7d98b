/*
 * Text view for layouts that sets the sans-serif-medium family in normal style after the
 * superclass constructor has run, so it replaces any typeface given in XML.
 */
package com.jalretra.subscriber.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view in the platform's medium-weight typeface.
 */
public class CustomSemiBoldTextView extends AppCompatTextView {
    public CustomSemiBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }
}
