/*
 * Immutable carrier of seven app-level values. The constructor copies each argument in parameter
 * order into the final fields bbe through bbk, and no shown code changes them.
 */
package b.a.a.a.a.g;

public final class o {

    public final String bbe;
    public final String bbf;
    public final String bbg;
    public final boolean bbh;
    public final String bbi;
    public final boolean bbj;
    public final String bbk;

    public o(String appIdentifier, String executionId, String installationId, boolean adTrackingLimited, String betaToken, boolean debuggable, String buildId) {
        this.bbe = appIdentifier;
        this.bbf = executionId;
        this.bbg = installationId;
        this.bbh = adTrackingLimited;
        this.bbi = betaToken;
        this.bbj = debuggable;
        this.bbk = buildId;
    }
}
