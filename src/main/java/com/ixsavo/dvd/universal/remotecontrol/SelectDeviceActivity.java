/*
 * Brand picker for the device type named in the caller's "name" extra. onCreate adds a banner ad
 * and then calls setupViews, which sets the toolbar title, loads the matching JSON brand file
 * through BrandLoader and lists it in a RecyclerView through BrandAdapter. Typing in the toolbar
 * search view filters the adapter. A brand click opens the remote screen for that device type and
 * passes the brand name under "name" or "brandname", depending on the target. onResume calls
 * getData.LoadData while getData.adslistold is empty.
 */
package com.ixsavo.dvd.universal.remotecontrol;

import adapter.BrandAdapter;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.ixsavo.dvd.universal.remotecontrol.model.BrandList;
import com.ixsavo.dvd.universal.remotecontrol.moreapp.getData;
import com.ixsavo.dvd.universal.remotecontrol.view.UniversalFanActivity;
import com.ixsavo.dvd.universal.remotecontrol.view.ui.activities.DVBRemoteActivity;
import com.ixsavo.dvd.universal.remotecontrol.view.ui.activities.HomeTheaterRemoteActivity;

import java.util.ArrayList;

import util.BrandLoader;

public class SelectDeviceActivity extends AppCompatActivity implements BrandAdapter.OnBrandClickListener {
    /**
     * Value of the "name" extra, set in setupViews and compared ignoring case both there and in
     * onBrandClick.
     */
    public String deviceName;
    /**
     * Brands loaded for deviceName, left empty if deviceName matches no branch. onBrandClick looks
     * brands up here by adapter position.
     */
    public ArrayList<BrandList> brands;
    /**
     * Adapter over brands; the search view filters it through its Filter.
     */
    public BrandAdapter brandAdapter;


