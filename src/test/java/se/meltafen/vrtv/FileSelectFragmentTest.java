/*
 * Exercises three static helpers of FileSelectFragment under Robolectric: guessing a file's
 * screen, video and projection type from its name, stepping to a neighbouring media file in a
 * folder, and looking up a MIME type by extension. Expected values are read from the app's string
 * resources through the application context, so the assertions follow whatever text those
 * resources hold. guess feeds one name through detection and returns the three detected fields
 * side by side.
 */
package se.meltafen.vrtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import se.dev.vrtv.free.R;

@RunWith(RobolectricTestRunner.class)
public class FileSelectFragmentTest {
    /**
     * Gives each test a fresh folder that is deleted afterwards, so getOffsetFile only sees the
     * files the test itself creates.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Returns {screenType, videoType, projectionType} in that order. The directory part is fixed,
     * so each case varies only the file name. The videoType argument seeds the state so a case can
     * see whether detection keeps or overwrites it.
     */
    private String[] guess(String name, String videoType) {
        PlaybackState state = new PlaybackState("/v/" + name);
        state.videoType = videoType;
        FileSelectFragment.detectVideoFormat(context, state);
        return new String[] { state.screenType, state.videoType, state.projectionType };
    }

    private String s(int id) {
        return context.getString(id);
    }

    @Test
    public void detectVideoFormatTakesTheFirstMarkerInOrder() {
        // Markers are tried in a fixed order, not by where they sit in the name: "360 180" gives
        // dome 180, but "360 120" gives sphere and "120 270" gives dome 120. A bare "panoramic"
        // falls back to dome 180.
        assertEquals(s(R.string.screentype_dome_180), guess("a 360 180.mp4", null)[0]);
        assertEquals(s(R.string.screentype_sphere), guess("x 360 120.mp4", null)[0]);
        assertEquals(s(R.string.screentype_sphere), guess("Pano 120.jpg", null)[0]);
        assertEquals(s(R.string.screentype_dome_120), guess("y 120 270.mp4", null)[0]);
        assertEquals(s(R.string.screentype_dome_270), guess("z 270 panoramic.mp4", null)[0]);
        assertEquals(s(R.string.screentype_dome_180), guess("a panoramic.mp4", null)[0]);
        // With no marker, the screen type becomes flat, the preset videoType survives and the
        // projection stays null.
        String[] plain = guess("film.mkv", "kept");
        assertEquals(s(R.string.screentype_flat), plain[0]);
        assertEquals("kept", plain[1]);
        assertNull(plain[2]);
        // Both "3DH" and a plain 3D marker on a 360 name map to the over-under video type.
        assertEquals(s(R.string.videotype_3dou), guess("film 3DH.mkv", null)[1]);
        assertEquals(s(R.string.videotype_3dou), guess("sky 360 3d.mp4", null)[1]);
        // A 220 dome with a 3D marker gets side-by-side instead, and the fisheye word sets the
        // projection.
        String[] dome = guess("Trip 220 3D fisheye.mp4", null);
        assertEquals(s(R.string.screentype_dome_220), dome[0]);
        assertEquals(s(R.string.videotype_3dsbs), dome[1]);
        assertEquals(s(R.string.projectiontype_fisheye), dome[2]);
    }

    @Test
    public void getOffsetFileWrapsBothWaysOverMediaFiles() throws Exception {
        // Two media files (a.mp4, c.jpg) mixed with two other files that stepping must skip.
        File dir = tmp.newFolder("d");
        for (String name : new String[] { "a.mp4", "b.txt", "c.jpg", "d.srt" }) {
            new File(dir, name).createNewFile();
        }
        String a = dir + "/a.mp4", c = dir + "/c.jpg";
        // With only two media files, both +1 and -1 land on the other one, so stepping wraps in
        // either direction.
        assertEquals(c, FileSelectFragment.getOffsetFile(context, a, 1));
        assertEquals(a, FileSelectFragment.getOffsetFile(context, c, 1));
        assertEquals(c, FileSelectFragment.getOffsetFile(context, a, -1));
        assertEquals(a, FileSelectFragment.getOffsetFile(context, c, -1));
        // Once c is deleted, a is the only media file, so stepping from it returns a itself.
        new File(c).delete();
        assertEquals(a, FileSelectFragment.getOffsetFile(context, a, 1));
        // A path missing from the folder comes back unchanged, whether or not the folder holds
        // media, and null gives null.
        assertEquals(dir + "/gone.mp4", FileSelectFragment.getOffsetFile(context, dir + "/gone.mp4", 1));
        File empty = tmp.newFolder("e");
        assertEquals(empty + "/gone.mp4", FileSelectFragment.getOffsetFile(context, empty + "/gone.mp4", 1));
        assertNull(FileSelectFragment.getOffsetFile(context, null, 1));
    }

    @Test
    public void getTypeUsesTheLowercasedLastExtension() {
        // Only the text after the last dot counts, lowercased: "part.MKV" becomes "mkv", which
        // gives matroska. A file: URI is handled the same way.
        assertEquals("video/x-matroska", FileSelectFragment.getType("/x/Movie.part.MKV"));
        assertEquals("image/jpeg", FileSelectFragment.getType("file:///x/a.jpg"));
        // A name that is only an extension, a name without a dot, an unknown extension and null
        // all give null.
        assertNull(FileSelectFragment.getType(".mkv"));
        assertNull(FileSelectFragment.getType("/x/noextension"));
        assertNull(FileSelectFragment.getType("/x/a.nosuchtype"));
        assertNull(FileSelectFragment.getType(null));
    }
}
