/*
 * Robolectric tests of the home screen. The first checks that the package's launch intent opens it
 * with a native ad bound into its placeholder, hiding the assets that ad lacks. The second checks
 * that each device card starts device selection with its own name, and that the camera card opens
 * its own screen. The third checks that fillNativeAdView shows and fills every asset a fully
 * populated ad supplies.
 */
package com.ixsavo.dvd.universal.remotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ixsavo.dvd.universal.remotecontrol.view.ui.activities.CameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void launcherStartsHomeWithThePlaceholderAdBound() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ixsavo.dvd.universal.remotecontrol");
        // Non-null proves the package declares a launcher activity. The screen is then built from
        // that same intent.
        assertNotNull(launch);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        FrameLayout frame = home.findViewById(R.id.fl_adplaceholder);
        // The bound ad view is the placeholder's only child.
        assertEquals(1, frame.getChildCount());
        NativeAdView ad = (NativeAdView) frame.getChildAt(0);
        assertEquals("Test Ad", ((TextView) ad.getHeadlineView()).getText().toString());
        // The bound ad carries only a headline. The missing body, button and rating are made
        // invisible, so they keep their space, while the missing icon is set to gone and takes no
        // space.
        assertEquals(View.INVISIBLE, ad.getBodyView().getVisibility());
        assertEquals(View.INVISIBLE, ad.getCallToActionView().getVisibility());
        assertEquals(View.INVISIBLE, ad.getStarRatingView().getVisibility());
        assertEquals(View.GONE, ad.getIconView().getVisibility());
    }

    @Test
    public void eachCardStartsItsScreenWithItsName() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Each pair is a card id and the "name" extra that its click has to put on the
        // SelectDeviceActivity intent.
        Object[][] cards = {
                {R.id.cardTv, "TV"}, {R.id.cardProj, "Projector"}, {R.id.cardAc, "AC"}, {R.id.cardCD, "DVD"},
                {R.id.setBtn, "SETTOPBOX"}, {R.id.cardFan, "FAN"}, {R.id.cardHome, "Home"}};
        for (Object[] card : cards) {
            home.findViewById((Integer) card[0]).performClick();
            // getNextStartedActivity removes intents in the order they were started, so each click
            // is checked against its own intent.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(SelectDeviceActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(card[1], started.getStringExtra("name"));
        }
        // The camera card skips device selection and opens CameraActivity directly.
        home.findViewById(R.id.cardCamera).performClick();
        assertEquals(CameraActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void everyAssetThatTheAdHasIsShown() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Drawable icon = new ColorDrawable(0xFF1565C0);
        // Inflated with no parent, so the ad layout is filled and checked on its own.
        NativeAdView view = (NativeAdView) home.getLayoutInflater().inflate(R.layout.ad_helper, null);
        // An ad that supplies every asset, each with a distinct value, so each view can be matched
        // to the asset it shows.
        home.fillNativeAdView(new NativeAd() {
            public String getHeadline() { return "Headline"; }
            public MediaContent getMediaContent() { return new MediaContent() { }; }
            public String getBody() { return "Body"; }
            public String getCallToAction() { return "Install"; }
            public Image getIcon() { return new Image() { public Drawable getDrawable() { return icon; } }; }
            public String getPrice() { return "Free"; }
            public String getStore() { return "Store"; }
            public Double getStarRating() { return 4.5; }
            public String getAdvertiser() { return "Maker"; }
        }, view);
        // The ids are stored as strings so one String table can hold both text and id; parseInt
        // turns them back into ids.
        String[][] texts = {{"Body", "" + R.id.ad_body}, {"Install", "" + R.id.ad_call_to_action},
                {"Free", "" + R.id.ad_price}, {"Store", "" + R.id.ad_store}, {"Maker", "" + R.id.ad_advertiser}};
        for (String[] text : texts) {
            TextView shown = view.findViewById(Integer.parseInt(text[1]));
            assertEquals(View.VISIBLE, shown.getVisibility());
            assertEquals(text[0], shown.getText().toString());
        }
        // assertSame proves the ad's own drawable object is shown, not a copy of it.
        assertSame(icon, ((ImageView) view.getIconView()).getDrawable());
        assertEquals(View.VISIBLE, view.getIconView().getVisibility());
        // Compared within 0.01 because RatingBar keeps its rating as a float.
        assertEquals(4.5f, ((RatingBar) view.getStarRatingView()).getRating(), 0.01f);
        assertEquals(View.VISIBLE, view.getStarRatingView().getVisibility());
    }
}
