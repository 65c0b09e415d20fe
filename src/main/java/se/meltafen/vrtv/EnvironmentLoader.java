package se.meltafen.vrtv;

import android.graphics.Color;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import se.meltafen.vrui.EnvironmentData;

/**
 * Reads the environment the activity names from assets/environments/NAME.txt into EnvironmentData,
 * off the UI thread. Each line is a key and its values; "#" starts a comment line. An environment
 * without a file (such as "none") leaves the data unloaded.
 */
final class EnvironmentLoader extends AsyncTask<Void, Void, Void> {
    final MainActivity activity;

    EnvironmentLoader(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Void doInBackground(Void... params) {
        EnvironmentData data = EnvironmentData.getInstance();
        // Cleared first, so "loaded" turns true only after the whole file has been read.
        data.loaded = false;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                activity.getAssets().open("environments/" + activity.environment + ".txt"), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // "uiScale  1.5" gives ["uiScale", "1.5"]. An empty line gives one empty field
                // that matches no key.
                String[] fields = line.trim().split("\\s+");
                // "#" lines and unknown keys match no case and are skipped. When a key repeats,
                // the last line wins.
                switch (fields[0]) {
                    case "screenPosition":
                        data.screenPosition = floats(fields);
                        break;
                    case "screenDimensions":
                        data.screenDimensions = floats(fields);
                        break;
                    case "uiScale":
                        // Only the first value is read.
                        data.uiScale = Float.parseFloat(fields[1]);
                        break;
                    case "roomMin":
                        data.roomMin = floats(fields);
                        break;
                    case "roomMax":
                        data.roomMax = floats(fields);
                        break;
                    case "roomColor":
                        // Takes "#RRGGBB", "#AARRGGBB" or a colour name.
                        data.roomColor = Color.parseColor(fields[1]);
                        break;
                }
            }
            data.loaded = true;
        } catch (IOException e) {
            // no file for this name: the environment stays unloaded
        }
        return null;
    }

    /** The values after the key. */
    private static float[] floats(String[] fields) {
        // "roomMin -2 0 -3" gives {-2, 0, -3}; a key with no values gives an empty array.
        float[] values = new float[fields.length - 1];
        for (int i = 0; i < values.length; i++) {
            values[i] = Float.parseFloat(fields[i + 1]);
        }
        return values;
    }
}
