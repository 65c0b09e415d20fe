package se.meltafen.vrtv;

import android.content.Context;
import android.preference.EditTextPreference;
import android.util.AttributeSet;

/**
 * A text-edited preference that stores its value as an int, for the settings the players read
 * with getInt. Text that is no number is not stored.
 */
public class IntEditTextPreference extends EditTextPreference {

    public IntEditTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String getPersistedString(String defaultReturnValue) {
        // The dialog edits the stored int as text; a null default counts as 0.
        return String.valueOf(getPersistedInt(defaultReturnValue == null ? 0 : Integer.parseInt(defaultReturnValue)));
    }

    @Override
    protected boolean persistString(String value) {
        try {
            // Text such as "12a" or "" is refused; false keeps the old value.
            return persistInt(Integer.parseInt(value));
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
