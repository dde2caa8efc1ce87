package app.network;

public class DefaultRetryPolicy implements RetryPolicy {

    /** The current timeout in milliseconds. */
    public int currentTimeoutMs;

    /** The current retry count. */
    public int currentRetryCount;

    /** The maximum number of retries. */
    public final int maxNumRetries;

    /** The backoff multiplier for the policy. */
    public final float backoffMultiplier;

    /**
     * Defaults: 2500 ms initial timeout, one retry, and a backoff multiplier of 1.
     */
    public DefaultRetryPolicy() {
        this(2500, 1, 1);
    }

    public DefaultRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        currentTimeoutMs = initialTimeoutMs;
        this.maxNumRetries = maxNumRetries;
        this.backoffMultiplier = backoffMultiplier;
    }

}
