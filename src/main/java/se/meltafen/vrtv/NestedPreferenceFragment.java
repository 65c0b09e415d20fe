/*
 * Fills a settings screen from the XML resource chosen by the "pref" argument. Four keys are
 * known; any other key leaves the screen empty.
 */
package se.meltafen.vrtv;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import se.dev.vrtv.free.R;

/**
 * Shows one nested settings screen, the one whose top-level entry key is the "pref" argument.
 */
public final class NestedPreferenceFragment extends PreferenceFragment {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A switch on a null string throws, so a missing "pref" argument fails here.
        switch (getArguments().getString("pref")) {
        case "pref_general_nested_key":
            addPreferencesFromResource(R.xml.pref_general);
            break;
        case "pref_vrdisplay_nested_key":
            addPreferencesFromResource(R.xml.pref_vrdisplay);
            break;
        case "pref_headset_nested_key":
            addPreferencesFromResource(R.xml.pref_headset);
            break;
        case "pref_controls_nested_key":
            addPreferencesFromResource(R.xml.pref_controls);
            break;
        }
    }
}
