// Stand-in for the phone's IR emitter (a device): a Robolectric shadow of ConsumerIrManager,
// registered in robolectric.properties. The service exists, has an emitter, and every transmit is
// kept (and logged) in the order it was sent.
package irstub;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@Implements(ConsumerIrManager.class)
public class ShadowConsumerIrManager {
    /** One transmit: the carrier frequency in Hz and the on/off pattern in microseconds. */
    public static final class Transmission {
        public final int frequency;
        public final int[] pattern;

        Transmission(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    public static final List<Transmission> transmissions = Collections.synchronizedList(new ArrayList<>());

    @RealObject
    private ConsumerIrManager realObject;

    /**
     * Empty, so no IR system service is looked up as it is in the real constructor.
     */
    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected boolean hasIrEmitter() {
        return true;
    }

    @Implementation
    protected void transmit(int carrierFrequency, int[] pattern) {
        Log.d("ConsumerIr", "transmit " + carrierFrequency + " Hz " + Arrays.toString(pattern));
        transmissions.add(new Transmission(carrierFrequency, pattern.clone()));
    }

    /**
     * One fixed range, 30000 to 60000 Hz, whatever the device; a real device reports its own
     * emitter's ranges.
     */
    @Implementation
    protected ConsumerIrManager.CarrierFrequencyRange[] getCarrierFrequencies() {
        return new ConsumerIrManager.CarrierFrequencyRange[] {realObject.new CarrierFrequencyRange(30000, 60000)};
    }

    @Resetter
    public static void reset() {
        transmissions.clear();
    }
}
