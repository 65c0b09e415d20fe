package se.meltafen.vrtv;

import android.content.DialogInterface;
import android.widget.EditText;

import java.io.File;

/**
 * Opens the typed URI or path in the file browser: a URI or file in its config view, a folder as
 * its listing.
 */
final class OpenUriListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    private final EditText uri;

    OpenUriListener(MainActivity activity, EditText uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String path = uri.getText().toString();
        FileSelectFragment fragment = (FileSelectFragment) activity.getFragmentManager().findFragmentByTag("fileSelectFragment");
        fragment.navigateTo(path, new File(path).isDirectory());
    }
}
