// Stand-in for Google Mobile Ads (an ad service, not served by the registry): only what the app calls.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
