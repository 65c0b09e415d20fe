// Stand-in for the support library's loader callbacks: y creates the loader, z is told it finished.
package android.support.v4.app;

public interface as {
    android.support.v4.a.i y();

    void z();
}
