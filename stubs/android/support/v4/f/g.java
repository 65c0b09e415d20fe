// Stand-in for the support library's LruCache; android.util.LruCache does the work.
package android.support.v4.f;

import android.util.LruCache;

public class g extends LruCache<Object, Object> {
    public g(int maxSize) {
        super(maxSize);
    }
}
