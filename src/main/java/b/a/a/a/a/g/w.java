/*
 * Holds the single public constant bbH, whose value is null.
 */
package b.a.a.a.a.g;

public final class w {

    public static final String bbH = null;
}
