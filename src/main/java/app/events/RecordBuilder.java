package app.events;

import app.events.a74;

public final class RecordBuilder extends a74 implements ConfigOrBuilder {
    /**
     * Hands the default Config instance to the base class as the starting point for the setters
     * below.
     */
    public RecordBuilder() {
        super(Config.getDefaultInstance());
    }

    /**
     * Each setter returns this so calls can be chained.
     */
    public final RecordBuilder setTimeoutMillis(long timeoutMillis) {
        m();
        Config.setTimeoutMillis((Config) x, timeoutMillis);
        return this;
    }

    public final RecordBuilder setIntervalMillis(long intervalMillis) {
        m();
        Config.setIntervalMillis((Config) x, intervalMillis);
        return this;
    }

    public final RecordBuilder setRetryCount(int retryCount) {
        m();
        Config.setRetryCount((Config) x, retryCount);
        return this;
    }

    // The parameter only distinguishes this constructor; it is never read.
    public RecordBuilder(BuilderToken unused) {
        this();
    }
}
