/*
 * Starts UniversalFanActivity and checks the toolbar title. It then presses two buttons and checks
 * that each press vibrates for 80 ms and sends its pattern six times at 38 kHz through the
 * shadowed IR manager. Last, the toolbar arrow must finish the activity.
 */
package com.ixsavo.dvd.universal.remotecontrol;

import static com.ixsavo.dvd.universal.remotecontrol.TestSupport.clickArrow;
import static com.ixsavo.dvd.universal.remotecontrol.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Vibrator;
import android.widget.TextView;

import com.ixsavo.dvd.universal.remotecontrol.view.UniversalFanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import irstub.ShadowConsumerIrManager;

@RunWith(RobolectricTestRunner.class)
public class UniversalFanActivityTest {

    private static void pressSendsSixTimes(UniversalFanActivity fan, int button, int[] pattern) throws Exception {
        // The list is static and keeps earlier sends, so it is emptied before each press; this
        // makes the count of six belong to this press alone.
        ShadowConsumerIrManager.transmissions.clear();
        fan.findViewById(button).performClick();
        assertEquals(80, shadowOf((Vibrator) fan.getSystemService("vibrator")).getMilliseconds());
        // The sends land after the click returns, so this waits until six are recorded.
        waitFor(() -> ShadowConsumerIrManager.transmissions.size() == 6);
        for (ShadowConsumerIrManager.Transmission sent : ShadowConsumerIrManager.transmissions) {
            assertEquals(38000, sent.frequency);
            // Compared as strings because assertEquals on int[] compares references.
            assertEquals(java.util.Arrays.toString(pattern), java.util.Arrays.toString(sent.pattern));
        }
    }

    @Test
    public void buttonsSendTheirPatternsAndTheArrowFinishes() throws Exception {
        UniversalFanActivity fan = Robolectric.buildActivity(UniversalFanActivity.class).setup().get();
        assertEquals("Universal Remote", ((TextView) fan.findViewById(R.id.titleToolbar)).getText().toString());
        pressSendsSixTimes(fan, R.id.btn_fan_high, fan.fanHighPattern);
        pressSendsSixTimes(fan, R.id.btn_light_on, fan.lightOnPattern);
        clickArrow(fan.findViewById(R.id.toolbar));
        assertTrue(fan.isFinishing());
    }
}
