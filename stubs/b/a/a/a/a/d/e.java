// Stand-in for the events file store of the events files manager (b_2); nothing calls it.
package b.a.a.a.a.d;

public final class e {
}
