/*
 * Per-file playback settings with JSON reading and writing: readFrom builds an instance from one
 * JSON object, and writeTo emits the same keys, so writeTo's output can be fed back to readFrom.
 * Equality rests on the data source path alone.
 */
package se.meltafen.vrtv;

import android.util.JsonReader;
import android.util.JsonWriter;

import java.io.IOException;

/**
 * Model object for specific file play state
 */
public final class PlaybackState {
    protected String dataSource;
    protected String screenType;
    protected String projectionType;
    protected String videoType;
    protected String dimension;
    /**
     * Stored under the key "lastPos"; stays 0 when that key is absent.
     */
    protected long lastPosition = 0;

    public PlaybackState() { }
    public PlaybackState(String dataSource) {
        this.dataSource = dataSource;
    }

    public static PlaybackState readFrom(JsonReader reader) throws IOException {
        PlaybackState state = new PlaybackState();
        reader.beginObject();
        while(reader.hasNext()) {
            switch(reader.nextName()) {
                case "dataSource":
                    state.dataSource = reader.nextString();
                    break;
                case "screenType":
                    state.screenType = reader.nextString();
                    break;
                case "projectionType":
                    state.projectionType = reader.nextString();
                    break;
                case "videoType":
                    state.videoType = reader.nextString();
                    break;
                case "dimension":
                    state.dimension = reader.nextString();
                    break;
                case "lastPos":
                    state.lastPosition = reader.nextInt();
                    break;
            }
        }
        reader.endObject();
        return state;
    }

    /**
     * Null string fields are left out rather than written as JSON null, so readFrom's nextString
     * never meets a null; lastPos is written every time.
     */
    public final void writeTo(JsonWriter writer) throws IOException {
        writer.beginObject();
        if(dataSource != null) {
            writer.name("dataSource").value(dataSource);
        }
        if(screenType != null) {
            writer.name("screenType").value(screenType);
        }
        if(projectionType != null) {
            writer.name("projectionType").value(projectionType);
        }
        if(videoType != null) {
            writer.name("videoType").value(videoType);
        }
        if(dimension != null) {
            writer.name("dimension").value(dimension);
        }
        writer.name("lastPos").value(lastPosition);
        writer.endObject();
    }

    @Override
    public final boolean equals(Object other) {
        // Two states are equal only when both have a non-null dataSource with the same text; a
        // state with a null source equals nothing, not even itself.
        if(other instanceof  PlaybackState) {
            PlaybackState state = (PlaybackState)other;
            return dataSource != null && state.dataSource != null && state.dataSource.equals(dataSource);
        }
        return false;
    }

    @Override
    public final String toString() {
        // Leaves out dataSource, dimension and lastPosition.
        return "screen : "  + screenType + ", video: " + videoType + ", proj: " + projectionType;
    }
}
