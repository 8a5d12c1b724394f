// Stand-in for Google Mobile Ads (an ad service, not served by the registry): only what the app calls.
// loadAd hands the native-ad listener one placeholder ad: the headline "Test Ad" and a media
// content, no other asset.
package com.google.android.gms.ads;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener listener;

    private AdLoader(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        if (listener != null) {
            // Called synchronously inside loadAd, with no request made; the SDK loads over the
            // network, calls back later and reports failures to the AdListener, which
            // withAdListener drops here.
            listener.onNativeAdLoaded(new NativeAd() {
                private final MediaContent mediaContent = new MediaContent() {
                };

                @Override
                public String getHeadline() {
                    return "Test Ad";
                }

                @Override
                public MediaContent getMediaContent() {
                    return mediaContent;
                }
            });
        }
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener listener;

        public Builder(android.content.Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
