// Stand-in for the state that com.a.a.a.aa holds beside its time (Fh); nothing calls it.
package b.a.a.a.a.c.a;

public final class e {
}
