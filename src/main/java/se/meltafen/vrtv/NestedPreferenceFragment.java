package se.meltafen.vrtv;

import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;

import se.dev.vrtv.free.R;

/**
 * Shows one nested screen of R.xml.preferences, the one keyed by the "pref" argument.
 */
public final class NestedPreferenceFragment extends PreferenceFragment {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
        setPreferenceScreen((PreferenceScreen) findPreference(getArguments().getString("pref")));
    }
}
