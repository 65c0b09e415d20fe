package se.meltafen.vrtv;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Asks at start for the storage permission the file browser needs, when it is not granted yet.
 */
final class StartupChecker {
    private final Activity activity;

    StartupChecker(Activity activity) {
        this.activity = activity;
    }

    final void check() {
        // Before Android 6 the permission is granted at install and cannot be requested at
        // runtime.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 comes back to the activity's permission result callback.
            activity.requestPermissions(new String[] { Manifest.permission.READ_EXTERNAL_STORAGE }, 1);
        }
    }
}
