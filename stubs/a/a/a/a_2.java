// Stand-in for the rate-app library's prompt (a.a.a.a_2). The caller runs the launch-count check
// itself; this holds its settings and shows the dialog.
package a.a.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;

public final class a_2 {
    public final Activity aUk;
    /** Dialog title. */
    public String aWh;
    /** Launch count at which to ask. */
    public int aWi;
    public m aWj;
    public SharedPreferences aWk;
    public SharedPreferences.Editor aWl;
    /** Time that must have passed since installation, in ms. */
    public long aWm;
    /** Debug logging. */
    public boolean aWn = false;
    /** Time that must have passed since the last crash, in ms. */
    public long aWp = 7L * 24 * 60 * 60 * 1000;
    /** Monitored use needed before asking; nothing is monitored here. */
    public long aWr = 0;
    /** Time between two counted launches, in ms: every launch counts. */
    public long aWs = 0;
    public String packageName;
    /** Delay before the dialog shows, in ms. */
    public int delay;

    public a_2(Activity activity) {
        this.aUk = activity;
    }

    /** Writes the pending preference changes. */
    public final void to() {
        aWl.commit();
    }

    /** Shows the rate dialog after the delay; its rate button opens the store page. */
    public final void tn() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(aUk)
                        .setTitle(aWh)
                        .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                aWl.putBoolean("clicked", true);
                                to();
                                aUk.startActivity(n.storeIntent(packageName));
                            }
                        })
                        .setNegativeButton("Later", null)
                        .show();
            }
        }, delay);
    }
}
