// Stand-in for Google Mobile Ads (an ad service, not served by the registry): only what the app calls.
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {
    public static final class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
