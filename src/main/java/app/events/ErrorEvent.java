package app.events;

/** Handed from a Listener to a Dispatcher untouched. */
public class ErrorEvent {
}
