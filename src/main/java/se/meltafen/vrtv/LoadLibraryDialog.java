/*
 * Full-screen dialog that browses the file system as a list, opening on the storage roots. Each
 * loadDirectory call swaps the list adapter for one directory's contents. The click listener
 * drives navigation by calling loadDirectory again, and the filters and listener read the package
 * fields currentDir, listener and extensionFilter.
 */
package se.meltafen.vrtv;

import android.app.Activity;
import android.app.Dialog;
import android.view.WindowManager;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public final class LoadLibraryDialog {

    private final Activity activity;

    Dialog dialog;
    ListView listView;
    File currentDir;
    LibraryInstaller listener;
    String extensionFilter = null;


    public LoadLibraryDialog(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        listView = new ListView(activity);
        listView.setOnItemClickListener(new LibraryItemClickListener(this));
        dialog.setContentView(listView);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        loadDirectory(null);
    }

    final void loadDirectory(File file) {
        File[] dirList = null;
        File[] fileList = null;
        if (file != null && file.exists()) {
            dirList = file.listFiles(new DirectoryFilter(this));
            fileList = file.listFiles(new FileExtensionFilter(this));
        }
        ArrayList roots = FileSelectFragment.getStorageRoots();
        // A null, missing or unlistable directory (listFiles returns null) falls back to the roots
        // and leaves currentDir unchanged.
        if (dirList == null || fileList == null) {
            dialog.setTitle("");
            listView.setAdapter(new FileListAdapter(activity, roots));
            return;
        }

        currentDir = file;
        // One extra slot holds the leading ".."; for example 2 directories and 3 files give 6
        // entries, directories first, each group sorted by path.
        String[] entries = new String[dirList.length + fileList.length + 1];
        int pos = 0;
        entries[pos++] = "..";
        Arrays.sort(dirList);
        Arrays.sort(fileList);
        for (File f : dirList) {
            entries[pos++] = f.getAbsolutePath();
        }
        for (File f : fileList) {
            entries[pos++] = f.getAbsolutePath();
        }
        dialog.setTitle(currentDir.getPath());
        listView.setAdapter(new FileListAdapter(activity, new ArrayList<String>(Arrays.asList(entries))));
    }
}
