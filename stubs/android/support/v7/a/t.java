// Stand-in for the support library's compat activity base (android.support.v7.a.t): a platform
// Activity whose compat delegate (aC) is the activity itself and whose action bar (aD) wraps the
// platform's. Like the support library, it keeps an action bar when the window has no title: a
// platform Toolbar over the content.
package android.support.v7.a;

import android.app.ActionBar;
import android.app.Activity;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.Toolbar;

public class t extends Activity {

    public t aC() {
        return this;
    }

    /** The action bar; a window without one (e.g. FEATURE_NO_TITLE) gets a Toolbar over its content. */
    public a_2 aD() {
        ActionBar bar = getActionBar();
        if (bar == null) {
            TypedValue theme = new TypedValue();
            getTheme().resolveAttribute(android.R.attr.actionBarTheme, theme, true);
            Toolbar toolbar = new Toolbar(new ContextThemeWrapper(this, theme.resourceId));
            toolbar.setFitsSystemWindows(true);
            ((ViewGroup) findViewById(android.R.id.content)).addView(toolbar,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            setActionBar(toolbar);
            bar = getActionBar();
        }
        return new a_2(bar);
    }
}
