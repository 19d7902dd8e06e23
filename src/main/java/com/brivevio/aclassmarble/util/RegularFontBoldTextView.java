package com.brivevio.aclassmarble.util;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Bold text view of the app; no font file ships, so it is the default typeface in bold.
 */
public class RegularFontBoldTextView extends AppCompatTextView {

    public RegularFontBoldTextView(Context context) {
        this(context, null);
    }

    public RegularFontBoldTextView(Context context, AttributeSet attrs) {
        // The same default style that AppCompatTextView itself uses.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RegularFontBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Bold is applied after super, on top of any typeface the style set; a null typeface falls
        // back to the default one in bold.
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}
