/*
 * Holds three settings that only code in this package can change, through the static setters; the
 * getters are public. Builders change a copy() instead, so the shared default and every Config
 * already built stay as they are. copy duplicates all three fields, so a new field has to be added
 * there or copies will lose it.
 */
package app.events;

/** Timeout and interval in milliseconds and a retry count; the default instance holds zeros. */
public final class Config implements ConfigOrBuilder {
    /**
     * Never touched by a setter, so its fields keep Java's zero defaults for the life of the
     * process.
     */
    private static final Config DEFAULT_INSTANCE = new Config();

    private long timeoutMillis;
    private long intervalMillis;
    private int retryCount;

    public static Config getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    Config copy() {
        Config config = new Config();
        config.timeoutMillis = timeoutMillis;
        config.intervalMillis = intervalMillis;
        config.retryCount = retryCount;
        return config;
    }

    static void setTimeoutMillis(Config config, long timeoutMillis) {
        config.timeoutMillis = timeoutMillis;
    }

    static void setIntervalMillis(Config config, long intervalMillis) {
        config.intervalMillis = intervalMillis;
    }

    static void setRetryCount(Config config, int retryCount) {
        config.retryCount = retryCount;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public int getRetryCount() {
        return retryCount;
    }
}
