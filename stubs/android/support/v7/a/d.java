// Stand-in for the support library's compat activity (android.support.v7.a.d), on top of t.
package android.support.v7.a;

public class d extends t {
}
