package se.meltafen.vrtv;

import android.view.View;
import android.widget.AdapterView;

import java.io.File;

/**
 * A tapped folder is listed; a tapped file opens its config view.
 */
final class FileItemClickListener implements AdapterView.OnItemClickListener {
    final FileSelectFragment fragment;

    FileItemClickListener(FileSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The items are path strings.
        String path = (String) parent.getItemAtPosition(position);
        // isDirectory is false for a path that does not exist, so such a path is handled as a
        // file.
        fragment.navigateTo(path, new File(path).isDirectory());
    }
}
