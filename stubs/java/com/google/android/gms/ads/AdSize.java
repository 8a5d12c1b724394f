// Stand-in for Google Mobile Ads (an ad service, not served by the registry): only what the app calls.
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * BANNER carries no dimensions here; the SDK's BANNER is 320x50 dp.
     */
    public static final AdSize BANNER = new AdSize();
}
