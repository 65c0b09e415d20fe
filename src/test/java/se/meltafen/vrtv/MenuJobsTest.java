package se.meltafen.vrtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import se.dev.vrtv.free.R;

@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SettingsActivity openSettings(MainActivity main) {
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    private static PreferenceFragment shown(SettingsActivity settings) {
        settings.getFragmentManager().executePendingTransactions();
        return (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.settingscontainer);
    }

    /** Taps a preference in the list of the screen on show, as a user does. */
    private static void tap(SettingsActivity settings, String key) {
        idle();
        PreferenceFragment fragment = shown(settings);
        ListView list = (ListView) fragment.getView().findViewById(android.R.id.list);
        Preference pref = fragment.findPreference(key);
        list.performItemClick(null, pref.getOrder(), 0);
        idle();
    }

    @Test
    public void settingsOpenEachNestedScreenWhoseValuesThePlayersRead() {
        SettingsActivity settings = openSettings(start());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
        for (String screen : new String[] { "pref_general_nested_key", "pref_vrdisplay_nested_key",
                "pref_headset_nested_key", "pref_controls_nested_key" }) {
            assertTrue(shown(settings) instanceof SettingsFragment);
            tap(settings, screen);
            assertTrue(shown(settings) instanceof NestedPreferenceFragment);
            if (screen.equals("pref_controls_nested_key")) {
                for (KeyMappingStatus status : KeyMappingStatus.values()) {
                    assertEquals(status.prefKey != null, shown(settings).findPreference(status.prefKey == null ? "" : status.prefKey) instanceof KeyMappingPreference);
                }
            }
            settings.onBackPressed();
            assertFalse(settings.isFinishing());
        }
        assertTrue(shown(settings) instanceof SettingsFragment);

        // Each setting the players read is stored with the type they read and their default.
        Object[] expected = { "pref_hiddenFiles", false, "pref_video_useandroidplayer", false, "pref_screenSize", "1.0f",
                "pref_timeSkip", 10, "pref_IP", "localhost", "pref_showEnv2", "hometheater", "pref_envBrightness", 100,
                "pref_bgColor", "black", "pref_showUI", true, "pref_UseFuse", true, "pref_fuseTimeout", 1500, "pref_uiRot", 70,
                "pref_panorenderer", "vertex", "pref_EnableGL3", false, "pref_orientationProvider", "0",
                "pref_ReverseLandscape", false, "pref_enableEDS", true, "pref_DisableDist", false,
                "pref_hideSettingsButton", false, "pref_hideAlignmentMarker", true };
        for (int i = 0; i < expected.length; i += 2) {
            assertEquals((String) expected[i], expected[i + 1], prefs.getAll().get(expected[i]));
        }

        // A value typed into a number setting is stored as the int the VR player reads.
        tap(settings, "pref_vrdisplay_nested_key");
        tap(settings, "pref_fuseTimeout");
        android.preference.EditTextPreference fuse = (android.preference.EditTextPreference) shown(settings).findPreference("pref_fuseTimeout");
        fuse.getEditText().setText("2500");
        ((AlertDialog) fuse.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(2500, prefs.getInt("pref_fuseTimeout", 1500));
    }

    @Test
    public void keyMappingBindsAFreeKeyRefusesABoundOneAndClears() {
        SettingsActivity settings = openSettings(start());
        tap(settings, "pref_controls_nested_key");
        tap(settings, "pref_control_trigger");
        KeyMappingPreference trigger = (KeyMappingPreference) shown(settings).findPreference("pref_control_trigger");
        Dialog dialog = trigger.getDialog();
        for (int key : new int[] { KeyEvent.KEYCODE_MENU, KeyEvent.KEYCODE_BUTTON_X, KeyEvent.KEYCODE_T }) {
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            if (key == KeyEvent.KEYCODE_BUTTON_X) {
                assertEquals(settings.getString(R.string.pref_controls_dialog_title_already_bound), shadowOf((AlertDialog) dialog).getTitle());
                assertEquals(KeyMappingStatus.PLAY_PAUSE, KeyMapper.getInstance().getAction(key));
            }
            assertEquals(key == KeyEvent.KEYCODE_T, !dialog.isShowing());
        }
        assertEquals(KeyEvent.keyCodeToString(KeyEvent.KEYCODE_T), trigger.getSummary());
        assertEquals(KeyMappingStatus.TRIGGER, KeyMapper.getInstance().getAction(KeyEvent.KEYCODE_T));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
        assertEquals(KeyEvent.KEYCODE_T, prefs.getInt("pref_control_trigger", 0));

        tap(settings, "pref_control_trigger");
        dialog = trigger.getDialog();
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(KeyMappingStatus.NOT_MAPPED, KeyMapper.getInstance().getAction(KeyEvent.KEYCODE_BACK));
        assertEquals(KeyMappingStatus.TRIGGER, KeyMapper.getInstance().getAction(KeyEvent.KEYCODE_T));
        tap(settings, "pref_control_trigger");
        ((AlertDialog) trigger.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(KeyMappingStatus.NOT_MAPPED, KeyMapper.getInstance().getAction(KeyEvent.KEYCODE_T));
        assertEquals(0, prefs.getInt("pref_control_trigger", -1));
        assertEquals("", trigger.getSummary());
    }
}
