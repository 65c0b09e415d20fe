/*
 * Holds a Context, a b.a.a.a.a.b.x, an API key string and a version name, each final and set once.
 */
package com.a.a.a;

import android.content.Context;

final class am {
    final b.a.a.a.a.b.x FU;

    final String FV;
    final String versionName;

    final Context Ew;

    public am(Context context, b.a.a.a.a.b.x appData, String apiKey, String versionName) {
        this.Ew = context;
        this.FU = appData;
        this.FV = apiKey;
        this.versionName = versionName;
    }
}
