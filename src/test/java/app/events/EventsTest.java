/*
 * Unit tests for the events package. They check that EventRelay forwards each Listener callback to
 * the matching Dispatcher method, and that RecordBuilder builds a Config by copy-on-write.
 */
package app.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class EventsTest {

    @Test
    public void relayForwardsEachCallbackWithItsEventAndContext() {
        // Records each call's name or transition along with its arguments, in order, so one
        // assertEquals can check the routing, the order and the exact event objects.
        List<Object> calls = new ArrayList<>();
        EventRelay relay = new EventRelay(new Dispatcher() {
            @Override
            public void handleStart(StartEvent event, EventContext context) {
                calls.add("start");
                calls.add(event);
                calls.add(context);
            }

            @Override
            public void handlePage(PageEvent event, EventContext context, int transition) {
                calls.add(transition);
                calls.add(event);
                calls.add(context);
            }

            @Override
            public void handleError(ErrorEvent event, EventContext context) {
                calls.add("error");
                calls.add(event);
                calls.add(context);
            }
        });
        StartEvent start = new StartEvent();
        PageEvent stop = new PageEvent();
        PageEvent resume = new PageEvent();
        ErrorEvent error = new ErrorEvent();
        EventContext context = new EventContext();
        relay.onStart(start, context);
        relay.onError(error, context);
        relay.onStop(stop, context);
        relay.onResume(resume, context);
        // onStop arrives as handlePage with 1 and onResume with 2. Each event and the context pass
        // through as the same instances, since these classes compare by identity.
        assertEquals(List.of("start", start, context, "error", error, context, 1, stop, context, 2, resume, context), calls);
    }

    @Test
    public void builderBuildsItsValuesAndLeavesTheDefaultInstanceAlone() {
        RecordBuilder builder = new RecordBuilder().setTimeoutMillis(5000).setIntervalMillis(250).setRetryCount(3);
        Config config = builder.build();
        assertEquals(5000, config.getTimeoutMillis());
        assertEquals(250, config.getIntervalMillis());
        assertEquals(3, config.getRetryCount());
        // A change after build has to copy again, so the Config already returned keeps its retry
        // count of 3.
        builder.setRetryCount(7);
        assertEquals(3, config.getRetryCount());
        assertEquals(7, builder.build().getRetryCount());
        Config defaults = Config.getDefaultInstance();
        assertEquals(0, defaults.getTimeoutMillis());
        assertEquals(0, defaults.getIntervalMillis());
        assertEquals(0, defaults.getRetryCount());
        // A builder made with the BuilderToken constructor and given no changes returns the shared
        // default itself, not a copy.
        assertSame(defaults, new RecordBuilder(new BuilderToken()).build());
    }
}
