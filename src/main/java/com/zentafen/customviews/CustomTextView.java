/*
 * A TextView that sets its own typeface to Poppins Light through FontCache in its constructor, so
 * any layout using it gets that font with no extra code.
 */
package com.zentafen.customviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import app.font.FontCache;

@SuppressLint("AppCompatCustomView")
public class CustomTextView extends TextView {

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface tf = FontCache.getTypeface("Poppins-Light.otf",context);
        setTypeface(tf);
    }
}
