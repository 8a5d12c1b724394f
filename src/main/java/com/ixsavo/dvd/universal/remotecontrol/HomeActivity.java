/*
 * Shows a native ad above a set of device cards, each of which opens a brand picker or the camera
 * screen. onCreate sets the layout, starts loadNativeAd and wires the cards. When an ad loads, the
 * callback inflates the ad_helper layout, fills it through bindNativeAd and fillNativeAdView, and
 * swaps it into fl_adplaceholder. The loaded ad is held in nativeAd so that destroy() can be
 * called on it when a newer ad arrives or the activity is destroyed. onResume calls
 * getData.LoadData whenever getData.adslistold is empty.
 */
package com.ixsavo.dvd.universal.remotecontrol;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ixsavo.dvd.universal.remotecontrol.moreapp.getData;
import com.ixsavo.dvd.universal.remotecontrol.view.ui.activities.CameraActivity;

import java.util.Objects;

public class HomeActivity extends AppCompatActivity {
    ////////////////////Native//////////////////
    public NativeAd nativeAd;

    /**
     * Requests one ad with the unit id in getData.admob_native. The result arrives later in
     * onNativeAdLoaded, which looks up fl_adplaceholder, so the content view must already be set;
     * onCreate does that before calling this.
     */
    public final void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, getData.admob_native);
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // The ad kept from an earlier load gets destroy() called on it before the field is
                // overwritten. After the next assignment this field no longer refers to it.
                if (HomeActivity.this.nativeAd != null) {
                    HomeActivity.this.nativeAd.destroy();
                }
                HomeActivity.this.nativeAd = nativeAd;
                FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
                // The layout is inflated with no parent, and its root must be a NativeAdView or
                // this cast throws ClassCastException.
                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_helper, null);
                bindNativeAd(HomeActivity.this, nativeAd, adView);
                // Clearing the placeholder first keeps a single ad view in it however many loads
                // complete.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        }).build();
        builder.withNativeAdOptions(new NativeAdOptions.Builder().build());
        // A failed load only forwards to the superclass, so fl_adplaceholder keeps whatever it
        // showed before.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }
        })
                .build();
        // Each call sends a fresh request; a later success replaces the ad already shown.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Every asset view is registered on the NativeAdView before setNativeAd at the end.
     * requireNonNull throws if ad_helper lacks ad_headline or ad_media, or if getMediaContent()
     * returns null.
     * The other assets are optional.
     */
    public final void fillNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.getHeadline());

        MediaView mediaView = adView.getMediaView();
        Objects.requireNonNull(mediaView).setMediaContent(Objects.requireNonNull(nativeAd.getMediaContent()));

        // A missing text asset is hidden with INVISIBLE, which keeps its space, so the layout does
        // not shift between ads that have it and ads that do not.
        if (nativeAd.getBody() == null) {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            // The icon is the one asset hidden with GONE, so a missing icon frees its space
            // instead of leaving a blank slot.
            Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
        } else {
            ((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            Objects.requireNonNull(adView.getPriceView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getPriceView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            Objects.requireNonNull(adView.getStoreView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getStoreView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // getStarRating gives a Double; floatValue turns it into the float RatingBar takes, so 4.5
        // becomes 4.5f.
        if (nativeAd.getStarRating() == null) {
            Objects.requireNonNull(adView.getStarRatingView()).setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) Objects.requireNonNull(adView.getStarRatingView()))
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            Objects.requireNonNull(adView.getAdvertiserView()).setVisibility(View.INVISIBLE);
        } else {
            ((TextView) Objects.requireNonNull(adView.getAdvertiserView())).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }
    ///////////////////End Native/////////////////

    public LinearLayout cardTv, acCard, projectorCard, dvdCard, setTopBoxCard, cameraCard, fanCard, homeCard;


    /**
     * setContentView runs before loadNativeAd because the ad callback finds fl_adplaceholder by
     * id. Every card id looked up below must exist in activity_home, since each result gets a
     * listener at once.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        loadNativeAd();
        cardTv = findViewById(R.id.cardTv);
        projectorCard = findViewById(R.id.cardProj);
        acCard = findViewById(R.id.cardAc);
        dvdCard = findViewById(R.id.cardCD);
        setTopBoxCard = findViewById(R.id.setBtn);
        cameraCard = findViewById(R.id.cardCamera);
        fanCard = findViewById(R.id.cardFan);
        homeCard = findViewById(R.id.cardHome);

        cardTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "name" value must equal, ignoring case, one of the strings tested in
                // SelectDeviceActivity.setupViews. Any other value leaves that screen with an
                // empty brand list.
                startActivity(new Intent(HomeActivity.this, SelectDeviceActivity.class).putExtra("name", "TV"));
            }
        });
        projectorCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeActivity.this, SelectDeviceActivity.class).putExtra("name", "Projector"));
            }
        });
        acCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeActivity.this, SelectDeviceActivity.class).putExtra("name", "AC"));
            }
        });
        dvdCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeActivity.this, SelectDeviceActivity.class).putExtra("name", "DVD"));
            }
        });
        setTopBoxCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeActivity.this, SelectDeviceActivity.class).putExtra("name", "SETTOPBOX"));
            }
        });

        cameraCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The camera card opens CameraActivity instead of the brand picker and still sends
                // "TV" as its "name" extra.
                startActivity(new Intent(HomeActivity.this, CameraActivity.class).putExtra("name", "TV"));
            }
        });
        fanCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "FAN" differs in case from the "Fan" tested in SelectDeviceActivity. It still
                // matches because that code uses equalsIgnoreCase, and it selects fanbrands.json.
                startActivity(new Intent(HomeActivity.this, SelectDeviceActivity.class).putExtra("name", "FAN"));
            }
        });

        homeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "Home" selects the home theater brand list in SelectDeviceActivity.
                startActivity(new Intent(HomeActivity.this, SelectDeviceActivity.class).putExtra("name", "Home"));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so LoadData is called again each time the activity comes back to
        // the foreground while getData.adslistold is still empty.
        if (getData.adslistold.size() == 0) {
            Log.e("MMMMM", "LOAD DATA");
            getData.LoadData();
        }
    }

    /**
     * Static entry point used by the ad callback. It only forwards to fillNativeAdView on the
     * given activity.
     */
    public static void bindNativeAd(HomeActivity activity, NativeAd nativeAd, NativeAdView adView) {
        activity.fillNativeAdView(nativeAd, adView);
    }

    /**
     * Logs the byte's signed decimal value at debug level, so -1 is logged as "-1". The tag is
     * this activity's class name without its package prefix.
     */
    public void logByte(byte b) {
        Log.d(this.getLocalClassName(), Byte.toString(b));
    }

    @Override
    public void onBackPressed() {
        // Ends the activity with finish() and does not call the superclass handler.
        finish();
    }

    @Override
    public void onDestroy() {
        // Calls destroy() on the held ad before the superclass teardown. An ad replaced earlier
        // already had destroy() called on it in the load callback.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();

    }
}
