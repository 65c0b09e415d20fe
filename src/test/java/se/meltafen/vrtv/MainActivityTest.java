/*
 * Drives MainActivity and its FileSelectFragment under Robolectric. It covers starting with or
 * without a data URI, browsing a temporary media folder, opening a file's config view, launching a
 * player and the open-URI dialog. start runs the lifecycle and drains the main looper, so work
 * posted during startup has finished before any assertion. The helpers read the fragment's
 * listContainer, configView and widget fields directly. State carries across activity instances
 * through shared preferences and singletons such as KeyMapper and RecentFilesRegistry: a later
 * start("") reopens the folder an earlier activity showed.
 */
package se.meltafen.vrtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import se.dev.vrtv.free.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File media;

    /**
     * Builds the fixture the listing checks rely on: a subfolder, a hidden file, a video whose
     * name carries "180 3D" markers, an image and a non-media text file.
     */
    @Before
    public void setUp() throws Exception {
        media = tmp.newFolder("media");
        new File(media, "Sub").mkdir();
        for (String name : new String[] { ".hidden", "Trip 180 3D.mp4", "b.jpg", "notes.txt" }) {
            new File(media, name).createNewFile();
        }
    }

    /**
     * null leaves the intent without data, while "" still sets data to an empty URI, which the
     * restore test needs.
     */
    private static ActivityController<MainActivity> start(String data) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (data != null) {
            intent.setData(Uri.parse(data));
        }
        // setup() moves the activity through create, start and resume; idling the main looper then
        // runs anything those steps posted.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static FileSelectFragment fragment(MainActivity activity) {
        return (FileSelectFragment) activity.getFragmentManager().findFragmentByTag("fileSelectFragment");
    }

    /**
     * The container can also hold the config view, so the ListView is searched for among its
     * children. Returns null when no ListView is present.
     */
    private static ListView list(MainActivity activity) {
        FileSelectFragment fragment = fragment(activity);
        for (int i = 0; i < fragment.listContainer.getChildCount(); i++) {
            if (fragment.listContainer.getChildAt(i) instanceof ListView) {
                return (ListView) fragment.listContainer.getChildAt(i);
            }
        }
        return null;
    }

    private static List<String> listed(MainActivity activity) {
        ListView list = list(activity);
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            paths.add((String) list.getItemAtPosition(i));
        }
        return paths;
    }

    /**
     * Clicks by the item's index in the current listing, so name must be a direct child of media.
     * The idle afterwards lets the click's posted work finish.
     */
    private void tap(MainActivity activity, String name) {
        ListView list = list(activity);
        list.performItemClick(null, listed(activity).indexOf(media + "/" + name), 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads a spinner's current choice from the fragment's config view, so that view must already
     * exist.
     */
    private static String selected(MainActivity activity, int spinnerId) {
        return ((Spinner) fragment(activity).configView.findViewById(spinnerId)).getSelectedItem().toString();
    }

    @Test
    public void startShowsRootsTheLaunchFolderAndLaterTheLastFolder() {
        MainActivity activity = start(null).get();
        // Without data the list shows the storage roots. Starting also installs key defaults:
        // BUTTON_X maps to play/pause and R1 stays unmapped.
        assertEquals(FileSelectFragment.getStorageRoots(), listed(activity));
        assertEquals(KeyMappingStatus.PLAY_PAUSE, KeyMapper.getInstance().getAction(KeyEvent.KEYCODE_BUTTON_X));
        assertEquals(KeyMappingStatus.NOT_MAPPED, KeyMapper.getInstance().getAction(KeyEvent.KEYCODE_BUTTON_R1));

        // Runs a full lifecycle on the media folder so its path is saved before the next start.
        start(media.getPath()).pause().stop().destroy();
        activity = start("").get();
        assertEquals(media.getPath(), fragment(activity).currentPath);
    }

    @Test
    public void browseListsFoldersAndBackGoesUpToTheRoots() {
        MainActivity activity = start(media.getPath()).get();
        List<String> expected = new ArrayList<>();
        // The hidden file is left out, non-media notes.txt is still listed, and the order must
        // match this array exactly.
        for (String name : new String[] { "Sub", "Trip 180 3D.mp4", "b.jpg", "notes.txt" }) {
            expected.add(media + "/" + name);
        }
        assertEquals(expected, listed(activity));

        tap(activity, "Sub");
        assertEquals(media + "/Sub", fragment(activity).currentPath);
        // Back from Sub returns to the media listing. The loop below keeps going up until
        // currentPath is null, which shows the roots; one more back finishes the activity.
        activity.onBackPressed();
        assertEquals(expected, listed(activity));
        while (fragment(activity).currentPath != null) {
            activity.onBackPressed();
        }
        assertEquals(FileSelectFragment.getStorageRoots(), listed(activity));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // With pref_hiddenFiles set, listDirectory includes .hidden, and it comes first.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("pref_hiddenFiles", true).commit();
        assertEquals(media + "/.hidden", FileSelectFragment.listDirectory(media.getPath(), activity).get(0));
    }

    @Test
    public void aFileOpensItsConfigViewGuessedOrRemembered() {
        MainActivity activity = start(media.getPath()).get();
        // Tapping a file puts the config view into the container. The "180 3D" markers preselect
        // dome 180, side-by-side and normal projection, and the headset box is disabled.
        tap(activity, "Trip 180 3D.mp4");
        FileSelectFragment fragment = fragment(activity);
        assertTrue(fragment.listContainer.indexOfChild(fragment.configView) != -1);
        assertEquals("Trip 180 3D.mp4", ((TextView) fragment.configView.findViewById(R.id.textViewfile)).getText().toString());
        assertEquals(activity.getString(R.string.screentype_dome_180), selected(activity, R.id.spinner));
        assertEquals(activity.getString(R.string.videotype_3dsbs), selected(activity, R.id.spinner2));
        assertEquals(activity.getString(R.string.projectiontype_normal), selected(activity, R.id.spinner3));
        assertFalse(fragment.headsetModeBox.isEnabled());

        // Back hides the action button. An entry remembered in RecentFilesRegistry then overrides
        // name detection for b.jpg (sphere, not flat), and the action button shows again.
        activity.onBackPressed();
        assertEquals(View.GONE, fragment.actionButton.getVisibility());
        PlaybackState known = new PlaybackState(media + "/b.jpg");
        known.screenType = activity.getString(R.string.screentype_sphere);
        RecentFilesRegistry.getInstance().remember(known);
        tap(activity, "b.jpg");
        assertEquals(View.VISIBLE, fragment.actionButton.getVisibility());
        assertEquals(activity.getString(R.string.screentype_sphere), selected(activity, R.id.spinner));
    }

    @Test
    public void playStartsThePlayerAfterTheResumeDialogAndRemembersTheTypes() throws Exception {
        // Starting with a file path opens that file's config view directly.
        MainActivity activity = start(media + "/Trip 180 3D.mp4").get();
        FileSelectFragment fragment = fragment(activity);
        // With no saved position and the VR box unchecked, play starts RegularPlayerActivity at
        // once, with the chosen types and videoSize 1.0. The types are also written to
        // knownfileslist.json, which a fresh registry reads back here.
        fragment.actionButton.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegularPlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(media + "/Trip 180 3D.mp4", intent.getStringExtra("dataSource"));
        assertEquals(activity.getString(R.string.screentype_dome_180), intent.getStringExtra("screenType"));
        assertEquals(activity.getString(R.string.videotype_3dsbs), intent.getStringExtra("videoType"));
        assertEquals(activity.getString(R.string.projectiontype_normal), intent.getStringExtra("projectionType"));
        assertEquals(1.0f, intent.getFloatExtra("videoSize", 0), 0);
        RecentFilesRegistry read = new RecentFilesRegistry();
        read.readJson(new android.util.JsonReader(new InputStreamReader(activity.openFileInput("knownfileslist.json"))));
        assertEquals(activity.getString(R.string.screentype_dome_180), read.get(media + "/Trip 180 3D.mp4").screenType);

        // A nonzero last position makes play show a resume dialog. Positive resumes at 5000 in
        // DisplayActivity with vrmode on, because the VR box is checked.
        fragment.currentVideo.lastPosition = 5000;
        fragment.vrPlayerBox.setChecked(true);
        fragment.actionButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DisplayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(5000, intent.getLongExtra("lastPos", 0));
        assertTrue(intent.getBooleanExtra("vrmode", false));
        // Declining with the negative button starts again from position 0.
        fragment.actionButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(activity).getNextStartedActivity().getLongExtra("lastPos", -1));
    }

    @Test
    public void openUriShowsItsConfigViewAndAFolderItsListing() {
        MainActivity activity = start(null).get();
        // An entered URI opens a config view. currentPath keeps the encoded URI while the label
        // shows the decoded name, and "360" selects sphere.
        openUri(activity, "file:///videos/Clip%20360.mp4");
        FileSelectFragment fragment = fragment(activity);
        assertEquals("file:///videos/Clip%20360.mp4", fragment.currentPath);
        assertEquals("Clip 360.mp4", ((TextView) fragment.configView.findViewById(R.id.textViewfile)).getText().toString());
        assertEquals(activity.getString(R.string.screentype_sphere), selected(activity, R.id.spinner));

        // A folder path swaps the config view for a listing. Sub and the Trip video come before
        // b.jpg, so b.jpg sits at index 2.
        openUri(activity, media.getPath());
        assertEquals(-1, fragment.listContainer.indexOfChild(fragment.configView));
        assertEquals(media + "/b.jpg", listed(activity).get(2));
    }

    /**
     * Opens the menu's URI dialog, types into its EditText, confirms it and drains the looper so
     * the navigation has finished.
     */
    private static void openUri(MainActivity activity, String typed) {
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_openUri));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(typed);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
