// Stand-in for Google Mobile Ads' banner AdView: a view usable in layouts. There is no ad server
// here, so a load is never filled, no listener callback is called and destroy has nothing to
// release.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener listener) {
    }

    /**
     * Needs no ad size or unit id in this stub; the library's AdView throws IllegalStateException
     * if either is unset at loadAd.
     */
    public void loadAd(AdRequest request) {
    }

    public void destroy() {
    }
}
