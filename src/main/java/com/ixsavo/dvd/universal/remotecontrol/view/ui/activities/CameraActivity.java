/*
 * Shows two remote fragments in swipeable tabs under a banner ad, and starts the shared
 * remote-data fetch while none has loaded. onCreate adds an AdView with getData.admob_banner as it
 * stands at that moment, then setUpTabs builds the pages. onResume runs after onCreate, so on a
 * first launch the banner id may be read before any fetch has finished.
 */
package com.ixsavo.dvd.universal.remotecontrol.view.ui.activities;

import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ir.IrRemoteFragment;
import app.ir.RemoteFragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.ixsavo.dvd.universal.remotecontrol.R;
import com.ixsavo.dvd.universal.remotecontrol.moreapp.getData;

import java.util.ArrayList;

import adapters.TabFragmentAdapter;

public class CameraActivity extends AppCompatActivity {
    public ArrayList<Fragment> fragments;
    public TabFragmentAdapter adapter;
    public ArrayList<String> tabTitles;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public void setUpTabs() {

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.pager);

        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();

        // Fragments and titles are added in pairs, so tabTitles at index i labels fragments at
        // index i.
        fragments.add(new IrRemoteFragment());
        tabTitles.add("Canon Camera");

        fragments.add(new RemoteFragment());
        tabTitles.add("SonyCamera");

        viewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments, tabTitles));
        tabLayout.setupWithViewPager(viewPager);

    }

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_activity);

        LinearLayout adView = findViewById(R.id.adll);
        AdView adview = new AdView(this);
        adview.setAdSize(AdSize.BANNER);
        adview.setAdUnitId(getData.admob_banner);
        adview.loadAd(new AdRequest.Builder().build());
        adView.addView(adview);


        setUpTabs();


    }

    public void onBackPressed() {

        // Closes the screen directly instead of running the superclass back handling.
        finish();

    }

    @Override
    public void onResume() {
        super.onResume();

        // True until a response fills adslistold, so each resume before then starts another
        // request, even while one is still pending.
        if (getData.adslistold.size() == 0) {
            Log.e("MMMMM", "LOAD DATA");
            getData.LoadData();
        }

    }
}
