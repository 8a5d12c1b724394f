/*
 * Four lifecycle callbacks, each handing over an event together with its EventContext.
 */
package app.events;

public interface Listener {
    void onStart(StartEvent event, EventContext context);

    void onStop(PageEvent event, EventContext context);

    void onError(ErrorEvent event, EventContext context);

    void onResume(PageEvent event, EventContext context);
}
