/*
 * Robolectric tests of the per-brand remote screens. Each screen opens from an intent carrying the
 * brand under the key its class expects. It shows the brand as its title, a banner and a list of
 * buttons, and sends one IR code when its first button is pressed. The last test calls parseIrCode
 * directly with a known code on two kinds of screen.
 */
package com.ixsavo.dvd.universal.remotecontrol;

import static com.ixsavo.dvd.universal.remotecontrol.TestSupport.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Vibrator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.ixsavo.dvd.universal.remotecontrol.view.ui.activities.DVBRemoteActivity;
import com.ixsavo.dvd.universal.remotecontrol.view.ui.activities.HomeTheaterRemoteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import irstub.ShadowConsumerIrManager;

@RunWith(RobolectricTestRunner.class)
public class RemoteScreensTest {

    /**
     * setup runs create, start and resume, so the button list is laid out before any row is
     * clicked.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent extras) {
        return Robolectric.buildActivity(screen, extras).setup().get();
    }

    /** The screen's title and button count, its banner; then a press of its first button. */
    private static ShadowConsumerIrManager.Transmission press(Activity screen, String title, int buttons) {
        assertEquals(title, ((TextView) screen.findViewById(R.id.titleToolbar)).getText().toString());
        assertTrue(((LinearLayout) screen.findViewById(R.id.adll)).getChildAt(0) instanceof AdView);
        RecyclerView list = screen.findViewById(R.id.recycleView);
        assertEquals(buttons, list.getAdapter().getItemCount());
        ShadowConsumerIrManager.transmissions.clear();
        row(list, 0).performClick();
        assertEquals(80, shadowOf((Vibrator) screen.getSystemService("vibrator")).getMilliseconds());
        assertEquals(1, ShadowConsumerIrManager.transmissions.size());
        return ShadowConsumerIrManager.transmissions.get(0);
    }

    @Test
    public void setTopBoxPressTransmitsItsCodeAndEveryFifthPressSendsNothing() {
        // Set-top box screens read the brand from brandname.
        DVBRemoteActivity screen = open(DVBRemoteActivity.class, new Intent().putExtra("brandname", "Tata Sky"));
        ShadowConsumerIrManager.Transmission sent = press(screen, "Tata Sky", 4);
        // NEC at carrier word 006D: 38028 Hz, 26 µs a unit; a 0156 (9 ms) and 00AB lead-in.
        assertEquals(38028, sent.frequency);
        assertEquals(68, sent.pattern.length);
        // 0x0156 is 342 units × 26 µs = 8892 µs, and 0x00AB is 171 × 26 = 4446 µs.
        assertEquals(0x0156 * 26, sent.pattern[0]);
        assertEquals(0x00AB * 26, sent.pattern[1]);
        RecyclerView list = screen.findViewById(R.id.recycleView);
        // Counting the press made inside press, this makes five presses, yet only four
        // transmissions are recorded, so one press sends nothing.
        for (int i = 0; i < 4; i++) {
            row(list, 1).performClick();
        }
        assertEquals(4, ShadowConsumerIrManager.transmissions.size());
    }

    @Test
    public void homeTheaterAndFanBrandsShowTheirImageAndTransmit() {
        HomeTheaterRemoteActivity home = open(HomeTheaterRemoteActivity.class,
                new Intent().putExtra("brandname", "Sony").putExtra("type", "Home"));
        ImageView image = home.findViewById(R.id.imageView1);
        // getCreatedFromResId tells which drawable resource the image was loaded from.
        assertEquals(R.drawable.speaker_arvi, shadowOf(image.getDrawable()).getCreatedFromResId());
        ShadowConsumerIrManager.Transmission sent = press(home, "Sony", 4);
        // Sony SIRC at carrier word 0068: 39857 Hz, 25 µs a unit; a 2.4 ms start.
        assertEquals(39857, sent.frequency);
        assertEquals(2400, sent.pattern[0]);

        HomeTheaterRemoteActivity fan = open(HomeTheaterRemoteActivity.class,
                new Intent().putExtra("brandname", "Orient").putExtra("type", "FAN"));
        image = fan.findViewById(R.id.imageView1);
        assertEquals(R.drawable.fan_arvi, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(38028, press(fan, "Orient", 4).frequency);
    }

    @Test
    public void tvDvdProjectorAndAcBrandsTransmitTheirCodes() {
        // TV, DVD and projector screens take the brand under name, and the AC screen under
        // brandname, matching what their constructors set.
        assertEquals(38028, press(open(RemoteActivity.class, new Intent().putExtra("name", "Samsung")), "Samsung", 4).frequency);
        assertEquals(38028, press(open(DVDActivity.class, new Intent().putExtra("name", "Philips")), "Philips", 4).frequency);
        assertEquals(38028, press(open(ProjectorRemoteActivity.class, new Intent().putExtra("name", "Epson")), "Epson", 4).frequency);
        ShadowConsumerIrManager.Transmission ac = press(open(AcRemoteActivity.class, new Intent().putExtra("brandname", "Daikin")), "Daikin", 4);
        // The AC code opens with the same 0x0156 × 26 = 8892 µs burst as the set-top box code.
        assertEquals(0x0156 * 26, ac.pattern[0]);
    }

    @Test
    public void parsingSkipsTheHeaderAndScalesBurstsByTheTruncatedCarrierPeriod() {
        DVBRemoteActivity dvb = open(DVBRemoteActivity.class, new Intent().putExtra("brandname", "Airtel"));
        HomeTheaterRemoteActivity home = open(HomeTheaterRemoteActivity.class,
                new Intent().putExtra("brandname", "Yamaha").putExtra("type", "Home"));
        // The header words 0000, 006D, 0022 and 0002 are skipped. 006D gives 38028 Hz and a period
        // truncated to 26 µs, from about 26.3.
        String code = "0000 006D 0022 0002 0157 00AC";
        assertEquals(38028, dvb.parseIrCode(code).frequency);
        // 0x0157 = 343 × 26 = 8918, and 0x00AC = 172 × 26 = 4472.
        assertArrayEquals(new int[] {8918, 4472}, dvb.parseIrCode(code).pattern);
        assertEquals(38028, home.parseIrCode(code).frequency);
        assertArrayEquals(new int[] {8918, 4472}, home.parseIrCode(code).pattern);
        // A code that ends inside the header throws IndexOutOfBoundsException on both screens.
        assertThrows(IndexOutOfBoundsException.class, () -> dvb.parseIrCode("0000 006D 0022"));
        // Two spaces between words make parsing fail, so words have to be separated by exactly one
        // space.
        assertThrows(NumberFormatException.class, () -> home.parseIrCode("0000 006D 0022 0002 0157  00AC"));
    }
}
