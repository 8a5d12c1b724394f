package app.events;

/**
 * Builder base: x is the instance being built. It starts as the instance given, and m() copies it
 * before the first change, so that instance never changes; after build() the next change copies
 * again, so a built Config never changes either.
 */
public abstract class a74 {
    protected Object x;
    private boolean copied;

    protected a74(Config instance) {
        x = instance;
    }

    protected final void m() {
        if (!copied) {
            x = ((Config) x).copy();
            copied = true;
        }
    }

    public final Config build() {
        copied = false;
        return (Config) x;
    }
}
