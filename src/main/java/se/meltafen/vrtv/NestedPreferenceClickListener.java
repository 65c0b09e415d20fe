/*
 * Opens a NestedPreferenceFragment for the stored preference key. The key is passed as the "pref"
 * argument, and the new fragment replaces the content of the settings container.
 */
package se.meltafen.vrtv;

import android.app.FragmentManager;
import android.os.Bundle;
import android.preference.Preference;

import se.dev.vrtv.free.R;

public final class NestedPreferenceClickListener implements Preference.OnPreferenceClickListener {
    private String prefKey;
    private FragmentManager fragmentManager;

    public NestedPreferenceClickListener(String prefKey, FragmentManager fragmentManager) {
        this.prefKey = prefKey;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        NestedPreferenceFragment fragment = new NestedPreferenceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pref", this.prefKey);
        fragment.setArguments(bundle);
        // Added to the back stack under the fragment's simple name, so Back returns to the
        // previous settings screen. Every nested screen uses that same name.
        fragmentManager.beginTransaction()
                .replace(R.id.settingscontainer, fragment)
                .addToBackStack(NestedPreferenceFragment.class.getSimpleName())
                .commit();
        // Returning true marks the click as handled.
        return true;
    }
}
