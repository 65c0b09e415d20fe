// Stand-in for the ad SDK's ad web view: Oz is its web view, whose getView() is the ad's view.
package com.google.android.gms.b;

import android.view.View;

public class pv {
    public final a Oz;

    public pv(View view) {
        this.Oz = new a(view);
    }

    public static final class a {
        private final View view;

        a(View view) {
            this.view = view;
        }

        public View getView() {
            return view;
        }
    }
}
