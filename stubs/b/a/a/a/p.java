// Stand-in for the crash-reporting SDK's kit base: a part with a version and an identifier, started by f.with.
package b.a.a.a;

public abstract class p {

    public abstract String getVersion();

    /** The kit's identifier. */
    public abstract String ew();

    /** The kit's start work, run by f.with. */
    protected abstract Object ey();
}
