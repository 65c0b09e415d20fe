/*
 * Source of v values, returned either directly by uu or from a t argument.
 */
package b.a.a.a.a.g;

public interface u {

    v uu();

    v a(t transformation);
}
