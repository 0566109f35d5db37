// Stand-in for Google's ads SDK (not on Maven Central; ad services are not rebuilt here): an empty banner view.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing here, while Google's AdView fetches and shows a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
