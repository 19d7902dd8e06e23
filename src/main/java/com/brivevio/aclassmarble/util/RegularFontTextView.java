package com.brivevio.aclassmarble.util;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Text view of the app's regular text; no font file ships, so it keeps the default typeface.
 */
public class RegularFontTextView extends AppCompatTextView {

    public RegularFontTextView(Context context) {
        super(context);
    }

    public RegularFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike the bold view, each constructor calls its own super directly, so the typeface stays
     * whatever the style gives.
     */
    public RegularFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
