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
        // The fragment must be attached under this tag.
        FileSelectFragment fragment = (FileSelectFragment) activity.getFragmentManager().findFragmentByTag("fileSelectFragment");
        boolean folder = new File(path).isDirectory();
        if (folder) {
            // Close the config view as onBackPressed does, so the folder shows only its listing
            fragment.listContainer.removeView(fragment.configView);
            fragment.actionButton.hide();
        }
        fragment.navigateTo(path, folder);
    }
}
