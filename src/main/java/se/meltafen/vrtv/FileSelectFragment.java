/*
 * Lets the user browse storage roots and folders, pick a media file or URI, and set its screen,
 * video and projection types before playback. navigateTo is the hub. A folder swaps a fresh
 * ListView of sorted entries into listContainer. A file or URI swaps in configView, which init
 * fills with a thumbnail, the display name and spinner selections, taken from RecentFilesRegistry
 * or guessed from the name by detectVideoFormat. Spinner choices land in the selected* fields, and
 * the play button's listener reads them back along with currentVideo and the two checkboxes.
 * onCreateView must run before onViewCreated, because it inflates configView, builds the play
 * button and loads the registry that init relies on; onPause saves the registry, the current path
 * and the checkbox states.
 */
package se.meltafen.vrtv;

import android.app.Activity;
import android.app.Fragment;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.OpenableColumns;
import android.util.JsonReader;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import se.dev.vrtv.free.R;

public final class FileSelectFragment extends Fragment implements AdapterView.OnItemSelectedListener {
	/**
	 * Data source the play listener uses to build a PlaybackState when currentVideo is still null.
	 */
	String initialPath;
	private Spinner screenTypeSpinner;
	/**
	 * Last text chosen in the screen type spinner, written by onItemSelected; the play listener
	 * copies it into currentVideo.
	 */
	String selectedScreenType;
	private Spinner videoTypeSpinner;
	/**
	 * Last text chosen in the video type spinner, copied into currentVideo when play is pressed.
	 */
	String selectedVideoType;
    private Spinner projectionSpinner;
    /**
     * Last text chosen in the projection spinner, copied into currentVideo when play is pressed.
     */
    String selectedProjection;
	/**
	 * Enabled only while vrPlayerBox is checked. Its state goes to the player as the vrmode extra
	 * and is stored in the activity preferences on pause.
	 */
	CheckBox headsetModeBox;
    CheckBox vrPlayerBox;
    /**
     * Host activity captured in onCreateView; every lookup, preference and intent here uses it as
     * the Context.
     */
    Activity activity;
    /**
     * Settings of the file shown in configView. init replaces it for each file, and the play,
     * resume and start-over listeners read and change it.
     */
    PlaybackState currentVideo;
    FloatingActionButton actionButton;
    private RelativeLayout rootLayout;
    /**
     * Folder being listed, or the file or URI being configured; null means the storage roots list
     * is shown. Stored as lastPath on pause.
     */
    String currentPath;
    FrameLayout configView;
    /**
     * Holds either the file list or configView; navigateTo removes one before adding the other.
     */
    ViewGroup listContainer;
    /**
     * Running thumbnail load, cancelled when init starts a new one for another file.
     */
    private AsyncTask thumbnailTask;
    private ListView fileListView;
    /**
     * Start location chosen in onViewCreated; opening a URI in navigateTo sets it to the previous
     * currentPath.
     */
    String lastPath;
    /**
     * Position that init copies into currentVideo.lastPosition once and then clears; zero means
     * there is none.
     */
    private int pendingResumePosition = 0;

    /**
     * Regular expressions that isMediaFile tests a MIME type against with String.matches, so each
     * must match the whole type; for example video/mp4 matches "video/.*".
     */
    private static final String[] supportedMimeTypes = new String[] {
            "image/.*",
            "video/.*",
            "audio/.*",
            "application/ogg",
            ".*/rmvb",
            ".*/avi",
            ".*/mkv",
            "application/3gpp.*",
            "application/mp4",
            "application/mpeg.*",
            "application/ogg",
            "application/sdp",
            "application/vnd.3gp*",
            "application/vnd.apple.mpegurl",
            "application/vnd.dvd*",
            "application/vnd.dolby*",
            "application/vnd.rn-realmedia*",
            "application/x-iso9660-image",
            "application/x-extension-mp4",
            "application/x-flac",
            "application/x-matroska",
            "application/x-mpegURL",
            "application/x-ogg",
            "application/x-quicktimeplayer",
            "application/x-shockwave-flash",
            "application/xspf+xml",
            "misc/ultravox"};

    private static final Pattern SLASH_PATTERN = Pattern.compile("/");

