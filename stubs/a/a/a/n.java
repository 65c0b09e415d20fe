// Stand-in for the rate-app library's helpers (a.a.a.n).
package a.a.a;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.Date;

public final class n {

    /** The store page of a package. */
    static Intent storeIntent(String packageName) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
    }

    /** Whether an installed store app can open this app's store page to take a rating. */
    public static boolean ay(Context context) {
        return storeIntent(context.getPackageName()).resolveActivity(context.getPackageManager()) != null;
    }

    /** The date the package was first installed; now when the package manager does not know it. */
    public static Date b(PackageManager packageManager, String packageName) {
        try {
            return new Date(packageManager.getPackageInfo(packageName, 0).firstInstallTime);
        } catch (PackageManager.NameNotFoundException e) {
            return new Date();
        }
    }
}
