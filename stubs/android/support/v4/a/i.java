// Stand-in for the support library's Loader type; the loaders behind it are the platform's
// (android.content.Loader, through a_2).
package android.support.v4.a;

public interface i {
}
