package com.brivevio.aclassmarble.util;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * Edit text of the app's regular text; no font file ships, so it keeps the default typeface.
 */
public class RegularFontEditText extends AppCompatEditText {

    public RegularFontEditText(Context context) {
        super(context);
    }

    public RegularFontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each constructor passes straight to its super, so inflating from XML with a style attribute
     * works as for a plain edit text.
     */
    public RegularFontEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
