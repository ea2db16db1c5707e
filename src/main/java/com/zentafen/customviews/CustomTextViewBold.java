/*
 * A TextView that uses Poppins Regular from FontCache with the BOLD style flag. Android draws a
 * synthetic bold when the font file has no bold face.
 */
package com.zentafen.customviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import app.font.FontCache;

//Same as Customtextview
//except is thicker
@SuppressLint("AppCompatCustomView")
public class CustomTextViewBold extends TextView {

    public CustomTextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface tf = FontCache.getTypeface("Poppins-Regular.otf", context);
        setTypeface(tf, Typeface.BOLD);
    }
}
