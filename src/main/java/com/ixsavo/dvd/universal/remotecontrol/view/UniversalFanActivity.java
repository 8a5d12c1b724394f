/*
 * Sends fixed infrared timing patterns for fan and light controls through the device's consumer IR
 * transmitter. onCreate looks up the vibrator and IR services, queries the carrier ranges once and
 * sets up the toolbar. btn_remote takes the pressed view, vibrates and animates it, then on a new
 * thread maps its id to one of six patterns and passes that pattern to transmitPattern, which
 * sends it six times at a 38000 Hz carrier. Every transmit sits in its own try, so a failed
 * attempt is printed and the next one still runs.
 */
package com.ixsavo.dvd.universal.remotecontrol.view;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.ixsavo.dvd.universal.remotecontrol.R;

public class UniversalFanActivity extends AppCompatActivity {
    public AlphaAnimation pressAnimation;
    public AppCompatImageView imageView;
    /**
     * Each array goes unchanged to ConsumerIrManager.transmit, which reads it as alternating on
     * and off times in microseconds, starting with on.
     */
    public final int[] fanHighPattern = {1250, 450, 1250, 400, 450, 1250, 1250, 400, 1300, 400, 400, 1250, 400, 1300, 400, 1250, 450, 1250, 400, 1250, 1250, 450, 400};
    public final int[] fanLowPattern = {1250, 450, 1250, 400, 450, 1250, 1250, 400, 1250, 450, 400, 1250, 450, 1250, 400, 1250, 1250, 450, 400, 1250, 450, 1250, 400};
    public final int[] fanMedPattern = {1250, 450, 1300, 350, 450, 1250, 1250, 400, 1250, 450, 400, 1250, 450, 1250, 400, 1250, 450, 1250, 1250, 400, 450, 1250, 400};
    public final int[] fanOffPattern = {1250, 450, 1250, 400, 450, 1250, 1250, 400, 1250, 450, 400, 1250, 450, 1250, 400, 1250, 450, 1250, 400, 1250, 450, 1250, 1250};
    public final int[] lightOffPattern = {1300, 400, 1250, 400, 450, 1250, 1250, 400, 1300, 400, 400, 1250, 450, 1250, 1250, 400, 450, 1250, 400, 1250, 450, 1250, 400};
    public final int[] lightOnPattern = {1200, 450, 1250, 400, 450, 1250, 1250, 400, 1300, 400, 400, 1250, 1300, 400, 400, 1250, 450, 1250, 400, 1250, 450, 1250, 400};
    /**
     * If getSystemService gives null, the NullPointerException from each use below is caught, so
     * presses vibrate but send nothing.
     */
    public ConsumerIrManager irManager;
    public Vibrator vibrator;

    // Looks for a carrier range that covers 38 kHz; the result is not used
    public final void checkCarrierFrequency() {
        // Starts empty so that, if the query throws, the loop below runs zero times.
        ConsumerIrManager.CarrierFrequencyRange[] freqs = new ConsumerIrManager.CarrierFrequencyRange[0];
        try {
            freqs = this.irManager.getCarrierFrequencies();
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {
            // Both bounds are inclusive: a range of 30000 to 38000 counts as covering.
            if (range.getMinFrequency() <= 38000 && range.getMaxFrequency() >= 38000) {
                return;
            }
        }
    }

    public void transmitPattern(int[] pattern) {
        // Three outer passes times two inner passes give six transmits back to back on the calling
        // thread.
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 2; j++) {
                try {
                    this.irManager.transmit(38000, pattern);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void btn_remote(final View button) {
        this.vibrator.vibrate(80);
        button.startAnimation(this.pressAnimation);
        // Transmitting off the UI thread keeps that thread free; each press starts its own thread,
        // so quick presses can transmit at the same time.
        new Thread(new Runnable() {
            public void run() {
                switch (button.getId()) {
                    case R.id.btn_fan_high:
                        UniversalFanActivity.this.transmitPattern(UniversalFanActivity.this.fanHighPattern);
                        return;
                    case R.id.btn_fan_low:
                        UniversalFanActivity.this.transmitPattern(UniversalFanActivity.this.fanLowPattern);
                        return;
                    case R.id.btn_fan_med:
                        UniversalFanActivity.this.transmitPattern(UniversalFanActivity.this.fanMedPattern);
                        return;
                    case R.id.btn_fan_off:
                        UniversalFanActivity.this.transmitPattern(UniversalFanActivity.this.fanOffPattern);
                        return;
                    case R.id.btn_light_off:
                        UniversalFanActivity.this.transmitPattern(UniversalFanActivity.this.lightOffPattern);
                        return;
                    case R.id.btn_light_on:
                        UniversalFanActivity.this.transmitPattern(UniversalFanActivity.this.lightOnPattern);
                        return;
                    // Any other view id sends nothing.
                    default:
                        return;
                }
            }
        }).start();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_universal_fan);
        this.vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        this.pressAnimation = new AlphaAnimation(1.0f, 0.8f);
        this.irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        // Must follow the irManager lookup above, since it reads that field.
        checkCarrierFrequency();
        Toolbar toolbar = findViewById(R.id.toolbar);
        this.imageView = findViewById(R.id.imageView1);
        ((TextView) findViewById(R.id.titleToolbar)).setText("Universal Remote");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_keyboard_arrow_left_black_24dp));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                UniversalFanActivity.this.onBackPressed();
            }
        });
    }

    /**
     * Only defers to the superclass; the toolbar's navigation click calls it.
     */
    public void onBackPressed() {
        super.onBackPressed();
    }
}
