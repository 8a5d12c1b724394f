/*
 * Inflates the two-button camera remote and gives each button its own IR sender. The inherited
 * irManager and vibrator are fetched first, and each IrClickListener gets its pattern from
 * buildPattern once, when the view is created, not at each press.
 */
package app.ir;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixsavo.dvd.universal.remotecontrol.R;

/**
 * The Canon camera's remote (RC-1): two bursts of 16 carrier pulses at about 32.7 kHz; the gap
 * between them is 7.33 ms for the shutter and 5.36 ms for the shutter after two seconds. In Pronto
 * units of the 0x007F carrier (30.6 µs) the gaps are 0x00EF and 0x00AF.
 */
public class IrRemoteFragment extends RemoteFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.canon_remote, container, false);
        irManager = (ConsumerIrManager) requireActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
        vibrator = (Vibrator) requireActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // The two codes differ only in the gap word. The last word, 0200, is the lead-out after
        // the second burst: 512 units of 30 µs, which is 15360 µs.
        root.findViewById(R.id.btnShutter).setOnClickListener(new IrClickListener(
                buildPattern("0000 007F 0000 0002 0010 00EF 0010 0200")));
        root.findViewById(R.id.btnShutterDelay).setOnClickListener(new IrClickListener(
                buildPattern("0000 007F 0000 0002 0010 00AF 0010 0200")));
        return root;
    }
}
