/*
 * Builds a Config, starting from its default instance, through chained setters for timeout,
 * interval and retry count.
 */
package app.events;

public final class RecordBuilder extends a74 implements ConfigOrBuilder {
    public RecordBuilder() {
        super(Config.getDefaultInstance());
    }

    public final RecordBuilder setTimeoutMillis(long timeoutMillis) {
        // Each setter calls copyOnWrite before writing into instance, then returns this so calls
        // can be chained.
        copyOnWrite();
        Config.setTimeoutMillis(instance, timeoutMillis);
        return this;
    }

    public final RecordBuilder setIntervalMillis(long intervalMillis) {
        copyOnWrite();
        Config.setIntervalMillis(instance, intervalMillis);
        return this;
    }

    public final RecordBuilder setRetryCount(int retryCount) {
        copyOnWrite();
        Config.setRetryCount(instance, retryCount);
        return this;
    }

    // The parameter only distinguishes this constructor; it is never read.
    public RecordBuilder(BuilderToken unused) {
        this();
    }
}
