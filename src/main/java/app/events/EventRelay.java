/*
 * Forwards each listener callback to the wrapped dispatcher and keeps no state or logic of its
 * own; start and error events go to their own handlers, while stop and resume share handlePage.
 */
package app.events;

public final class EventRelay implements Listener {
    public final Dispatcher delegate;

    public EventRelay(Dispatcher delegate) {
        // Stored without a null check, so a null dispatcher only fails, with a
        // NullPointerException, on the first callback.
        this.delegate = delegate;
    }

    @Override
    public final void onStart(StartEvent event, EventContext context) {
        delegate.handleStart(event, context);
    }

    // The last argument tells the dispatcher which page transition happened: 1 for stop, 2 for resume.
    @Override
    public final void onStop(PageEvent event, EventContext context) {
        delegate.handlePage(event, context, 1);
    }

    @Override
    public final void onError(ErrorEvent event, EventContext context) {
        delegate.handleError(event, context);
    }

    @Override
    public final void onResume(PageEvent event, EventContext context) {
        delegate.handlePage(event, context, 2);
    }
}
