// Stand-in for the app's identity data that com.a.a.a.am holds; nothing calls it.
package b.a.a.a.a.b;

public final class x {
}
