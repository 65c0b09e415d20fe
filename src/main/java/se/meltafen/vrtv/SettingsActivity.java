package se.meltafen.vrtv;

import android.app.Activity;
import android.os.Bundle;

import se.dev.vrtv.free.R;

/**
 * Hosts the settings: SettingsFragment, and the nested screens that replace it on the back stack.
 */
public class SettingsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Only on a fresh start. After recreation the fragment manager restores the fragment, and
        // adding it again would stack a second one.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.settingscontainer, new SettingsFragment()).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Back pops an open nested screen before it leaves the settings.
        if (!getFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
        }
    }
}
