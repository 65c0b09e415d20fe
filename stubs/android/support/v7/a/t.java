// Stand-in for the support library's compat activity base (android.support.v7.a.t): a platform
// Activity whose compat delegate (aC) is the activity itself and whose action bar (aD) wraps the
// platform's.
package android.support.v7.a;

import android.app.ActionBar;
import android.app.Activity;

public class t extends Activity {

    public t aC() {
        return this;
    }

    /** The action bar, or null when the window has none (e.g. FEATURE_NO_TITLE). */
    public a_2 aD() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new a_2(bar);
    }
}
