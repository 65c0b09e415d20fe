package se.meltafen.vrtv;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Lists paths by their file name; ".." stays as it is and a path without a name, such as "/",
 * shows whole.
 */
final class FileListAdapter extends ArrayAdapter<String> {

    /**
     * The list is raw, and getView casts each item to String.
     */
    FileListAdapter(Context context, List paths) {
        super(context, android.R.layout.simple_list_item_1, paths);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // The stock simple_list_item_1 row is reused; only its text is replaced.
        TextView view = (TextView) super.getView(position, convertView, parent);
        String path = getItem(position);
        String name = FileSelectFragment.getFileName(path);
        // A row is never blank: an empty name falls back to the whole path.
        view.setText(name.isEmpty() ? path : name);
        return view;
    }
}
