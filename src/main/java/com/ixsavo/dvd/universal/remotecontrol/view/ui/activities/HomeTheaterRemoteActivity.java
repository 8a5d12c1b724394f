/*
 * Shows a button grid for a home-theater or fan brand and transmits the IR code of the pressed
 * button. The "type" extra, compared with "Home" and "Fan" without regard to case, picks the asset
 * file and header image. The "brandname" extra picks the array under "Projector" that Gson turns
 * into Remote buttons for RemoteButtonAdapter. onButtonClick vibrates, skips every fifth press and
 * transmits the rest after parseIrCode converts the code string into an IrSignal, and onResume
 * starts the shared getData fetch while no remote data has loaded.
 */
package com.ixsavo.dvd.universal.remotecontrol.view.ui.activities;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

import utils.AssetReader;
import utils.GridSpacingDecoration;

import adapters.RemoteButtonAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeTheaterRemoteActivity extends AppCompatActivity implements RemoteButtonAdapter.OnButtonClickListener {

    public String brandName;
    public String remoteType;
    public ArrayList<Remote> remotes;
    public JSONObject remoteJson;
    public RecyclerView recyclerView;
    /**
     * Set only by the Home and Fan branches below; any other type leaves it null when the
     * JSONObject is built.
     */
    public String remoteJsonText;
    public Vibrator vibrator;
    /**
     * Holds 1 to 4 after a press; a count of 5 is reset to 0 at once.
     */
    public int pressCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_remote);

        LinearLayout adView = findViewById(R.id.adll);
        AdView adview = new AdView(this);
        adview.setAdSize(AdSize.BANNER);
        adview.setAdUnitId(getData.admob_banner);
        adview.loadAd(new AdRequest.Builder().build());
        adView.addView(adview);

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // A local, not a field; only the type branch below gives it an image.
        ImageView imageView = findViewById(R.id.imageView1);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_keyboard_arrow_left_black_24dp));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        recyclerView = findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Null when the intent carries no extras, which makes the next line throw.
        Bundle bundle = getIntent().getExtras();
        brandName = bundle.getString("brandname");
        remoteType = bundle.getString("type");
        TextView tbTxt = findViewById(R.id.titleToolbar);
        tbTxt.setText(brandName);

        // A missing "type" extra makes remoteType null, and this call then throws
        // NullPointerException.
        if (remoteType.equalsIgnoreCase("Home")) {
            imageView.setImageResource(R.drawable.speaker_arvi);
            remoteJsonText = AssetReader.readAssetFile(this, "home_remote.json");
        } else if (remoteType.equalsIgnoreCase("Fan")) {
            imageView.setImageResource(R.drawable.fan_arvi);
            remoteJsonText = AssetReader.readAssetFile(this, "fan_remote.json");
        }
        try {
            remoteJson = new JSONObject(remoteJsonText);

            // The anonymous TypeToken subclass keeps the ArrayList<Remote> element type, which
            // Gson needs to build Remote objects rather than maps.
            Type remoteList = new TypeToken<ArrayList<Remote>>() {
            }.getType();
            // A missing "Projector" object or brand array throws JSONException, which is caught
            // below, and the adapter then gets null remotes.
            remotes = new Gson().fromJson(String.valueOf(remoteJson.getJSONObject("Projector").getJSONArray(brandName)), remoteList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        int spacing = getResources().getDimensionPixelSize(R.dimen.grid_layout_margin);
        recyclerView.addItemDecoration(new GridSpacingDecoration(spacing));
        recyclerView.setAdapter(new RemoteButtonAdapter(this, this, remotes));

    }

    /**
     * Both the back key and the toolbar arrow end here, skipping the superclass back handling.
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
        vibrator.vibrate(80);
        pressCount++;
        // Every fifth press only resets the counter
        if (pressCount % 5 == 0) {
            pressCount = 0;
        } else {
            // Parsing sits outside the try, so a malformed code throws out of onButtonClick.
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
        // Copied into an ArrayList because the list from Arrays.asList cannot shrink, and the
        // removes below need that.
        ArrayList<String> hexCodes = new ArrayList<>(Arrays.asList(irString.split(" ")));
        // Needs at least four space-separated tokens, or remove throws IndexOutOfBoundsException.
        // Only the second, the carrier word, is read, as hex. An empty token from a double space
        // fails parseInt.
        hexCodes.remove(0);
        int carrierWord = Integer.parseInt(hexCodes.remove(0), 16);
        hexCodes.remove(0);
        hexCodes.remove(0);
        // Example: a carrier word "006D" gives 109, frequency (int)(1000000 / 26.2958) = 38028 and
        // period 26. A count token "0157" then gives 343 × 26 = 8918.
        int frequency = (int) (1000000.0D / (carrierWord * 0.241246D));
        // A carrier word of 0 to 4 gives a frequency above 1000000, so the period and every
        // pattern entry are 0.
        int period = 1000000 / frequency;
        // Tokens after the fourth map one to one, in order, onto pattern entries.
        int[] pattern = new int[hexCodes.size()];

        for (int i = 0; i < hexCodes.size(); ++i) {
            pattern[i] = Integer.parseInt(hexCodes.get(i), 16) * period;
        }

        // The signal carries the computed frequency in Hz, not the parsed carrier word.
        return new IrSignal(frequency, pattern);
    }

    /**
     * Non-static inner class that holds only the two values passed to transmit.
     */
    public class IrSignal {
        public final int frequency;
        public final int[] pattern;

        public IrSignal(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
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
}
