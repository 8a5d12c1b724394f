/*
 * Receives the events a Listener relays. Stop and resume share handlePage and are told apart by
 * transition.
 */
package app.events;

public interface Dispatcher {
    void handleStart(StartEvent event, EventContext context);

    /** transition is 1 for stop, 2 for resume. */
    void handlePage(PageEvent event, EventContext context, int transition);

    void handleError(ErrorEvent event, EventContext context);
}
