// Stand-in for the support library's AsyncTaskLoader, handed on to the platform's
// android.content.AsyncTaskLoader.
package android.support.v4.a;

import android.content.AsyncTaskLoader;
import android.content.Context;

public abstract class a_2<D> extends AsyncTaskLoader<D> implements i {
    public a_2(Context context) {
        super(context);
    }
}
