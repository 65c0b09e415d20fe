/*
 * Click handler for the library browser list: it turns the clicked entry into a File, then either
 * reports it and closes the dialog, or browses into it.
 */
package se.meltafen.vrtv;

import android.view.View;
import android.widget.AdapterView;

import java.io.File;

final class LibraryItemClickListener implements AdapterView.OnItemClickListener {
    final LoadLibraryDialog browser;

    LibraryItemClickListener(LoadLibraryDialog browser) {
        this.browser = browser;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        String filename = (String) browser.listView.getItemAtPosition(position);

        File file = browser.currentDir;
        // ".." climbs from currentDir; above a root getParentFile gives null, which loadDirectory
        // answers with the storage roots list.
        if (filename.equals("..")) {
            file = file.getParentFile();
        } else {
            // Directory listings hold absolute paths, so the entry is used as is without joining
            // it to currentDir.
            file = new File(filename);
        }

        // A plain file is handed to the listener; directories (or null for the roots) are browsed into
        if (file != null && !file.isDirectory()) {
            if (browser.listener != null) {
                browser.listener.onFileSelected(file);
            }
            browser.dialog.dismiss();
            return;
        }
        browser.loadDirectory(file);
    }
}
