/*
 * Immutable holder of twelve values set once by the constructor.
 */
package b.a.a.a.a.g;

public final class y {

    public final String Fm;
    public final String FR;
    public final String bbI;
    public final String bbJ;
    public final String FM;
    public final String FK;
    public final String FL;
    public final String Gp;
    public final String Gn;
    public final String Go;
    public final int baK;
    public final String bbK;

    /**
     * Field names do not track the parameter names: Fm gets appBundleId, FR executionId, bbI
     * installationId, bbJ androidId, FM advertisingId, FK buildId, FL osVersion, Gp deviceModel,
     * Gn appVersionCode, Go appVersionName, baK buildNumber and bbK betaDeviceToken.
     */
    public y(String appBundleId, String executionId, String installationId, String androidId, String advertisingId, String buildId, String osVersion, String deviceModel, String appVersionCode, String appVersionName, int buildNumber, String betaDeviceToken) {
        this.Fm = appBundleId;
        this.FR = executionId;
        this.bbI = installationId;
        this.bbJ = androidId;
        this.FM = advertisingId;
        this.FK = buildId;
        this.FL = osVersion;
        this.Gp = deviceModel;
        this.Gn = appVersionCode;
        this.Go = appVersionName;
        this.baK = buildNumber;
        this.bbK = betaDeviceToken;
    }
}
