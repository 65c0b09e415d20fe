/*
 * Immutable bundle of nine values: a timestamp, six grouped objects and two int counts, all
 * exposed as public final fields.
 */
package b.a.a.a.a.g;

public final class v {

    public final long bbE;
    public final e bbA;
    public final p bbB;
    public final o HK;
    public final m bbC;
    public final b_2 Fl;
    public final f bbD;
    public final int bbF;
    public final int bbG;

    /**
     * Callers must follow this parameter order, not the field order: store and reportConfig come
     * before the two int counts.
     */
    public v(long timestamp, e sessionInfo, p settings, o appInfo,
             m deviceInfo, b_2 store,
             f reportConfig, int eventCount, int sessionCount) {
        this.bbE = timestamp;
        this.bbA = sessionInfo;
        this.bbB = settings;
        this.HK = appInfo;
        this.bbC = deviceInfo;
        this.bbF = eventCount;
        this.bbG = sessionCount;
        this.Fl = store;
        this.bbD = reportConfig;
    }
}
