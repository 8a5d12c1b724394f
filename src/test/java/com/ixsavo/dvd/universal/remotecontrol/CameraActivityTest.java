/*
 * Robolectric tests of the camera screen and of RemoteFragment.buildPattern, which turns a Pronto
 * hex string into a carrier frequency and a pattern in microseconds. The first test opens the
 * screen, checks its two tabs and banner, and presses one button on each tab. The second drives
 * buildPattern directly with made-up codes. Sent codes are caught in ShadowConsumerIrManager's
 * static transmissions list.
 */
package com.ixsavo.dvd.universal.remotecontrol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Vibrator;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.ixsavo.dvd.universal.remotecontrol.view.ui.activities.CameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ir.RemoteFragment;
import irstub.ShadowConsumerIrManager;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    /**
     * The list is static and keeps every transmission of the run, so it is cleared first. Then the
     * helper checks that the click vibrated for 80 ms and sent exactly one code.
     */
    private static ShadowConsumerIrManager.Transmission press(CameraActivity camera, int button) {
        ShadowConsumerIrManager.transmissions.clear();
        camera.findViewById(button).performClick();
        assertEquals(80, shadowOf((Vibrator) camera.getSystemService("vibrator")).getMilliseconds());
        assertEquals(1, ShadowConsumerIrManager.transmissions.size());
        return ShadowConsumerIrManager.transmissions.get(0);
    }

    @Test
    public void bothTabsShowAndTheirButtonsTransmit() {
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        // Runs the queued main-thread work so the pager's tabs and fragments exist before the
        // lookups below.
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = camera.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Canon Camera", tabs.getTabAt(0).getText().toString());
        assertEquals("SonyCamera", tabs.getTabAt(1).getText().toString());
        assertTrue(((LinearLayout) camera.findViewById(R.id.adll)).getChildAt(0) instanceof AdView);

        // Sony: carrier word 0068 gives 39857 Hz and a 25 µs unit; the code starts 0060 0018.
        ShadowConsumerIrManager.Transmission sony = press(camera, R.id.btnPower);
        assertEquals(39857, sony.frequency);
        assertEquals(42, sony.pattern.length);
        // The first word after the header, 0x60, is 96 units × 25 µs = 2400 µs.
        assertEquals(0x60 * 25, sony.pattern[0]);
        // Canon: carrier word 007F gives 32638 Hz and a 30 µs unit; 16 pulses, 7.17 ms, 16 pulses.
        ShadowConsumerIrManager.Transmission canon = press(camera, R.id.btnShutter);
        assertEquals(32638, canon.frequency);
        // 0x10 = 16 × 30 = 480, 0xEF = 239 × 30 = 7170, and 0x200 = 512 × 30 = 15360.
        assertArrayEquals(new int[] {480, 7170, 480, 15360}, canon.pattern);
        // The delayed shutter's gap word, 0xAF, is 175 × 30 = 5250 µs.
        assertEquals(5250, press(camera, R.id.btnShutterDelay).pattern[1]);
    }

    @Test
    public void buildPatternReadsOnlyTheCarrierWordAndScalesEveryLaterWord() {
        RemoteFragment fragment = new RemoteFragment();
        // The burst-pair counts (here 0009 and 0009) don't bound the pattern.
        RemoteFragment.IrPattern ir = fragment.buildPattern("FFFF 006D 0009 0009 0010 0020 0030");
        assertEquals(38028, ir.frequency);
        assertArrayEquals(new int[] {416, 832, 1248}, ir.pattern);
        // A carrier above 1 MHz truncates the period to 0 µs.
        assertArrayEquals(new int[] {0}, fragment.buildPattern("0000 0001 0000 0000 0010").pattern);
        // A code that stops inside the four-word header throws rather than giving an empty
        // pattern.
        assertThrows(IndexOutOfBoundsException.class, () -> fragment.buildPattern("0000 0068 0000"));
    }
}
