/*
 * Robolectric tests of the brand selection screen, which gets its device type under "name". For
 * each type it checks the title, the number of rows, the first brand and the banner. It checks
 * that toolbar search narrows the list and that a tap on a filtered row still opens the matching
 * brand. It also checks which remote screen, extra key and brand each type's tap starts.
 */
package com.ixsavo.dvd.universal.remotecontrol;

import static com.ixsavo.dvd.universal.remotecontrol.TestSupport.row;
import static com.ixsavo.dvd.universal.remotecontrol.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.ixsavo.dvd.universal.remotecontrol.view.UniversalFanActivity;
import com.ixsavo.dvd.universal.remotecontrol.view.ui.activities.DVBRemoteActivity;
import com.ixsavo.dvd.universal.remotecontrol.view.ui.activities.HomeTheaterRemoteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectDeviceActivityTest {

    private static SelectDeviceActivity open(String name) {
        SelectDeviceActivity activity = Robolectric.buildActivity(SelectDeviceActivity.class,
                new Intent().putExtra("name", name)).setup().get();
        // Idles the main looper so work posted during setup has run before the test reads the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String title(SelectDeviceActivity activity) {
        return ((TextView) activity.findViewById(R.id.titleToolbar)).getText().toString();
    }

    /**
     * Clicks the row at position and returns the intent that click started, taken off the shadow
     * activity's queue.
     */
    private static Intent tap(SelectDeviceActivity activity, int position) {
        row(activity.findViewById(R.id.recycleView), position).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachDeviceTypeShowsItsTitleBrandsAndBanner() {
        // Each case is a type, its title, its first brand and its row count as text. The fan type
        // lists one row more than the others.
        String[][] cases = {
                {"TV", "Select Tv Brand", "Samsung", "3"},
                {"DVD", "Select DVD Brand", "Samsung", "3"},
                {"Projector", "Select Projector Brand", "Epson", "3"},
                {"AC", "Select AC Brand", "Daikin", "3"},
                {"SETTOPBOX", "Select Set Top Box Brand", "Tata Sky", "3"},
                {"Home", "Select Home Theater Brand", "Sony", "3"},
                {"FAN", "Select Fan Brand", "Havells", "4"}};
        for (String[] c : cases) {
            SelectDeviceActivity activity = open(c[0]);
            assertEquals(c[1], title(activity));
            RecyclerView list = activity.findViewById(R.id.recycleView);
            assertEquals(Integer.parseInt(c[3]), list.getAdapter().getItemCount());
            assertEquals(c[2], ((TextView) row(list, 0)).getText().toString());
            assertTrue(((LinearLayout) activity.findViewById(R.id.adll)).getChildAt(0) instanceof AdView);
        }
    }

    @Test
    public void searchNarrowsTheListAndATapOpensTheTappedBrand() throws Exception {
        SelectDeviceActivity activity = open("TV");
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.menuSearch).getActionView();
        // false sets the text without submitting it.
        search.setQuery("so", false);
        RecyclerView list = activity.findViewById(R.id.recycleView);
        // The list narrows after the query changes rather than at once, so waitFor polls until a
        // single row is left.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Row 0 of the filtered list has to open the brand that matched, not the first brand of
        // the full list.
        Intent started = tap(activity, 0);
        assertEquals(RemoteActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Sony", started.getStringExtra("name"));
    }

    @Test
    public void aTapStartsEachTypesRemoteWithTheBrandInItsExtra() {
        // Row 1 of each type. TV, DVD and projector remotes take the brand under name, the others
        // under brandname, and home theater and fan share one screen class.
        Object[][] cases = {
                {"TV", RemoteActivity.class, "name", "LG"},
                {"DVD", DVDActivity.class, "name", "LG"},
                {"Projector", ProjectorRemoteActivity.class, "name", "BenQ"},
                {"AC", AcRemoteActivity.class, "brandname", "Hitachi"},
                {"SETTOPBOX", DVBRemoteActivity.class, "brandname", "Dish TV"},
                {"Home", HomeTheaterRemoteActivity.class, "brandname", "Philips"},
                {"FAN", HomeTheaterRemoteActivity.class, "brandname", "Crompton"}};
        for (Object[] c : cases) {
            Intent started = tap(open((String) c[0]), 1);
            assertEquals(((Class<?>) c[1]).getName(), started.getComponent().getClassName());
            assertEquals(c[3], started.getStringExtra((String) c[2]));
        }
        Intent fan = tap(open("FAN"), 1);
        // Because fan and home theater share a screen, fan taps also send the device type under
        // type.
        assertEquals("FAN", fan.getStringExtra("type"));
        // Row 3, the fan list's extra fourth row, opens UniversalFanActivity instead of a brand
        // remote.
        Intent universal = tap(open("FAN"), 3);
        assertEquals(UniversalFanActivity.class.getName(), universal.getComponent().getClassName());
    }
}
