package app.events;

/** Marks RecordBuilder's second constructor; it carries nothing. */
public final class BuilderToken {
}
