/*
 * Shows a layout of remote buttons and sends a fixed infrared code when each one is tapped. When
 * the view is created, `buildPattern` parses each button's Pronto-style hex string once into an
 * `IrPattern`, which holds a carrier frequency and a list of microsecond durations. Each pattern
 * is wrapped in an `IrClickListener` attached to its button. `onCreateView` stores the infrared
 * and vibration system services in fields, and the listeners read those fields from the enclosing
 * fragment only at tap time. A tap vibrates, checks for an emitter and then passes the stored
 * pattern to `transmit`.
 */
package app.ir;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixsavo.dvd.universal.remotecontrol.R;

import java.util.ArrayList;
import java.util.Arrays;

public class RemoteFragment extends Fragment {

    /**
     * These fields are set in `onCreateView` and read by every `IrClickListener` on each tap. They
     * stay null until the view has been created.
     */
    public Vibrator vibrator;
    public ConsumerIrManager irManager;

    // Parses a Pronto hex code: skips the four header words, derives the carrier
    // frequency from the second one and scales each burst count to microseconds.
    public final IrPattern buildPattern(String irData) {
        // Splitting on a single space means a doubled space yields an empty word, and `parseInt`
        // then throws `NumberFormatException`. Any non-hex word throws the same exception. Fewer
        // than four words make one of the header removals throw `IndexOutOfBoundsException`.
        ArrayList<String> arr = new ArrayList<>(Arrays.asList(irData.split(" ")));
        arr.remove(0);
        int carrierWord = Integer.parseInt(arr.remove(0), 16);
        // The third and fourth header words are discarded without being checked. Every word after
        // the header becomes a duration, whatever count the header gives.
        arr.remove(0);
        arr.remove(0);
        // Example: a carrier word of 100 gives 1e6 / 24.1246 ≈ 41451.9, which is truncated to
        // 41451 Hz. A carrier word of 0 makes the double division infinite, and the cast turns
        // that into `Integer.MAX_VALUE`.
        int frequency = (int) (1.0E6d / (carrierWord * 0.241246d));
        // One carrier period in whole microseconds, truncated: 1000000 / 41451 = 24. Any frequency
        // above 1000000 makes this 0, and then every duration below is 0.
        int unit = 1000000 / frequency;
        int[] pattern = new int[arr.size()];
        for (int i = 0; i < arr.size(); i++) {
            // Each burst count is multiplied by the truncated period, e.g. word 0010 (16) times 24
            // gives 384 µs. The array alternates on and off durations in the order the words
            // appear, which is the order `transmit` expects.
            pattern[i] = Integer.parseInt(arr.get(i), 16) * unit;
        }
        return new IrPattern(frequency, pattern);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // `attachToRoot` is false because the fragment manager attaches the returned view itself.
        View root = inflater.inflate(R.layout.camera_remote, container, false);

        // Both services are fetched before any listener is attached, so a tap can only happen
        // after both fields are set. `requireActivity` throws `IllegalStateException` if the
        // fragment is not attached to an activity.
        irManager = (ConsumerIrManager) requireActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
        vibrator = (Vibrator) requireActivity().getSystemService(Context.VIBRATOR_SERVICE);

        // Each pattern is parsed here, once per view creation rather than per tap, so a malformed
        // code throws from `onCreateView` and the screen is not built. Every button id must exist
        // in the inflated layout, or `findViewById` returns null and `setOnClickListener` throws.
        root.findViewById(R.id.btnPower).setOnClickListener(new IrClickListener(
                buildPattern("0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 01F8")
        ));
        root.findViewById(R.id.btnCapture).setOnClickListener(new IrClickListener(
                buildPattern("0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 01E0")
        ));
        root.findViewById(R.id.btnFocus).setOnClickListener(new IrClickListener(
                buildPattern("0000 006d 0022 0002 0154 00ab 0016 003f 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003f 0016 0016 0016 003f 0016 003f 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003f 0016 0016 0016 0016 0016 003f 0016 0016 0016 0016 0016 0016 0016 003f 0016 0016 0016 003f 0016 003f 0016 0016 0016 003f 0016 003f 0016 003f 0016 0016 0016 0693 0154 0055 0016 0e3a")
        ));
        root.findViewById(R.id.btnAuto).setOnClickListener(new IrClickListener(
                buildPattern("0000 006d 0022 0002 0154 00ab 0016 003f 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003f 0016 0016 0016 003f 0016 003f 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003f 0016 0016 0016 0016 0016 003f 0016 0016 0016 0016 0016 0016 0016 003f 0016 0016 0016 003f 0016 003f 0016 0016 0016 003f 0016 003f 0016 003f 0016 0016 0016 0693 0154 0055 0016 0e3a")
        ));
        root.findViewById(R.id.btnLight).setOnClickListener(new IrClickListener(
                buildPattern("0000 006d 0022 0002 0155 00aa 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0692 0155 0055 0015 0e3a")
        ));
        root.findViewById(R.id.btnColor).setOnClickListener(new IrClickListener(
                buildPattern("0000 0068 0000 0015 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 01E0")
        ));
        root.findViewById(R.id.btnApp).setOnClickListener(new IrClickListener(
                buildPattern("0000 0068 0000 0015 0060 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 01B0")
        ));
        root.findViewById(R.id.btnFocMinus).setOnClickListener(new IrClickListener(
                buildPattern("0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 01E0")
        ));
        root.findViewById(R.id.btnFocPlus).setOnClickListener(new IrClickListener(
                buildPattern("0000 0068 0000 0015 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 01F8")
        ));
        root.findViewById(R.id.btnRev).setOnClickListener(new IrClickListener(
                buildPattern("0000 0068 0000 0015 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 01F8")
        ));
        root.findViewById(R.id.btnFwd).setOnClickListener(new IrClickListener(
                buildPattern("0000 0068 0000 0015 0060 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 01F8")
        ));
        root.findViewById(R.id.btnZoomPlus).setOnClickListener(new IrClickListener(
                buildPattern("0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 01E0")
        ));
        root.findViewById(R.id.btnZoomMinus).setOnClickListener(new IrClickListener(
                buildPattern("0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0210")
        ));
        root.findViewById(R.id.btnPreview).setOnClickListener(new IrClickListener(
                buildPattern("0000 006d 0022 0002 0154 00ab 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0693 0154 0055 0015 0e3a")
        ));
        root.findViewById(R.id.btnResolution).setOnClickListener(new IrClickListener(
                buildPattern("0000 006d 0022 0002 0154 00ab 0016 003f 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003f 0016 0016 0016 003f 0016 003f 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003f 0016 0016 0016 003f 0016 0016 0016 003f 0016 0016 0016 0016 0016 003f 0016 0016 0016 003f 0016 0016 0016 003f 0016 0016 0016 003f 0016 003f 0016 0016 0016 0693 0154 0055 0016 0e3a")
        ));
        root.findViewById(R.id.btnRotate).setOnClickListener(new IrClickListener(
                buildPattern("0000 006d 0022 0002 0155 00aa 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0692 0155 0055 0015 0e3a")
        ));
        root.findViewById(R.id.btnOk).setOnClickListener(new IrClickListener(
                buildPattern("0000 0068 0000 0015 0060 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 01F8")
        ));
        root.findViewById(R.id.btnLeft).setOnClickListener(new IrClickListener(
                buildPattern("0000 0068 0000 0015 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 01F8")
        ));
        root.findViewById(R.id.btnRight).setOnClickListener(new IrClickListener(
                buildPattern("0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 01F8")
        ));
        root.findViewById(R.id.btnUp).setOnClickListener(new IrClickListener(
                buildPattern("0000 0068 0000 0015 0060 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 01B0")
        ));
        root.findViewById(R.id.btnDown).setOnClickListener(new IrClickListener(
                buildPattern("0000 0068 0000 0015 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0210")
        ));

        // Each listener already holds its parsed pattern, so no parsing happens when a button is
        // tapped.
        return root;
    }

