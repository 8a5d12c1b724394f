// Stand-in for Google Mobile Ads (an ad service, not served by the registry): only what the app calls.
// A banner keeps its size and unit id and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;

    protected BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * No request here, and none of the SDK's checks that the size and unit id are set.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
