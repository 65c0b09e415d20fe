// Stand-in for the session part of a settings snapshot (v); nothing calls it.
package b.a.a.a.a.g;

public final class e {
}
