package se.meltafen.vrtv;

import android.content.Context;
import android.util.JsonReader;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

/**
 * Process-wide store of the PlaybackState of each played file, most recent first, kept in the
 * app's private file knownfileslist.json as one JSON array.
 */
public final class RecentFilesRegistry {

    private static RecentFilesRegistry instance = null;

    private final ArrayList<PlaybackState> states = new ArrayList<>();
    private final ArrayList<Object> listeners = new ArrayList<>();
    /** Set once knownfileslist.json has been read, or found missing or broken. */
    boolean loaded = false;

    RecentFilesRegistry() {}

    public static RecentFilesRegistry getInstance() {
        if (instance == null)
            instance = new RecentFilesRegistry();

        return instance;
    }

    /**
     * The stored state for dataSource, or null.
     */
    public final PlaybackState get(String dataSource) {
        // Matches through PlaybackState.equals, so a state built from dataSource alone finds the
        // stored one.
        int i = states.indexOf(new PlaybackState(dataSource));
        return i == -1 ? null : states.get(i);
    }

    /**
     * Stores state, replacing the one with the same dataSource, as the most recent.
     */
    public final void remember(PlaybackState state) {
        // Removing first keeps one entry per dataSource. A state not stored yet is simply added at
        // the front.
        states.remove(state);
        states.add(0, state);
    }

    public final void removeListener(Object listener) {
        listeners.remove(listener);
    }

    /**
     * Adds the states of a JSON array written by save; ones already known are kept as they are.
     */
    public final void readJson(JsonReader reader) throws IOException {
        reader.beginArray();
        while (reader.hasNext()) {
            PlaybackState state = PlaybackState.readFrom(reader);
            // Entries already in memory win over the file. File entries go after them in file
            // order.
            if (!states.contains(state)) {
                states.add(state);
            }
        }
        reader.endArray();
        // Closes the reader and the stream under it, so the caller cannot read on afterwards.
        reader.close();
    }

    public final void save(Context context) {
        try {
            // MODE_PRIVATE replaces the whole file, so every save writes the full list.
            JsonWriter writer = new JsonWriter(new OutputStreamWriter(
                    context.openFileOutput("knownfileslist.json", Context.MODE_PRIVATE), "UTF-8"));
            writer.beginArray();
            for (PlaybackState state : states) {
                state.writeTo(writer);
            }
            writer.endArray();
            writer.close();
        } catch (IOException e) {
            // A failed write is only logged; the list in memory is left as it was.
            e.printStackTrace();
        }
    }
}