    /**
     * Must run after setContentView, because the views are found by id. It throws
     * NullPointerException if the starting intent has no extras or no "name" string.
     */
    public final void setupViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView titleToolbar = findViewById(R.id.titleToolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_keyboard_arrow_left_black_24dp));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        deviceName = getIntent().getExtras().getString("name");
        // Starting with an empty list means a name that matches no branch still hands the adapter
        // a non-null list and leaves the toolbar title unchanged.
        brands = new ArrayList<>();
        // Matching ignores case, so "FAN" from the home screen takes the "Fan" branch below.
        if (deviceName.equalsIgnoreCase("TV")) {
            titleToolbar.setText("Select Tv Brand");
            brands = new BrandLoader(this).loadBrands("brands.json");
        } else if (deviceName.equalsIgnoreCase("DVD")) {
            titleToolbar.setText("Select DVD Brand");
            brands = new BrandLoader(this).loadBrands("dvdbrands.json");
        } else if (deviceName.equalsIgnoreCase("Projector")) {
            titleToolbar.setText("Select Projector Brand");
            brands = new BrandLoader(this).loadBrands("projectorbrands.json");
        } else if (deviceName.equalsIgnoreCase("AC")) {
            titleToolbar.setText("Select AC Brand");
            brands = new BrandLoader(this).loadBrands("acbrand.json");
        } else if (deviceName.equalsIgnoreCase("SETTOPBOX")) {
            titleToolbar.setText("Select Set Top Box Brand");
            brands = new BrandLoader(this).loadBrands("settopboxbrands.json");
        } else if (deviceName.equalsIgnoreCase("Home")) {
            titleToolbar.setText("Select Home Theater Brand");
            brands = new BrandLoader(this).loadBrands("hometheater.json");
        } else if (deviceName.equalsIgnoreCase("Fan")) {
            titleToolbar.setText("Select Fan Brand");
            brands = new BrandLoader(this).loadBrands("fanbrands.json");
        }

        RecyclerView recycleView = findViewById(R.id.recycleView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new DividerItemDecoration(recycleView.getContext(), 0));
        // The activity is passed for two parameters. It implements
        // BrandAdapter.OnBrandClickListener, which delivers row clicks to onBrandClick.
        brandAdapter = new BrandAdapter(this, this, brands);
        recycleView.setAdapter(brandAdapter);
    }


    /**
     * Keeps brands whose name starts with newText, ignoring case: "sa" keeps "Samsung" but not
     * "Hisense", and an empty newText keeps every brand. If nothing matches, it shows a toast and
     * leaves the adapter's list as it was.
     */
    public final void filterBrands(String newText) {
        ArrayList<BrandList> bnlist = new ArrayList<>();
        for (BrandList bn : brands) {
            if (bn.getBrand().toLowerCase().startsWith(newText.toLowerCase())) {
                bnlist.add(bn);
            }
        }
        if (bnlist.isEmpty()) {
            Toast.makeText(this, "No Data Found..", Toast.LENGTH_SHORT).show();
        } else {
            brandAdapter.updateList(bnlist);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_device);
        LinearLayout adContainerView = findViewById(R.id.adll);
        // The banner is built in code and added to adll before setupViews runs. Its load completes
        // asynchronously.
        BaseAdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getData.admob_banner);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adContainerView.addView(adView);
        setupViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Assumes the first item of search_menu has an icon. mutate() gives that drawable its own
        // state, so the black tint does not change other users of the same resource.
        getMenuInflater().inflate(R.menu.search_menu, menu);
        Drawable drawable = menu.getItem(0).getIcon();
        drawable.mutate();
        drawable.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_IN);
        MenuItem item = menu.findItem(R.id.menuSearch);
        // The cast needs the menuSearch item's action view to be an androidx SearchView.
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                // Each text change goes to the adapter's own Filter. Returning false leaves
                // SearchView's default handling in place.
                brandAdapter.getFilter().filter(s);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submitting adds nothing, because filtering already happened as the text changed.
                return false;
            }
        });
        return true;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so LoadData is called again each time while getData.adslistold
        // stays empty.
        if (getData.adslistold.size() == 0){
            Log.e("MMMMM","LOAD DATA");
            getData.LoadData();

        }
    }


    @Override
    public void onBackPressed() {
        // Ends the activity with finish(), which the toolbar's back arrow also reaches through
        // onBackPressed.
        finish();
    }


    @Override
    public void onBrandClick(View v, int position) {
        // The position picks from brands. TV, DVD and projector targets get the brand under
        // "name"; the others get it under "brandname".
        if (deviceName.equalsIgnoreCase("TV")) {
            startActivity(new Intent(SelectDeviceActivity.this, RemoteActivity.class).putExtra("name", brands.get(position).getBrand()));
        } else if (deviceName.equalsIgnoreCase("DVD")) {
            startActivity(new Intent(SelectDeviceActivity.this, DVDActivity.class).putExtra("name", brands.get(position).getBrand()));
        } else if (deviceName.equalsIgnoreCase("Projector")) {
            startActivity(new Intent(SelectDeviceActivity.this, ProjectorRemoteActivity.class).putExtra("name", brands.get(position).getBrand()));
        } else if (deviceName.equalsIgnoreCase("SETTOPBOX")) {
            startActivity(new Intent(SelectDeviceActivity.this, DVBRemoteActivity.class).putExtra("brandname", brands.get(position).getBrand()));
        } else if (deviceName.equalsIgnoreCase("AC")) {
            startActivity(new Intent(SelectDeviceActivity.this, AcRemoteActivity.class).putExtra("brandname", brands.get(position).getBrand()));
        } else if (deviceName.equalsIgnoreCase("Home")) {
            // Home theater brands and fan brands other than "Universal Remote" both open
            // HomeTheaterRemoteActivity. The "type" extra, set to deviceName, is the only extra
            // that differs between them.
            startActivity(new Intent(SelectDeviceActivity.this, HomeTheaterRemoteActivity.class).putExtra("brandname", brands.get(position).getBrand()).putExtra("type", deviceName));
        } else if (deviceName.equalsIgnoreCase("Fan")) {
            // A fan brand named "Universal Remote", in any letter case, opens UniversalFanActivity
            // with no extras.
            if (brands.get(position).getBrand().equalsIgnoreCase("Universal Remote")) {
                startActivity(new Intent(SelectDeviceActivity.this, UniversalFanActivity.class));
            } else {
                startActivity(new Intent(SelectDeviceActivity.this, HomeTheaterRemoteActivity.class).putExtra("brandname", brands.get(position).getBrand()).putExtra("type", deviceName));
            }
        }
    }
}
