/*
 * Loads the root preference screen from XML and attaches a NestedPreferenceClickListener to each
 * of four entry preferences. Each listener gets the same key the entry was found by, so a click
 * opens the matching nested screen in the settings container through this fragment's manager.
 */
package se.meltafen.vrtv;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import se.dev.vrtv.free.R;

public final class SettingsFragment extends PreferenceFragment {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findPreference calls, which search the inflated hierarchy. If a key
        // is missing from the XML, findPreference returns null and the next line throws.
        addPreferencesFromResource(R.xml.preferences);
        Preference generalPref = findPreference("pref_general_nested_key");
        generalPref.setOnPreferenceClickListener(new NestedPreferenceClickListener("pref_general_nested_key", this.getFragmentManager()));
        Preference vrDisplayPref = findPreference("pref_vrdisplay_nested_key");
        vrDisplayPref.setOnPreferenceClickListener(new NestedPreferenceClickListener("pref_vrdisplay_nested_key", this.getFragmentManager()));
        Preference headsetPref = findPreference("pref_headset_nested_key");
        headsetPref.setOnPreferenceClickListener(new NestedPreferenceClickListener("pref_headset_nested_key", this.getFragmentManager()));
        Preference controlsPref = findPreference("pref_controls_nested_key");
        controlsPref.setOnPreferenceClickListener(new NestedPreferenceClickListener("pref_controls_nested_key", this.getFragmentManager()));
    }
}