    /**
     * Roots found on the first call to getStorageRoots and reused by every later call; null until
     * then.
     */
    static ArrayList cachedStorageRoots = null;

    /**
     * Returns the nearest media file lying offset steps from inPath in its folder's sorted
     * listing, wrapping at either end and skipping non-media entries. With five entries, inPath at
     * index 3 and offset 1, it tries 4, 0, 1 and 2, then stops on reaching 3 again. It falls back
     * to inPath when no other media file is found. It returns null when inPath is null or has no
     * parent folder. inPath must equal the folder path plus "/" plus the name, as listDirectory
     * builds it, or indexOf does not find it.
     */
    public static String getOffsetFile(Context context, String inPath, int offset)
    {
        String result = null;

        if (inPath != null)
        {
            File srcFile = new File(inPath);
            File srcFolder = srcFile.getParentFile();
            if (srcFolder != null && srcFolder.isDirectory())
            {
                result = inPath;
                List array = FileSelectFragment.listDirectory(srcFolder.getPath(), context);
                if (array != null && !array.isEmpty())
                {
                    int i = array.indexOf(inPath);
                    // The second modulo keeps the start index in 0..size-1 for negative offsets:
                    // with size 5, index 0 and offset -1, (0-1)%5 is -1 and (-1+5)%5 is 4.
                    int j = i; int jstart = (j + offset) % array.size();
                    jstart = ((jstart + array.size()) % array.size());
                    // The walk ends when it comes back to inPath's own index. When inPath is not
                    // in the listing (i is -1), no entry is tried and inPath is returned.
                    for (j = jstart; i != -1 && j != i; j = ((j + offset) % array.size() + array.size()) % array.size())
                    {
                        String nextpath = (String)array.get(j);

                        if (nextpath != null && isMediaFile(nextpath))
                        {
                            result = nextpath;
                            break;
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Guesses screen, video and projection types from the lower-cased display name of
     * cfg.dataSource and writes the matching string resources into cfg. The screen type tests run
     * in a fixed order and the first hit wins, so "clip_180_360.mp4" gets dome 180, and a name
     * with none of the tokens gets flat. Video and projection types change only when their tokens
     * appear. Nothing happens when cfg is null or no display name is found.
     */
    public static void detectVideoFormat(Context context, PlaybackState cfg)
    {
        if (cfg != null)
        {
            String name = getDisplayName(context, cfg.dataSource);
            if (name != null)
            {
                // Locale.US keeps the lower-casing the same whatever the device language is, so
                // the token tests behave the same on every device.
                name = name.toLowerCase(Locale.US);
                if (name.contains("180"))
                    cfg.screenType = context.getString(R.string.screentype_dome_180);
                else if (name.contains("360"))
                    cfg.screenType = context.getString(R.string.screentype_sphere);
                else if (name.startsWith("pano"))
                    cfg.screenType = context.getString(R.string.screentype_sphere);
                else if (name.contains("120"))
                    cfg.screenType = context.getString(R.string.screentype_dome_120);
                else if (name.contains("220"))
                    cfg.screenType = context.getString(R.string.screentype_dome_220);
                else if (name.contains("270"))
                    cfg.screenType = context.getString(R.string.screentype_dome_270);
                else if (name.contains("panoramic"))
                    cfg.screenType = context.getString(R.string.screentype_dome_180);
                else
                    cfg.screenType = context.getString(R.string.screentype_flat);

                // A 3D name is top-bottom when it contains "ou" or "3dh"; otherwise a sphere
                // defaults to top-bottom and every other screen type to side-by-side.
                if (name.contains("3d"))
                {
                    if (name.contains("ou") || name.contains("3dh"))
                        cfg.videoType = context.getString(R.string.videotype_3dou);
                    else
                    {
                        // Reads the screen type set above, so this block must stay after the
                        // screen type tests.
                        if (context.getString(R.string.screentype_sphere).equals(cfg.screenType))
                            cfg.videoType = context.getString(R.string.videotype_3dou);
                        else
                            cfg.videoType = context.getString(R.string.videotype_3dsbs);
                    }
                }

                if (name.contains("fisheye"))
                {
                    cfg.projectionType = context.getString(R.string.projectiontype_fisheye);
                }

                // This name token overrides both earlier results with dome 180 and side-by-side
                // 3D, so it must stay last.
                if (name.contains("virtualrealporn"))
                {
                    cfg.screenType = context.getString(R.string.screentype_dome_180);
                    cfg.videoType = context.getString(R.string.videotype_3dsbs);
                }

            }
        }
    }

    /**
     * Returns the full paths (wholePath + "/" + name) of the entries in wholePath, in plain string
     * order, so upper-case names sort before lower-case ones. Names starting with a dot are kept
     * only when the pref_hiddenFiles preference is on. Returns null when the folder cannot be
     * listed; navigateTo then shows the storage roots.
     */
    public static ArrayList listDirectory(String wholePath, Context context) {
        ArrayList returnlist = new ArrayList();
        File rootFolder = new File(wholePath);
        String[] files = rootFolder.list();
        if (files != null) {
            for (String filename : files) {
                if (!filename.startsWith(".") || PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_hiddenFiles", false)) {
                    returnlist.add(wholePath + "/" + filename);
                }
            }

            Collections.sort(returnlist);
        } else {
            returnlist = null;
        }
        return returnlist;
    }

	/**
	 * True when the string parses with a scheme, such as "content:" or "file:"; a bare path like
	 * /sdcard/a.mp4 has none and gives false.
	 */
	public static boolean isUri(String inPath)
	{
		boolean result = false;
		if (inPath != null)
		{
			String scheme = Uri.parse(inPath).getScheme();
			if (scheme != null)
				result = true;
		}
		return result;
	}
	
	/**
	 * Last path component of inPath, or null when inPath is null.
	 */
	public static String getFileName(String inPath) {
		String result = null;
		if (inPath != null) {
			result = new File(inPath).getName();
		}
		return result;
	}

    /**
     * True when the MIME type guessed from the extension fully matches one of supportedMimeTypes;
     * a name without a known extension is never counted as media.
     */
    private static boolean isMediaFile(String filename) {
        boolean result = false;
        String mimeType = getType(filename);
        if (mimeType != null) {
            for (String supportedType : supportedMimeTypes) {
                if (supportedType != null && mimeType != null && mimeType.matches(supportedType)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Looks up the MIME type of the text after the last dot, lower-cased, through Android's
     * MimeTypeMap, so "/x/Clip.MP4" gives video/mp4. No dot, a dot at index 0 or an unknown
     * extension all give null.
     */
    public static String getType(String inPath) {
        String result = null;
        if (inPath != null) {
            String ext = null;
            int i = inPath.lastIndexOf('.');
            if (i > 0) {
                ext = inPath.substring(i + 1);
            }
            if (ext != null) {
                result = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
            }
        }
        return result;
    }

    /**
     * Fills configView for path. It shows a cached thumbnail or starts a background load, sets the
     * display name and rebuilds all three spinners. It then takes currentVideo from
     * RecentFilesRegistry, or creates one with guessed types, and selects those types in the
     * spinners. Does nothing while configView is null, that is, before onCreateView.
     */
    private void init(String path) {
        if (this.configView != null) {
            ImageView thumbnailView = this.configView.findViewById(R.id.thumbnail_imageview);
            // Clears the previous file's picture first, so it is not shown while the new thumbnail
            // loads.
            thumbnailView.setImageResource(android.R.color.transparent);

            View thumbnailCard = this.configView.findViewById(R.id.thumbnail_card);

            Bitmap cachedThumbnail = ThumbnailLoader.getInstance().getCachedThumbnail(path, this.activity);
            if (cachedThumbnail != null) {
                thumbnailView.setImageBitmap(cachedThumbnail);
            } else {
                Uri uri = null; if (path != null) { uri = Uri.parse(path); }

                String localPath = null;
                // A content URI is resolved to a file path when possible so the thumbnail loader
                // gets a local path; otherwise the raw string is passed on.
                if (uri != null && uri.getScheme() != null && uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
                    localPath = com.files.content.util.ContentUriResolver.getPathFromUri(this.activity, uri);
                }
                if (localPath == null) {
                    localPath = path;
                }

                // Cancels a still-running load for an earlier file before starting the next one.
                if (this.thumbnailTask != null && this.thumbnailTask.getStatus() != AsyncTask.Status.FINISHED) {
                    this.thumbnailTask.cancel(true);
                }
                // THREAD_POOL_EXECUTOR lets this load run in parallel instead of queuing behind
                // other AsyncTasks on the default serial executor.
                this.thumbnailTask = new ThumbnailLoadTask(this, localPath, thumbnailCard).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new ImageView[]{ thumbnailView } );
            }

            // Disables headset mode when the VR player box is unchecked, as VrPlayerCheckListener
            // does on a change; init itself never enables it.
            if (!this.vrPlayerBox.isChecked()) {
                this.headsetModeBox.setEnabled(false);
            }

            TextView filenameView = this.configView.findViewById(R.id.textViewfile);
            filenameView.setText(getDisplayName(activity, path));

            // Fresh adapters are built on each call. The fragment listens to all three spinners
            // through onItemSelected, which tells them apart by identity.
            screenTypeSpinner = this.configView.findViewById(R.id.spinner);
            ArrayAdapter<CharSequence> screenTypeAdapter = ArrayAdapter.createFromResource(activity,
                R.array.screen_types, android.R.layout.simple_spinner_item);
            screenTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            screenTypeSpinner.setAdapter(screenTypeAdapter);
            screenTypeSpinner.setOnItemSelectedListener(this);

            videoTypeSpinner = this.configView.findViewById(R.id.spinner2);
            ArrayAdapter<CharSequence> videoTypeAdapter = ArrayAdapter.createFromResource(activity,
                R.array.video_types, android.R.layout.simple_spinner_item);
            videoTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            videoTypeSpinner.setAdapter(videoTypeAdapter);
            videoTypeSpinner.setOnItemSelectedListener(this);

            projectionSpinner = this.configView.findViewById(R.id.spinner3);
            ArrayAdapter<CharSequence> projectionAdapter = ArrayAdapter.createFromResource(activity,
                    R.array.projection_types, android.R.layout.simple_spinner_item);
            projectionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            projectionSpinner.setAdapter(projectionAdapter);
            projectionSpinner.setOnItemSelectedListener(this);

            // A known file keeps its earlier types and position; a new file gets types guessed
            // from its name.
            currentVideo = RecentFilesRegistry.getInstance().get(path);
            if (currentVideo == null) {
                currentVideo = new PlaybackState(path);
                detectVideoFormat(activity, currentVideo);
            }
            // Selects without animation. A stored type missing from the adapter (position -1)
            // leaves the spinner on its default item.
            if (currentVideo.screenType != null) {
                int position = screenTypeAdapter.getPosition(currentVideo.screenType);
                if (position != -1) {
                    screenTypeSpinner.setSelection(position, false);
                }
            }
            if (currentVideo.videoType != null) {
                int position = videoTypeAdapter.getPosition(currentVideo.videoType);
                if (position != -1) {
                    videoTypeSpinner.setSelection(position, false);
                }
            }
            if (currentVideo.projectionType != null) {
                int position = projectionAdapter.getPosition(currentVideo.projectionType);
                if (position != -1) {
                    projectionSpinner.setSelection(position, false);
                }
            }

            // A pending position overrides the stored one once, then is cleared so the next file
            // does not inherit it.
            if (pendingResumePosition != 0) {
                currentVideo.lastPosition = pendingResumePosition;
                pendingResumePosition = 0;
            }
        }
    }

    /**
     * Shared by every list that navigateTo builds, and detached from a list before that list is
     * replaced or removed.
     */
    private AdapterView.OnItemClickListener itemClickListener = new FileItemClickListener(this);

    /**
     * For a content URI the resolved path replaces the path when non-null. Otherwise the raw string
     * is treated as a file path. Returns null when there is no parent.
     */
    public static String getParentPath(Context context, String path) {
        // For example, /sdcard/Movies/a.mp4 gives /sdcard/Movies.
        String result = null;
        Uri uri = null; if (path != null) { uri = Uri.parse(path); }

        String localPath = null;
        if (uri != null && uri.getScheme() != null && uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            localPath = com.files.content.util.ContentUriResolver.getPathFromUri(context, uri);
        }
        if (localPath != null)
            path = localPath;

        if (path != null) {
            String parentPath = new File(path).getParent();
            result = parentPath;
        }
        return result;
    }

    /**
     * Returns two subtitle candidates next to the media file: its path with the extension replaced
     * by .srt and by .SRT, so /m/a.mkv gives /m/a.srt and /m/a.SRT. A content URI is resolved
     * first. Returns null when path is null or the URI cannot be resolved. A name without a dot
     * simply gets the suffix appended.
     */
    public static String[] getSubtitlePaths(Context context, String path) {
        String[] result;

        if (path == null) {
            result = null;
        }
        else {
            String cleaned;
            Uri uri = Uri.parse(path);
            if (uri.getScheme() != null && uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
                cleaned = com.files.content.util.ContentUriResolver.getPathFromUri(context, uri);
            } else {
                cleaned = path;
            }

            if (cleaned == null) {
                result = null;
            } else {
                int i = cleaned.lastIndexOf(".");
                if (i != -1) {
                    cleaned = cleaned.substring(0, i);
                }

                String [] paths = new String[2];
                paths[0] = cleaned + ".srt";
                paths[1] = cleaned + ".SRT";
                result = paths;
            }
        }
        
        return result;
    }

    /**
     * Returns the name to show for a path or URI. For a content URI this is the provider's
     * DISPLAY_NAME column; failing that, the last segment of the URI path, and failing that, the
     * File name of the whole string. A plain path uses File.getName. Permission and cursor-state
     * errors are logged and fall through to the URI path fallback. Null input gives null.
     */
    public static String getDisplayName(Context context, String inPath) {
        String result;

        if (inPath == null) {
            result = null;
        } else if (isUri(inPath)) {
            Uri uri = Uri.parse(inPath);

            String displayName = null;
            // isUri has already ensured a scheme, so getScheme cannot return null here.
            if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
                try {
                    Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                            }
                        } finally {
                            // The cursor is closed even when reading the row throws.
                            cursor.close();
                        }
                    }
                }
                catch (SecurityException e) {
                    e.printStackTrace();
                }
                catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
            result = displayName;

            if (result == null) {
                // fall back to the last segment of the URI path
                displayName = uri.getPath();
                if (displayName != null) {
                    int i = displayName.lastIndexOf('/');
                    if (i != -1) {
                        displayName = displayName.substring(i + 1);
                    }
                }
                else {
                    displayName = new File(inPath).getName();
                }
                result = displayName;
            }
        } else {
            result = new File(inPath).getName();
        }
        return result;
    }
    
    /**
     * Fills the cache on first use and returns it. Every call returns the same ArrayList instance,
     * so a caller that changes it changes the cache.
     */
    public static ArrayList getStorageRoots() {
        if (cachedStorageRoots == null) {
            cachedStorageRoots = findStorageRoots();
        }
        return cachedStorageRoots;
    }

    /**
     * Builds the browsable roots from the primary external storage, "/" and suitable mounts read
     * from /proc/mounts. Entries are keyed by the folder's last name, so roots with the same name
     * keep only the last path seen. The order follows HashMap iteration and is not fixed. Read
     * errors are logged, and whatever was gathered so far is still returned.
     */
    private static ArrayList findStorageRoots() {
        ArrayList result = null;
        BufferedReader br = null;
        Map tmpResult = new HashMap();

        File defaultStorage = Environment.getExternalStorageDirectory();
        tmpResult.put(defaultStorage.getName(), defaultStorage.getPath());

        tmpResult.put("root", "/");
        
        try {
            br = new BufferedReader(new FileReader("/proc/mounts"));
            String line;
            while ((line = br.readLine()) != null) {
                // Skips secure, temporary, emulated and internal media_rw mirror mounts before any
                // other test.
                if (line.matches(".*(asec|tmpfs|/mnt/secure|/mnt/shell|/mnt/asec|/mnt/obb|/mnt/media_rw/extSdCard|/mnt/media_rw/sdcard|/storage/emulated).*")) {
                    continue;
                }

                // Keeps lines whose device comes from vold, fuse or media_rw and that either use a
                // listed file system type or mount under /mnt, /storage or /Removable. A
                // /proc/mounts line reads "device mountpoint fstype options ...", so field 1 is
                // the mount point.
                if (line.matches("(/dev/block/vold|/dev/fuse|/mnt/media_rw).*") 
                    && (line.matches(".* .* (sdcardfs|fat32|vfat|exfat|fuse|ntfs|ext3|ext4).*") || line.matches(".* (/mnt|/storage|/Removable).*"))) {

                    String[] fields = line.split(" ");
                    String mountPoint = fields[1];
                    if (mountPoint != null) {
                        File mountDir = new File(mountPoint);
                        if (mountDir.exists()) {
                            // Only mount points that exist are added; a name matching an earlier
                            // key replaces that entry.
                            tmpResult.put(mountDir.getName(), mountPoint);
                        }
                    }
                }
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        finally {
            if (br != null) {
                try {
                    br.close();
                }
                catch (IOException e) {
                }
            }
        }

        result = new ArrayList(tmpResult.values());
        return result;
    }

    /**
     * Shows newPath. A URI or a non-folder swaps configView in place of the file list; a folder,
     * or null for the storage roots, gets a new ListView. When the folder cannot be listed, the
     * roots are shown and currentPath becomes null. After moving up a level, the list scrolls to
     * the entry just left.
     */
    public final void navigateTo(String newPath, boolean isDirectory) {
        boolean treatAsFile = false;
        // Any string with a scheme is configured as a file whatever isDirectory says, and lastPath
        // keeps the previous location.
        if (newPath != null && isUri(newPath)) {
            treatAsFile = true;
            if (this.fileListView != null) {
                this.fileListView.setOnItemClickListener(null);
                this.listContainer.removeView(this.fileListView);
            }
            // configView is removed before it is added again, because adding a view that already
            // has a parent throws.
            this.listContainer.removeView(this.configView);
            init(newPath);
            this.listContainer.addView(this.configView);
            this.actionButton.refresh();
            this.actionButton.bringToFront();
        }

        if (treatAsFile) {
            this.lastPath = this.currentPath;
            this.currentPath = newPath;
        } else if (!isDirectory) {
            if (this.fileListView != null) {
                this.fileListView.setOnItemClickListener(null);
                this.listContainer.removeView(this.fileListView);
            }
            this.currentPath = newPath;
            this.listContainer.removeView(this.configView);
            init(newPath);
            this.listContainer.addView(this.configView);
            this.actionButton.refresh();
            this.actionButton.bringToFront();
        } else {
            ArrayList adapterList;
            String previousPath = this.currentPath;
            this.currentPath = newPath;
            if (this.currentPath == null) {
                adapterList = getStorageRoots();
            } else {
                adapterList = listDirectory(this.currentPath, this.activity);
                if (adapterList == null) {
                    adapterList = getStorageRoots();
                    this.currentPath = null;
                }
            }

            FileListAdapter fla = new FileListAdapter(this.activity, adapterList);
            ListView prevListView = this.fileListView;
            // The old list's click listener is detached before the new list takes its place.
            if (this.fileListView != null) {
                this.fileListView.setOnItemClickListener(null);
            }
            this.fileListView = new ListView(this.activity);
            this.fileListView.setAdapter(fla);
            this.fileListView.setOnItemClickListener(this.itemClickListener);

            // When previousPath lies directly in the new folder, as when moving up from /a/b to
            // /a, the list scrolls to /a/b. Position 0 needs no scroll, and -1 (not found) is
            // ignored.
            if (previousPath != null) {
                File prevFile = new File(previousPath);
                String prevFilename = prevFile.getName();
                String prevFilePath = prevFile.getParent();
                if (prevFilePath != null && prevFilePath.equals(this.currentPath)) {
                    int pos = fla.getPosition(previousPath);
                    if (pos > 0) {
                        this.fileListView.setSelection(pos);
                    }
                }
            }

            if (prevListView != null) {
                this.listContainer.removeView(prevListView);
            }
            this.listContainer.addView(this.fileListView);
        }
    }

    /**
     * Inflates the configuration panel and the root layout and restores the two checkboxes from
     * the activity's private preferences, with headset mode defaulting to on and the VR player to
     * off. It then adds the green play button to container and loads the recent-files registry if
     * it is not loaded yet.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        this.activity = super.getActivity();

        // Not attached here; navigateTo adds it to listContainer when a file is opened.
        this.configView = (FrameLayout) inflater.inflate(R.layout.configure_ui, container, false);

        this.rootLayout = (RelativeLayout) inflater.inflate(R.layout.fragment_fileselect, container, false);

        SharedPreferences prefs = this.activity.getPreferences(Context.MODE_PRIVATE);

        headsetModeBox = this.configView.findViewById(R.id.headsetModeCheckBox);
        headsetModeBox.setChecked(prefs.getBoolean(this.activity.getString(R.string.pref_headsetmodecheckbox_checked), true));

        vrPlayerBox = this.configView.findViewById(R.id.vrPlayerCheckBox);
        vrPlayerBox.setChecked(prefs.getBoolean(this.activity.getString(R.string.pref_vrplayercheckbox_checked), false));
        vrPlayerBox.setOnCheckedChangeListener(new VrPlayerCheckListener(this));

        FabBuilder fabBuilder = new FabBuilder(this.activity);
        fabBuilder.drawable = this.getResources().getDrawable(R.drawable.vrtv_media_play);
        fabBuilder.color = Color.parseColor("#ff4caf50");
        fabBuilder.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        // Margins are 0 on the left and top and 16dp on the right and bottom, converted with the
        // screen density.
        fabBuilder.layoutParams.setMargins(FabBuilder.dpToPx(0, fabBuilder.density), FabBuilder.dpToPx(0, fabBuilder.density),
                FabBuilder.dpToPx(16, fabBuilder.density), FabBuilder.dpToPx(16, fabBuilder.density));
        fabBuilder.parent = container;
        FloatingActionButton button = new FloatingActionButton(fabBuilder.activity);
        button.setFloatingActionButtonColor(fabBuilder.color);
        button.setFloatingActionButtonDrawable(fabBuilder.drawable);
        fabBuilder.layoutParams.gravity = fabBuilder.gravity;
        // parent is the container passed in; when that is null the button goes into the activity's
        // content view instead.
        if (fabBuilder.parent == null) {
            ((ViewGroup) fabBuilder.activity.findViewById(android.R.id.content)).addView(button, fabBuilder.layoutParams);
        } else {
            fabBuilder.parent.addView(button, fabBuilder.layoutParams);
        }
        this.actionButton = button;
        this.actionButton.setFocusable(true);
        this.actionButton.setOnClickListener(new PlayClickListener(this));
        this.actionButton.show();

        RecentFilesRegistry registry = RecentFilesRegistry.getInstance();
        Context context = this.activity;
        if (!registry.loaded) {
            try {
                // A read or parse failure deletes the stored JSON, and loaded is set either way,
                // so no second load is attempted.
                FileInputStream stream = context.openFileInput("knownfileslist.json");
                registry.readJson(new JsonReader(new InputStreamReader(stream)));
            } catch (IOException | IllegalStateException e) {
                e.printStackTrace();
                context.deleteFile("knownfileslist.json");
            }
            registry.loaded = true;
        }

        return rootLayout;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        Object selectedObject = parent.getItemAtPosition(position);
        if (selectedObject != null) {
            String selectedValue = ((CharSequence) selectedObject).toString();
            if (parent == this.screenTypeSpinner) {
                this.selectedScreenType = selectedValue;
            } else if (parent == this.videoTypeSpinner) {
                this.selectedVideoType = selectedValue;
            } else {
                this.selectedProjection = selectedValue;
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }

    @Override
    public final void onPause() {
        super.onPause();

        RecentFilesRegistry.getInstance().save(this.activity);

        SharedPreferences sharedPreferences = this.activity.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("lastPath", this.currentPath);
        editor.putBoolean(this.activity.getString(R.string.pref_vrplayercheckbox_checked), vrPlayerBox.isChecked());
        editor.putBoolean(this.activity.getString(R.string.pref_headsetmodecheckbox_checked), headsetModeBox.isChecked());
        editor.commit();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        listContainer = view.findViewById(R.id.listcontainer);
        String newPath = ((MainActivity) this.activity).intentUri;

        // prepare initial path
        if (newPath == null || newPath.equals("")) {
            newPath = this.activity.getPreferences(Context.MODE_PRIVATE).getString("lastPath", null);
        }
        this.lastPath = newPath;

        // start navigate to selected path if present
        if (this.lastPath == null || this.lastPath.equals("")) {
            navigateTo(this.lastPath, true);
        } else {
            File selectedPathFile = new File(this.lastPath);
            navigateTo(this.lastPath, selectedPathFile.isDirectory());
        }
    }


}
