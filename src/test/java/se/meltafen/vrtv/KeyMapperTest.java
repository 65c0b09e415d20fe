/*
 * Checks that KeyMapper.setDefaults writes a default key code only for preference keys that have
 * no stored value yet.
 */
package se.meltafen.vrtv;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeyMapperTest {

    @Test
    public void defaultsFillOnlyKeysTheUserHasNotSet() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // A stored 0 must count as already set, so the DPAD_RIGHT default may not replace it.
        prefs.edit().putInt("pref_control_ff", 0).commit();
        HashMap defaults = new HashMap<>();
        defaults.put("pref_control_ff", KeyEvent.KEYCODE_DPAD_RIGHT);
        defaults.put("pref_control_stop", KeyEvent.KEYCODE_BUTTON_A);
        KeyMapper.setDefaults(prefs, defaults);
        // The -1 fallback separates a missing key from a stored 0.
        assertEquals(0, prefs.getInt("pref_control_ff", -1));
        assertEquals(KeyEvent.KEYCODE_BUTTON_A, prefs.getInt("pref_control_stop", -1));
    }
}
