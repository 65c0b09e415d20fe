package se.meltafen.vrtv;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import se.meltafen.subtitle.SrtParser;
import se.meltafen.subtitle.SubtitleParser;

/**
 * Loads the first existing file of the candidate paths given as the one parameter (a String
 * array, e.g. from getSubtitlePaths) as SRT subtitles, and hands the result, or null, to the
 * callback.
 */
final class SubtitleLoader extends AsyncTask {
    final SubtitleCallback callback;

    SubtitleLoader(SubtitleCallback callback) {
        this.callback = callback;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // Only the first parameter is read. It must be a String array or null.
        String[] paths = (String[]) params[0];
        if (paths == null)
            return null;
        for (String path : paths) {
            File file = new File(path);
            // Directories and missing paths are skipped, so the order of the paths sets which file
            // wins.
            if (file.isFile()) {
                try {
                    InputStream is = new FileInputStream(file);
                    try {
                        // The first readable file ends the search, and the stream is closed even
                        // on this return.
                        return SrtParser.parseSrt(is);
                    } finally {
                        is.close();
                    }
                } catch (IOException e) {
                    // A file that fails to read is logged, and the next candidate is tried.
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        // Runs on the UI thread, as AsyncTask delivers results there.
        callback.onSubtitlesLoaded((SubtitleParser) result);
    }
}
