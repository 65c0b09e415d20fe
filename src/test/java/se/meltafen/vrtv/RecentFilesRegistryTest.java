package se.meltafen.vrtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.util.JsonReader;

import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecentFilesRegistryTest {

    @Test
    public void savedStatesReadBackInAFreshRegistry() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RecentFilesRegistry registry = new RecentFilesRegistry();
        PlaybackState film = new PlaybackState("/v/film.mkv");
        film.screenType = "Dome 180°";
        film.lastPosition = 4200;
        registry.remember(film);
        registry.remember(new PlaybackState("/v/other.mp4"));
        PlaybackState again = new PlaybackState("/v/film.mkv");
        again.videoType = "3D over-under";
        registry.remember(again);
        registry.save(context);

        RecentFilesRegistry read = new RecentFilesRegistry();
        read.readJson(new JsonReader(new InputStreamReader(context.openFileInput("knownfileslist.json"))));
        PlaybackState state = read.get("/v/film.mkv");
        assertEquals("3D over-under", state.videoType);
        assertNull(state.screenType);
        assertEquals(0, state.lastPosition);
        assertEquals(0, read.get("/v/other.mp4").lastPosition);
        assertNull(read.get("/v/none.mp4"));
    }
}
