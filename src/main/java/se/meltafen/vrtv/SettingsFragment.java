package se.meltafen.vrtv;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import se.dev.vrtv.free.R;

/**
 * Top-level settings screen; each of the four nested entries opens its own sub-screen.
 */
public final class SettingsFragment extends PreferenceFragment {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
        // findPreference returns null if the key is missing from R.xml.preferences, so these keys
        // must match the XML or the next call throws.
        Preference nestedPref1 = findPreference("pref_general_nested_key");
        nestedPref1.setOnPreferenceClickListener(new NestedPreferenceClickListener("pref_general_nested_key", this.getFragmentManager()));
        Preference nestedPref2 = findPreference("pref_vrdisplay_nested_key");
        nestedPref2.setOnPreferenceClickListener(new NestedPreferenceClickListener("pref_vrdisplay_nested_key", this.getFragmentManager()));
        Preference nestedPref3 = findPreference("pref_headset_nested_key");
        nestedPref3.setOnPreferenceClickListener(new NestedPreferenceClickListener("pref_headset_nested_key", this.getFragmentManager()));
        Preference nestedPref4 = findPreference("pref_controls_nested_key");
        nestedPref4.setOnPreferenceClickListener(new NestedPreferenceClickListener("pref_controls_nested_key", this.getFragmentManager()));
    }
}
