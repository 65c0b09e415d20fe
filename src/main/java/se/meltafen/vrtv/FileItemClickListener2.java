package se.meltafen.vrtv;

import android.view.View;
import android.widget.AdapterView;

import java.io.File;

final class FileItemClickListener2 implements AdapterView.OnItemClickListener {
    final LoadLibraryDialog browser;

    FileItemClickListener2(LoadLibraryDialog browser) {
        this.browser = browser;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Entries are absolute paths or "..".
        String filename = (String) browser.listView.getItemAtPosition(position);

        File f2 = browser.currentDir;
        // ".." at a filesystem root yields null, which loadDirectory shows as the storage roots.
        if (filename.equals("..")) {
            f2 = f2.getParentFile();
        } else {
            f2 = new File(filename);
        }

        // A plain file is handed to the listener; directories (or null for the roots) are browsed into
        if (f2 != null && !f2.isDirectory()) {
            if (browser.listener != null) {
                browser.listener.onFileSelected(f2);
            }
            // The dialog closes after a file is picked, even without a listener.
            browser.dialog.dismiss();
            return;
        }
        browser.loadDirectory(f2);
    }
}
