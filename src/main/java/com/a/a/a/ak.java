/*
 * Immutable set of twelve identity and environment values. The constructor stores them, and
 * toString renders them once into a labelled key=value string.
 */
package com.a.a.a;

/**
 * Holds application-wide environment and unique identification values.
 */
final class ak {
    public final String FI;
    public final String FJ;
    public final String FK;
    public final String FL;
    public final String FM;
    public final Boolean FN;
    public final String FO;
    public final String FP;
    public final String FQ;
    public final String FR;
    public final String FS;
    public final String FT;
    private String cachedString;

    /**
     * Fields follow the parameter order, from FI for appBundleId through FT for appVersionName.
     * Nulls are kept as given, including a null limitAdTracking, and they print as the text null.
     */
    public ak(String appBundleId, String executionId,
              String installationId, String androidId,
              String advertisingId, Boolean limitAdTracking,
              String betaDeviceToken, String buildId,
              String osVersion, String deviceModel,
              String appVersionCode, String appVersionName) {
        this.FI = appBundleId;
        this.FJ = executionId;
        this.FK = installationId;
        this.FL = androidId;
        this.FM = advertisingId;
        this.FN = limitAdTracking;
        this.FO = betaDeviceToken;
        this.FP = buildId;
        this.FQ = osVersion;
        this.FR = deviceModel;
        this.FS = appVersionCode;
        this.FT = appVersionName;
    }

    @Override
    public String toString() {
        // Builds the string lazily on the first call. Because every field it reads is final, the
        // cached text never goes stale. Concurrent first calls may each build it, but they produce
        // equal strings, so either stored result gives the same output.
        if (cachedString == null) {
            cachedString = "appBundleId=" + FI + ", executionId=" + FJ +
                    ", installationId=" + FK + ", androidId=" + FL +
                    ", advertisingId=" + FM + ", limitAdTrackingEnabled=" + FN +
                    ", betaDeviceToken=" + FO +
                    ", buildId=" + FP + ", osVersion=" + FQ +
                    ", deviceModel=" + FR + ", appVersionCode=" + FS +
                    ", appVersionName=" + FT;
        }
        return cachedString;
    }
}
