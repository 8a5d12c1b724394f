/*
 * Holds the Config that a builder edits. A setter has to call copyOnWrite before it writes to
 * instance, or it would change the given Config in place. build clears copied, so the returned
 * object is handed off and the next edit copies it again rather than changing it.
 */
package app.events;

/**
 * Builder base: instance is the Config being built. It starts as the instance given, and
 * copyOnWrite() copies it before the first change, so that instance never changes; after build()
 * the next change copies again, so a built Config never changes either.
 */
public abstract class a74 {
    protected Config instance;
    private boolean copied;

    protected a74(Config instance) {
        this.instance = instance;
    }

    protected final void copyOnWrite() {
        if (!copied) {
            instance = instance.copy();
            copied = true;
        }
    }

    public final Config build() {
        copied = false;
        return instance;
    }
}
