/*
 * Single-method callback that turns a v into an arbitrary Object result.
 */
package b.a.a.a.a.g;

public interface s {

    Object b(v session);
}
