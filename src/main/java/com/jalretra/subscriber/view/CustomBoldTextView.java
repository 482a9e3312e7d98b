/*
 * Text view for layouts that applies the platform's default bold typeface after the superclass has
 * read its attributes, so it replaces any typeface set in XML.
 */
package com.jalretra.subscriber.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view in the platform's bold typeface.
 */
public class CustomBoldTextView extends AppCompatTextView {
    public CustomBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.DEFAULT_BOLD);
    }
}
