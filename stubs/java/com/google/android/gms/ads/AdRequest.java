// Stand-in for Google Mobile Ads (an ad service, not served by the registry): only what the app calls.
package com.google.android.gms.ads;

public class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
