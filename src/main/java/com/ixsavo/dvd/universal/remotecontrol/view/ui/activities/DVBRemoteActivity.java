/*
 * Shows a grid of remote buttons for one brand and sends the IR code of the pressed button.
 * onCreate places a banner ad, reads the brand from the intent, loads that brand's buttons from a
 * JSON asset with Gson and hands them to RemoteButtonAdapter. onButtonClick vibrates, skips every
 * fifth press, and otherwise converts the code string with parseIrCode and transmits the resulting
 * frequency and pattern. onResume starts the shared getData fetch while no remote data has loaded.
 */
package com.ixsavo.dvd.universal.remotecontrol.view.ui.activities;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixsavo.dvd.universal.remotecontrol.R;
import com.ixsavo.dvd.universal.remotecontrol.model.Remote;
import com.ixsavo.dvd.universal.remotecontrol.moreapp.getData;

import java.util.ArrayList;
import java.util.Arrays;

import utils.AssetReader;
import utils.GridSpacingDecoration;

import adapters.RemoteButtonAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class DVBRemoteActivity extends AppCompatActivity implements RemoteButtonAdapter.OnButtonClickListener {
    public String brandName;
    /**
     * Stays null when the asset lacks "Projector" or the brand array, because that JSONException
     * is caught; the adapter then receives null.
     */
    public ArrayList<Remote> remotes;
    public JSONObject remoteJson;
    public RecyclerView recyclerView;
    public Vibrator vibrator;
    /**
     * Holds 1 to 4 after a press; a count of 5 is reset to 0 at once.
     */
    public int pressCount = 0;
    // The TV, DVD, projector and AC screens are this screen with their own extra and file.
    public String brandExtra = "brandname";
    public String remoteFile = "dvb.json";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dvb_remote);
        LinearLayout adView = findViewById(R.id.adll);
        AdView adview = new AdView(this);
        adview.setAdSize(AdSize.BANNER);
        adview.setAdUnitId(getData.admob_banner);
        adview.loadAd(new AdRequest.Builder().build());
        adView.addView(adview);
        this.vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_keyboard_arrow_left_black_24dp));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DVBRemoteActivity.this.onBackPressed();
            }
        });
        this.recyclerView = findViewById(R.id.recycleView);
        // Four columns, against three in HomeTheaterRemoteActivity.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // The extras must hold brandExtra. Its value is also the array key looked up under
        // "Projector" in remoteFile.
        this.brandName = getIntent().getExtras().getString(brandExtra);
        ((TextView) findViewById(R.id.titleToolbar)).setText(this.brandName);
        try {
            this.remoteJson = new JSONObject(AssetReader.readAssetFile(this, remoteFile));
            // The array is turned back into JSON text with String.valueOf so that Gson can parse
            // it into Remote objects.
            this.remotes = new Gson().fromJson(String.valueOf(this.remoteJson.getJSONObject("Projector").getJSONArray(this.brandName)), new TypeToken<ArrayList<Remote>>() {
            }.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.recyclerView.addItemDecoration(new GridSpacingDecoration(getResources().getDimensionPixelSize(R.dimen.grid_layout_margin)));
        this.recyclerView.setAdapter(new RemoteButtonAdapter(this, this, this.remotes));
    }

    /**
     * Both the back key and the toolbar arrow end here, closing the screen without the superclass
     * back handling.
     */
    public final void finishActivity() {
        finish();
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    @Override
    public void onButtonClick(View v, String irString) {
        this.vibrator.vibrate(80);
        this.pressCount++;
        // Every fifth press only resets the counter
        if (this.pressCount % 5 == 0) {
            this.pressCount = 0;
        } else {
            // Parsing sits outside the try below, so a malformed code throws out of onButtonClick.
            IrSignal signal = parseIrCode(irString);
            try {
                ((ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE)).transmit(signal.frequency, signal.pattern);
            } catch (Exception e) {
                // Any transmit failure, including one from a null IR service, is printed and the
                // press ends.
                e.printStackTrace();
            }
        }
    }

    // Parses a space-separated hex IR code into a frequency and a timing pattern
    public final IrSignal parseIrCode(String irString) {
        // Copied into an ArrayList because the list from Arrays.asList cannot shrink, and the four
        // removes below need that; fewer than four tokens throws IndexOutOfBoundsException.
        ArrayList<String> hexCodes = new ArrayList<>(Arrays.asList(irString.split(" ")));
        hexCodes.remove(0);
        // Only the second token, the carrier word, is read, as hex. The first, third and fourth are
        // discarded.
        int carrierWord = Integer.parseInt(hexCodes.remove(0), 16);
        hexCodes.remove(0);
        hexCodes.remove(0);
        // Example: "0000 006D 0022 0002 0157 00AC" gives carrier word 109, frequency 38028,
        // period 1000000 / 38028 = 26 and pattern {343 × 26, 172 × 26} = {8918, 4472}.
        int frequency = (int) (1000000.0d / (carrierWord * 0.241246d));
        // Integer division truncates 26.29 to 26; a carrier word of 0 to 4 gives a frequency above
        // 1000000, so the period and every pattern entry are 0.
        int period = 1000000 / frequency;
        // Each token after the fourth becomes one entry, in order, so six tokens give a two-entry
        // pattern.
        int[] pattern = new int[hexCodes.size()];
        for (int i = 0; i < hexCodes.size(); i++) {
            pattern[i] = Integer.parseInt(hexCodes.get(i), 16) * period;
        }
        // The signal carries the computed frequency in Hz, not the parsed carrier word.
        return new IrSignal(frequency, pattern);
    }

    @Override
    public void onResume() {
        super.onResume();

        // True until a response fills adslistold, so each resume before then requests again.
        if (getData.adslistold.size() == 0) {
            Log.e("MMMMM", "LOAD DATA");
            getData.LoadData();
        }
    }

    /**
     * Non-static inner class, so each instance keeps a reference to the activity; it only pairs
     * the two values for transmit.
     */
    public class IrSignal {
        public final int frequency;
        public final int[] pattern;

        public IrSignal(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }
}
