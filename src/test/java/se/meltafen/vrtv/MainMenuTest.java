/*
 * Drives the main activity's options menu under Robolectric and checks where each item leads: the
 * settings screens and the values they store, key mapping, the about dialog, loading and unloading
 * a native library picked in a file browser, and when the rate prompt shows. Activities are built
 * through their full start-up, then the main looper is drained with idle() so tasks they post have
 * run before each assertion. The library tests compile a real shared library with gcc in the
 * temporary folder; its constructor appends "x" to a file, so each load can be seen from Java. The
 * rate tests share the "app_rate_prefs" preferences and a fake store activity registered with the
 * package manager.
 */
package se.meltafen.vrtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import se.dev.vrtv.free.R;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    /**
     * Each test gets a fresh folder for the C source, the built library, the zips and the "loaded"
     * marker file.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * setup() runs create, start and resume; the idle afterwards runs what the activity posted
     * during start-up, so callers see a settled screen.
     */
    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Runs the main looper's tasks that are due now; tasks posted with a delay stay queued until
     * the clock is advanced.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The settings item must start SettingsActivity rather than show it in place: the intent
     * recorded by the shadow is checked and then used to build the real settings activity.
     */
    private static SettingsActivity openSettings(MainActivity main) {
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    /**
     * Fragment transactions commit later; executing them first makes findFragmentById return the
     * screen just switched to, not the previous one.
     */
    private static PreferenceFragment shown(SettingsActivity settings) {
        settings.getFragmentManager().executePendingTransactions();
        return (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.settingscontainer);
    }

    /** Taps a preference in the list of the screen on show, as a user does. */
    private static void tap(SettingsActivity settings, String key) {
        // The preference's order is passed as its row position, so this holds only while orders on
        // the shown screen match list rows.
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
            // Each pass must start on the top screen, which the back press ending the previous
            // pass has to restore.
            assertTrue(shown(settings) instanceof SettingsFragment);
            tap(settings, screen);
            assertTrue(shown(settings) instanceof NestedPreferenceFragment);
            if (screen.equals("pref_controls_nested_key")) {
                // Every KeyMappingStatus with a prefKey must appear as a KeyMappingPreference on
                // the controls screen; a null prefKey is looked up as an empty key and must find
                // none.
                for (KeyMappingStatus status : KeyMappingStatus.values()) {
                    assertEquals(status.prefKey != null, shown(settings).findPreference(status.prefKey == null ? "" : status.prefKey) instanceof KeyMappingPreference);
                }
            }
            // Back has to pop the nested screen inside the activity, not finish it.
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
        // The array holds key/value pairs read two at a time; comparing against getAll() also
        // checks the stored type, so the String "1.0f" would not match a Float, nor the Integer 10
        // a String "10".
        for (int i = 0; i < expected.length; i += 2) {
            assertEquals((String) expected[i], expected[i + 1], prefs.getAll().get(expected[i]));
        }

        // A value typed into a number setting is stored as the int the VR player reads.
        tap(settings, "pref_vrdisplay_nested_key");
        // Tapping an EditTextPreference opens its text dialog, which the next lines fill and
        // confirm.
        tap(settings, "pref_fuseTimeout");
        EditTextPreference fuse = (EditTextPreference) shown(settings).findPreference("pref_fuseTimeout");
        // After the positive button commits "2500", getInt returns 2500 only if an int was stored;
        // a String under that key would make getInt throw ClassCastException.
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
        // MENU leaves the dialog open, BUTTON_X is already bound to PLAY_PAUSE so the dialog
        // retitles and stays open, and the free key T binds and closes it.
        for (int key : new int[] { KeyEvent.KEYCODE_MENU, KeyEvent.KEYCODE_BUTTON_X, KeyEvent.KEYCODE_T }) {
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            if (key == KeyEvent.KEYCODE_BUTTON_X) {
                assertEquals(settings.getString(R.string.pref_controls_dialog_title_already_bound), shadowOf((AlertDialog) dialog).getTitle());
                // Refusing a bound key leaves its existing binding untouched.
                assertEquals(KeyMappingStatus.PLAY_PAUSE, KeyMapper.getInstance().getAction(key));
            }
            assertEquals(key == KeyEvent.KEYCODE_T, !dialog.isShowing());
        }
        // After binding, the summary names the key, the KeyMapper singleton maps T to TRIGGER, and
        // the keycode is persisted as an int.
        assertEquals(KeyEvent.keyCodeToString(KeyEvent.KEYCODE_T), trigger.getSummary());
        assertEquals(KeyMappingStatus.TRIGGER, KeyMapper.getInstance().getAction(KeyEvent.KEYCODE_T));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
        assertEquals(KeyEvent.KEYCODE_T, prefs.getInt("pref_control_trigger", 0));

        // BACK is sent as a down and up pair; it closes the dialog without being bound, so T stays
        // the trigger.
        tap(settings, "pref_control_trigger");
        dialog = trigger.getDialog();
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(KeyMappingStatus.NOT_MAPPED, KeyMapper.getInstance().getAction(KeyEvent.KEYCODE_BACK));
        assertEquals(KeyMappingStatus.TRIGGER, KeyMapper.getInstance().getAction(KeyEvent.KEYCODE_T));
        // The positive button on a reopened dialog clears the binding; the -1 fallback tells a
        // stored 0 from a missing key.
        tap(settings, "pref_control_trigger");
        ((AlertDialog) trigger.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(KeyMappingStatus.NOT_MAPPED, KeyMapper.getInstance().getAction(KeyEvent.KEYCODE_T));
        assertEquals(0, prefs.getInt("pref_control_trigger", -1));
        assertEquals("", trigger.getSummary());
    }

    @Test
    public void aboutShowsNameIconCreditsAndAWorkingFullVersionLink() {
        MainActivity main = start();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_about));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.app_name), shadowOf(dialog).getTitle());
        // The icon is compared by resource id through the shadow.
        assertEquals(R.mipmap.ic_launcher, shadowOf(dialog).getIconId());
        TextView credits = (TextView) shadowOf(dialog).getView().findViewById(R.id.about_credits);
        assertTrue(credits.getText().toString().contains("Subtitles are read from .srt files"));
        TextView full = (TextView) shadowOf(dialog).getView().findViewById(R.id.about_fullversion);
        assertTrue(full.getMovementMethod() instanceof LinkMovementMethod);
        // The full-version text must carry a URLSpan; clicking the first one on its TextView
        // starts a view intent, which the shadow records instead of opening a store.
        URLSpan[] links = ((Spanned) full.getText()).getSpans(0, full.length(), URLSpan.class);
        links[0].onClick(full);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=se.dev.vrtv", store.getDataString());
    }

    /** A shared library for this machine that notes each load in the file "loaded" beside it. */
    private File buildLibrary() throws Exception {
        // The constructor attribute makes the C function run whenever the library is loaded,
        // appending one "x" to the file "loaded", so its content counts loads.
        File c = tmp.newFile("lib.c");
        Files.write(c.toPath(), ("#include <stdio.h>\n__attribute__((constructor)) static void loaded(void) {"
                + " FILE *f = fopen(\"" + tmp.getRoot() + "/loaded\", \"a\"); fputs(\"x\", f); fclose(f); }\n").getBytes());
        File so = new File(tmp.getRoot(), "lib.so");
        // Needs gcc on the path; inheritIO sends the compiler output to the test log, and waitFor
        // returns the exit code, which must be 0.
        assertEquals(0, new ProcessBuilder("gcc", "-shared", "-fPIC", "-o", so.getPath(), c.getPath()).inheritIO().start().waitFor());
        return so;
    }

    /**
     * Writes a two-entry zip, the given file under its own name first and a text entry second, so
     * a test can tell whether only the first entry gets installed.
     */
    private static void zip(File zip, File first) throws Exception {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry(first.getName()));
            out.write(Files.readAllBytes(first.toPath()));
            out.putNextEntry(new ZipEntry("readme.txt"));
            out.write("second entry".getBytes());
        }
    }

    /**
     * Rows are cast to String, so the browser's adapter is expected to hold path strings.
     */
    private static List<String> items(ListView list) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            items.add((String) list.getItemAtPosition(i));
        }
        return items;
    }

    /**
     * Clicks the row whose text equals item, then drains the looper so the browser has reacted
     * before the next step.
     */
    private static void click(ListView list, String item) {
        list.performItemClick(null, items(list).indexOf(item), 0);
        idle();
    }

    @Test
    public void loadLibraryBrowsesToAFileAndInstallsItOrSaysItFailed() throws Exception {
        File so = buildLibrary();
        File dir = tmp.newFolder("libs");
        Files.write(new File(dir, "notes.txt").toPath(), "not a library".getBytes());
        zip(new File(dir, "vlc.zip"), so);
        MainActivity main = start();
        // The library is installed as libvlcuser.so in the app's files directory.
        File installed = main.getFileStreamPath("libvlcuser.so");
        // The same browse is run twice: a text file that must fail to load, then the zip holding
        // the built library.
        for (String pick : new String[] { "notes.txt", "vlc.zip" }) {
            main.onOptionsItemSelected(new RoboMenuItem(R.id.action_load_lib));
            Dialog browser = ShadowDialog.getLatestDialog();
            // The browser's list is taken as the first child of its content view.
            ListView list = (ListView) ((ViewGroup) browser.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(FileSelectFragment.getStorageRoots(), items(list));
            click(list, "/");
            // Walking up from dir and inserting at the front yields the ancestors top-down, e.g.
            // /tmp, /tmp/junit1, /tmp/junit1/libs, which are then clicked in turn from "/".
            List<String> steps = new ArrayList<>();
            for (File step = dir; !step.getPath().equals("/"); step = step.getParentFile()) {
                steps.add(0, step.getPath());
            }
            for (String step : steps) {
                click(list, step);
            }
            // ".." climbs one level and the title must follow the current directory; the test then
            // steps back into dir.
            click(list, "..");
            assertEquals(dir.getParent(), shadowOf(browser).getTitle().toString());
            click(list, dir.getPath());
            click(list, dir + "/" + pick);
            // Picking a file closes the browser, and a result dialog follows.
            assertFalse(browser.isShowing());
            AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
            if (pick.equals("notes.txt")) {
                assertEquals(main.getString(R.string.loadlibrarydialog_fail_message), shadowOf(result).getMessage());
                // A failed load installs nothing.
                assertFalse(installed.exists());
            } else {
                assertEquals(main.getString(R.string.loadlibrarydialog_success_title), shadowOf(result).getTitle());
                // The failing first pass loaded nothing, so exactly one "x" proves the zip pass
                // loaded the library once.
                assertEquals("x", new String(Files.readAllBytes(new File(tmp.getRoot(), "loaded").toPath())));
            }
        }
        // Unloading deletes the installed file.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_unload_lib));
        assertFalse(installed.exists());
    }

    @Test
    public void aStartLoadsTheInstalledLibraryWhichIsAZipsFirstEntryOrThePlainFile() throws Exception {
        File so = buildLibrary();
        // The library is placed at the installed path before start, so the load seen through the
        // "x" marker happens at start-up.
        File installed = RuntimeEnvironment.getApplication().getFileStreamPath("libvlcuser.so");
        installed.getParentFile().mkdirs();
        Files.copy(so.toPath(), installed.toPath());
        MainActivity main = start();
        assertEquals("x", new String(Files.readAllBytes(new File(tmp.getRoot(), "loaded").toPath())));

        // Mixed-case names check ordering: ".." first, directories before files, and String order
        // puts "A" before "b" and "Lib.ZIP" before "a.txt", as capitals sort before small letters.
        File dir = tmp.newFolder("libs");
        new File(dir, "b").mkdir();
        new File(dir, "A").mkdir();
        Files.write(new File(dir, "a.txt").toPath(), "text".getBytes());
        zip(new File(dir, "Lib.ZIP"), so);
        LoadLibraryDialog browser = new LoadLibraryDialog(main);
        browser.loadDirectory(dir);
        assertEquals(Arrays.asList("..", dir + "/A", dir + "/b", dir + "/Lib.ZIP", dir + "/a.txt"), items(browser.listView));
        // The filter ".zip" still lists "Lib.ZIP", so it ignores case; directories stay listed and
        // only a.txt is dropped.
        browser.extensionFilter = ".zip";
        browser.loadDirectory(dir);
        assertEquals(Arrays.asList("..", dir + "/A", dir + "/b", dir + "/Lib.ZIP"), items(browser.listView));
        // A missing directory shows the storage roots and leaves currentDir on the last directory
        // read.
        browser.loadDirectory(new File(dir, "gone"));
        assertEquals(FileSelectFragment.getStorageRoots(), items(browser.listView));
        assertEquals(dir, browser.currentDir);

        // Deleting first makes each pass prove a fresh copy: from the zip only the first entry is
        // installed, and a plain file is copied as it is; both must match the built library byte
        // for byte.
        for (File pick : new File[] { new File(dir, "Lib.ZIP"), so }) {
            installed.delete();
            main.onFileSelected(pick);
            assertTrue(Arrays.equals(Files.readAllBytes(so.toPath()), Files.readAllBytes(installed.toPath())));
        }
    }

    /**
     * Rate prompt state lives in private preferences (mode 0) under the keys count, clicked and
     * last_crash.
     */
    private static SharedPreferences ratePrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("app_rate_prefs", 0);
    }

    /** A store app that can open the app's store page, which the prompt needs. */
    private static void installStore() {
        // Registers an activity that handles ACTION_VIEW with the market scheme and the default
        // category, so the store page intent resolves.
        ComponentName store = new ComponentName("store.app", "store.app.Details");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("market");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(store, filter);
    }

    /** Launches the app and gives the prompt its delay; the prompt, if one shows. */
    private static AlertDialog launchForPrompt(MainActivity[] launched) {
        // Clearing the latest dialog first makes a null result mean no prompt on this launch; the
        // array hands the new activity back to the caller.
        ShadowAlertDialog.reset();
        launched[0] = start();
        // Advancing the fake clock one second runs the prompt's delayed task.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void ratePromptShowsOnTheFifteenthLaunchAndNotAfterRating() {
        installStore();
        // With 13 stored, the first launch counts to 14 and shows nothing; the second reaches 15
        // and shows the prompt.
        ratePrefs().edit().putInt("count", 13).commit();
        MainActivity[] main = new MainActivity[1];
        assertNull(launchForPrompt(main));
        AlertDialog prompt = launchForPrompt(main);
        assertEquals(main[0].getString(R.string.rate_app), shadowOf(prompt).getTitle());
        // Rating records clicked and opens the store page of the free package.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(ratePrefs().getBoolean("clicked", false));
        assertEquals("market://details?id=se.dev.vrtv.free", shadowOf(main[0]).getNextStartedActivity().getDataString());
        // Even with the count set to come back to 15, clicked suppresses the prompt.
        ratePrefs().edit().putInt("count", 14).commit();
        assertNull(launchForPrompt(main));
    }

    @Test
    public void ratePromptWaitsForAStoreTheInstallIntervalAndACrashFreeWeek() {
        MainActivity[] main = new MainActivity[1];
        ratePrefs().edit().putInt("count", 14).commit();
        // Without a store app no prompt shows, though the count is due.
        assertNull(launchForPrompt(main));
        installStore();
        long now = System.currentTimeMillis();
        // 86400000 ms is one day; a crash one day ago blocks the prompt and also stops the count,
        // which stays at 14.
        ratePrefs().edit().putInt("count", 14).putLong("last_crash", now - 86400000L).commit();
        assertNull(launchForPrompt(main));
        assertEquals(14, ratePrefs().getInt("count", 0));

        // With the crash eight days back but the install only one day old, two launches count on
        // to 16 without a prompt.
        ratePrefs().edit().putLong("last_crash", now - 8 * 86400000L).commit();
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(main[0].getPackageName());
        info.firstInstallTime = now - 86400000L;
        assertNull(launchForPrompt(main));
        assertNull(launchForPrompt(main));
        assertEquals(16, ratePrefs().getInt("count", 0));
        info.firstInstallTime = now - 4 * 86400000L;
        // A four-day-old install passes the interval; the count then reads 15, below the 16
        // before, so showing the prompt rewrites the count rather than only incrementing it.
        assertTrue(launchForPrompt(main).isShowing());
        assertEquals(15, ratePrefs().getInt("count", 0));
        // The launch right after a prompt shows none.
        assertNull(launchForPrompt(main));
    }
}
