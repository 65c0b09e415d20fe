package se.meltafen.vrtv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide key bindings: preference key to key code, filled from the preferences by
 * MainActivity and changed by KeyMappingPreference. A code of 0 binds nothing.
 */
public final class KeyMapper {

    /**
     * One instance per process, created on the first getInstance.
     */
    private static KeyMapper instance = null;

    Context context;
    final HashMap<String, Integer> keyBindings = new HashMap<>();

    private KeyMapper() {}

    public static KeyMapper getInstance() {
        if (instance == null)
            instance = new KeyMapper();

        return instance;
    }

    /**
     * Writes each default binding whose key the preferences do not hold yet, so choices the user
     * made, including a cleared binding, stay.
     */
    public static void setDefaults(SharedPreferences prefs, HashMap defaults) {
        // One editor and one commit for all defaults.
        SharedPreferences.Editor editor = prefs.edit();
        for (Object o : defaults.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            // A key already present is kept, even one the user cleared to 0. The values must be
            // Integers.
            if (!prefs.contains((String) entry.getKey())) {
                editor.putInt((String) entry.getKey(), (Integer) entry.getValue());
            }
        }
        // commit writes before returning, so the defaults can be read back at once.
        editor.commit();
    }

    public final void setMapping(String prefKey, int keyCode) {
        keyBindings.put(prefKey, keyCode);
    }

    /**
     * The action bound to keyCode, or NOT_MAPPED.
     */
    public final KeyMappingStatus getAction(int keyCode) {
        // Code 0 never maps, even when a binding holds 0.
        if (keyCode != 0) {
            // Searched in declaration order, so when two actions share a code the earlier one
            // wins.
            for (KeyMappingStatus status : KeyMappingStatus.values()) {
                Integer bound = keyBindings.get(status.prefKey);
                // Compares the unboxed values, not Integer identity.
                if (bound != null && bound == keyCode) {
                    return status;
                }
            }
        }
        return KeyMappingStatus.NOT_MAPPED;
    }
}