    /**
     * Pairs a carrier frequency in hertz with the on/off durations in microseconds that
     * `buildPattern` computed. The array reference is stored as given rather than copied.
     */
    public class IrPattern {
        public final int frequency;
        public final int[] pattern;

        public IrPattern(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    /**
     * Holds one precomputed pattern per button. As a non-static inner class, it reaches the
     * fragment's `irManager` and `vibrator` through `RemoteFragment.this`, so it sees whatever
     * values those fields hold at tap time.
     */
    public class IrClickListener implements View.OnClickListener {
        public final IrPattern irPattern;

        public IrClickListener(IrPattern irPattern) {
            this.irPattern = irPattern;
        }

        @Override
        public void onClick(View v) {
            // The 80 ms vibration runs before and outside the try, so the tap is felt even when no
            // emitter is present or `transmit` fails.
            RemoteFragment.this.vibrator.vibrate(80L);
            // Any exception from the emitter check or from transmit, including a null irManager,
            // is logged. A failed send gives no feedback beyond the vibration and the log.
            try {
                // On a device without an emitter nothing is sent or logged, and the tap ends after
                // the vibration.
                if (RemoteFragment.this.irManager.hasIrEmitter()) {
                    Log.d("Remote", "frequency: " + this.irPattern.frequency);
                    Log.d("Remote", "pattern: " + Arrays.toString(this.irPattern.pattern));
                    // `transmit` takes the carrier in hertz and the alternating on/off durations
                    // in microseconds, starting with an on period, which matches the layout
                    // `buildPattern` produces.
                    RemoteFragment.this.irManager.transmit(this.irPattern.frequency, this.irPattern.pattern);
                }
            } catch (Exception e) {
                Log.e("Remote", "transmit failed", e);
            }
        }
    }
}
