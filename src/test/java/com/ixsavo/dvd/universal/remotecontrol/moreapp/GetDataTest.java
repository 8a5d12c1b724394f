/*
 * Runs getData's loader against a local MockWebServer. Before each test, api.base.url is pointed
 * at the server and getData's static lists and banner id are cleared. Each test enqueues canned
 * answers, starts a load directly or through HomeActivity's lifecycle, and reads the static fields
 * once the asynchronous load has landed. Afterwards the property is restored and the server
 * stopped.
 */
package com.ixsavo.dvd.universal.remotecontrol.moreapp;

import static com.ixsavo.dvd.universal.remotecontrol.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.ixsavo.dvd.universal.remotecontrol.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class GetDataTest {
    /**
     * After a load, the entry with this URL is in adslistold but not in adslist.
     */
    private static final String OWN = "https://play.google.com/store/apps/details?id=universal.remote.control.forall.ac.tv.dvdplayer.settopbox";
    /**
     * Only the first entry has all three unit ids, and the tests expect them to be taken from it.
     */
    private static final String BODY = "{\"data_moreapp\": ["
            + "{\"name\": \"Own\", \"playurl\": \"" + OWN + "\", \"admob_banner\": \"b1\", \"admob_interstitial\": \"i1\", \"admob_native\": \"n1\"},"
            + "{\"name\": \"Other\", \"playurl\": \"https://example.org/other\", \"admob_banner\": \"b2\"}]}";

    private final MockWebServer server = new MockWebServer();
    private String baseUrl;

    @Before
    public void pointTheClientAtTheServer() throws Exception {
        server.start();
        // Passed back through System.setProperty in restore, which throws NullPointerException for
        // null, so the property must already be set.
        baseUrl = System.getProperty("api.base.url");
        System.setProperty("api.base.url", server.url("/").toString());
        // getData's fields are static and outlive a test; without this, waiting for b1 could pass
        // on a previous test's value.
        getData.adslistold.clear();
        getData.adslist.clear();
        getData.admob_banner = "";
    }

    @After
    public void restore() throws Exception {
        System.setProperty("api.base.url", baseUrl);
        getData.adslistold.clear();
        server.shutdown();
    }

    private void load(MockResponse answer) throws Exception {
        server.enqueue(answer);
        // LoadData returns before the answer is handled, hence the waits after it; takeRequest
        // gives null after 5 s, and getPath then throws.
        getData.LoadData();
        assertEquals("/sample-user/sample-studio/-/raw/main/UniversalDVDPlayer",
                server.takeRequest(5, TimeUnit.SECONDS).getPath());
    }

    @Test
    public void loadFillsTheListsAndTheAdUnitIdsOfTheFirstEntry() throws Exception {
        load(new MockResponse().setBody(BODY));
        waitFor(() -> "b1".equals(getData.admob_banner));
        assertEquals(2, getData.adslistold.size());
        assertEquals(1, getData.adslist.size());
        assertEquals("Other", getData.adslist.get(0).getName());
        assertEquals("i1", getData.admob_interstitial);
        assertEquals("n1", getData.admob_native);
    }

    @Test
    public void anEntryWithoutAPlayurlIsKeptAndTheLoadGoesOn() throws Exception {
        load(new MockResponse().setBody(BODY.replace("\"playurl\": \"https://example.org/other\", ", "")));
        waitFor(() -> "b1".equals(getData.admob_banner));
        assertEquals(1, getData.adslist.size());
        assertEquals("Other", getData.adslist.get(0).getName());
    }

    @Test
    public void anErrorOrAnEmptyListKeepsWhatWasThere() throws Exception {
        load(new MockResponse().setBody(BODY));
        waitFor(() -> "b1".equals(getData.admob_banner));
        // Neither a 500 nor an empty data_moreapp array replaces the first result.
        load(new MockResponse().setResponseCode(500));
        load(new MockResponse().setBody("{\"data_moreapp\": []}"));
        // No field changes to wait for, so a fixed 300 ms lets both answers be handled.
        Thread.sleep(300);
        assertEquals(2, getData.adslistold.size());
        assertEquals(1, getData.adslist.size());
        assertEquals("b1", getData.admob_banner);
    }

    @Test
    public void aScreenLoadsAgainOnResumeOnlyWhileTheListIsEmpty() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setResponseCode(500));
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        home.pause().resume();
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        getData.adslistold.add(new DataMoreapp());
        home.pause().resume();
        Thread.sleep(300);
        // One request from setup, one from the first resume, and none once the list is non-empty.
        assertEquals(2, server.getRequestCount());
    }
}
