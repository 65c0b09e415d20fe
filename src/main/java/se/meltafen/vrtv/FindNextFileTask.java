/*
 * Background task that looks up the file one step after the given path and, if there is one, makes
 * it the activity's data source.
 */
package se.meltafen.vrtv;

import android.content.Context;
import android.os.AsyncTask;

final class FindNextFileTask extends AsyncTask {
    final DisplayActivity activity;
    private Context context;

    public FindNextFileTask(DisplayActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }
    @Override
    protected final Object doInBackground(Object[] params) {
        // The first parameter must be the current file's path.
        String[] strings = (String[]) params;
        // Offset 1 asks for the following file; a null result leaves the current source as it was.
        String offsetFile = FileSelectFragment.getOffsetFile(context, strings[0], 1);
        if (offsetFile != null) {
            activity.setDataSource(offsetFile);
        }
        return null;
    }
}
