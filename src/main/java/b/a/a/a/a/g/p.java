/*
 * Immutable carrier of five int limits and one boolean flag. The constructor copies its six
 * arguments in order into bbl through bbq without any range checks.
 */
package b.a.a.a.a.g;

public final class p {

    public final int bbl;

    public final int bbm;

    public final int bbn;

    public final int bbo;

    public final int bbp;

    public final boolean bbq;

    public p(int maxEvents, int maxBytes, int flushIntervalSeconds, int retryLimit, int timeoutMillis, boolean enabled) {
        this.bbl = maxEvents;
        this.bbm = maxBytes;
        this.bbn = flushIntervalSeconds;
        this.bbo = retryLimit;
        this.bbp = timeoutMillis;
        this.bbq = enabled;
    }
}
