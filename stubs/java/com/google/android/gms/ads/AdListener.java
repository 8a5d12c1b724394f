// Stand-in for Google Mobile Ads (an ad service, not served by the registry): only what the app calls.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
