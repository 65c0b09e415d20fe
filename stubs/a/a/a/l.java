// Stand-in for the rate-app library's string resources (a.a.a.l): ids in the app's merged R.
package a.a.a;

public final class l {
    public static final int dra_rate_app = se.dev.vrtv.free.R.string.dra_rate_app;
}
