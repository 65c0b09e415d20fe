// Stand-in for the transformation that u builds a new settings snapshot (v) from; nothing calls it.
package b.a.a.a.a.g;

public interface t {
}
