// Stand-in for the support library's compat action bar (android.support.v7.a.a_2): hands each
// call on to the platform's android.app.ActionBar.
package android.support.v7.a;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

public class a_2 {
    private final ActionBar bar;

    a_2(ActionBar bar) {
        this.bar = bar;
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    public void setBackgroundDrawable(Drawable drawable) {
        bar.setBackgroundDrawable(drawable);
    }

    public void setElevation(float elevation) {
        bar.setElevation(elevation);
    }

    public void show() {
        bar.show();
    }

    public void hide() {
        bar.hide();
    }
}
