/*
 * Main screen of the player. onCreate may show a rate prompt, depending on counters and times kept
 * in SharedPreferences. It then adds the file browser fragment, loads every control key binding
 * into the KeyMapper singleton and initialises LibVLC, preferring a user library file in app
 * storage. Back presses go through the file browser's navigation before the default handling. Menu
 * items open settings, a URI prompt or the about box, or load or delete that user library.
 * onFileSelected copies a chosen file, unzipped if it is a zip, to that private file name;
 * onResume rereads the environment preference and loads it in the background.
 */
package se.meltafen.vrtv;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.zip.ZipInputStream;

import org.videolan.libvlc.LibVLC;

import se.dev.vrtv.free.R;

public class MainActivity extends android.support.v7.a.d implements LibraryInstaller {

    /**
     * Holds the launching intent's data URI as a string, or stays empty when the intent has none.
     */
    String intentUri = "";

	String environment;

	/**
	 * Guards the LibVLC.init call so it runs at most once per activity instance.
	 */
	private boolean libraryInitialized = false;
    private Handler handler;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        
    	b.a.a.a.f.with(this, new com.a.a.a_2());
    	
        setContentView(R.layout.activity_main);
        
		new StartupChecker(this).check();

        
        // Rate app dialog
        if (this == null) {
            throw new IllegalStateException("Activity cannot be null");
        }
        // The rate prompt's fields are filled in one by one. The labelled block below then uses
        // counters in the "app_rate_prefs" file to decide whether to call tn().
        a.a.a.a_2 appRate = new a.a.a.a_2(this);
        appRate.aWh = getString(a.a.a.l.dra_rate_app);
        appRate.aWk = getSharedPreferences("app_rate_prefs", 0);
        appRate.aWl = appRate.aWk.edit();
        appRate.packageName = getPackageName();
        appRate.aWi = 15;
        appRate.aWm = 259200000L;
        appRate.aWj = a.a.a.m.aWD;
        appRate.delay = 1000;
        appRate.aWh = appRate.aUk.getString(R.string.rate_app);
        // Any failed condition leaves this block through break rateCheck, which goes straight on
        // to fragment setup.
        rateCheck: {
            if (a.a.a.n.ay(appRate.aUk)) {
                if (appRate.aWn) {
                    new StringBuilder("Last crash: ")
                            .append((System.currentTimeMillis() - appRate.aWk.getLong("last_crash", 0L)) / 1000L)
                            .append(" seconds ago");
                }
                // Counting goes on only when enough time has passed since "last_crash" and
                // "monitor_total" has reached aWr.
                if (System.currentTimeMillis() - appRate.aWk.getLong("last_crash", 0L) >= appRate.aWp
                        && appRate.aWk.getLong("monitor_total", 0L) >= appRate.aWr) {
                    Context context = appRate.aUk;
                    boolean connected;
                    // Without the ACCESS_NETWORK_STATE permission the device counts as online, so
                    // a missing permission does not stop the prompt.
                    if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
                        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                                .getActiveNetworkInfo();
                        connected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
                    } else {
                        connected = true;
                    }
                    if (connected) {
                        boolean countUpdated;
                        // "count" rises at most once per aWs milliseconds, and only a run that
                        // raises it goes on to the prompt checks.
                        if (System.currentTimeMillis() - appRate.aWk.getLong("last_count_update", 0L) < appRate.aWs) {
                            countUpdated = false;
                        } else {
                            appRate.aWl.putInt("count", appRate.aWk.getInt("count", 0) + 1);
                            appRate.aWl.putLong("last_count_update", System.currentTimeMillis());
                            appRate.to();
                            countUpdated = true;
                        }
                        if (countUpdated) {
                            // Below GINGERBREAD the install-age check is skipped entirely.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                                Date installDate = a.a.a.n.b(appRate.aUk.getPackageManager(), appRate.packageName);
                                Date now = new Date();
                                if (now.getTime() - installDate.getTime() < appRate.aWm) {
                                    if (appRate.aWn) {
                                        new StringBuilder("Date not reached. Time elapsed since installation (in sec.): ")
                                                .append(now.getTime() - installDate.getTime());
                                    }
                                    break rateCheck;
                                }
                            }
                            // The first run past the waiting period sets "elapsed_time" and clamps
                            // "count" down to aWi. For example, a count of 20 with aWi 15 is put
                            // back to 15.
                            if (!appRate.aWk.getBoolean("elapsed_time", false)) {
                                appRate.aWl.putBoolean("elapsed_time", true);
                                if (appRate.aWk.getInt("count", 5) > appRate.aWi) {
                                    appRate.aWl.putInt("count", appRate.aWi);
                                }
                                appRate.to();
                            }
                            // Once "clicked" is true, nothing in this block calls tn() again.
                            if (!appRate.aWk.getBoolean("clicked", false)) {
                                int count = appRate.aWk.getInt("count", 0);
                                // A count equal to aWi calls tn() in every mode. The aWB mode also
                                // calls it on each multiple, such as 30 or 45.
                                if (count == appRate.aWi) {
                                    appRate.tn();
                                } else if (appRate.aWj == a.a.a.m.aWB && count % appRate.aWi == 0) {
                                    appRate.tn();
                                } else {
                                    if (appRate.aWj == a.a.a.m.aWC && count % appRate.aWi == 0) {
                                        int multiple = count / appRate.aWi;
                                        // Show only when the multiple is a power of two
                                        if ((multiple & multiple - 1) == 0) {
                                            appRate.tn();
                                            break rateCheck;
                                        }
                                    }
                                    if (appRate.aWn) {
                                        new StringBuilder("Nothing to show. initialLaunchCount: ").append(appRate.aWi)
                                                .append(" - Current count: ").append(count);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores it by itself and adding it again would stack a second copy. The tag is
        // how onBackPressed finds it.
        if (savedInstanceState == null) {
        	getFragmentManager().beginTransaction().add(R.id.container, new FileSelectFragment(), "fileSelectFragment").commit();
        }

        Uri data = getIntent().getData();

        if (data != null) {
            intentUri = data.toString();
        }
        
        // Initialize keymap
    	KeyMapper keyMapper = KeyMapper.getInstance();
        keyMapper.context = this;
		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Default key codes, keyed by the same preference keys that KeyMappingPreference persists
		// under.
		HashMap mapEntries = new HashMap<>();
		mapEntries.put("pref_control_volume_up", KeyEvent.KEYCODE_BUTTON_R2);
		mapEntries.put("pref_control_volume_down", KeyEvent.KEYCODE_BUTTON_L2);
		mapEntries.put("pref_control_ff", KeyEvent.KEYCODE_DPAD_RIGHT);
		mapEntries.put("pref_control_rew", KeyEvent.KEYCODE_DPAD_LEFT);
		mapEntries.put("pref_control_screensize_up", KeyEvent.KEYCODE_DPAD_UP);
		mapEntries.put("pref_control_screensize_down", KeyEvent.KEYCODE_DPAD_DOWN);
		if ("lite".equals("pro")) {
			mapEntries.put("pref_control_next", KeyEvent.KEYCODE_BUTTON_R1);
			mapEntries.put("pref_control_previous", KeyEvent.KEYCODE_BUTTON_L1);
		}
		mapEntries.put("pref_control_pause_play", KeyEvent.KEYCODE_BUTTON_X);
		mapEntries.put("pref_control_stop", KeyEvent.KEYCODE_BUTTON_A);
		mapEntries.put("pref_control_calibrate_view", KeyEvent.KEYCODE_BUTTON_Y);
		mapEntries.put("pref_control_reset_view", KeyEvent.KEYCODE_BUTTON_B);
		// The defaults go to KeyMapper.setDefaults before the reads below. Each read falls back to
		// 0, the unbound value, when no int is stored for that key.
		KeyMapper.setDefaults(sharedPrefs, mapEntries);
    	// Every binding key is listed here by hand, so a new control needs its own line here to
    	// reach KeyMapper.
    	keyMapper.keyBindings.put("pref_control_volume_up", sharedPrefs.getInt("pref_control_volume_up", 0));
    	keyMapper.keyBindings.put("pref_control_volume_down", sharedPrefs.getInt("pref_control_volume_down", 0));
        keyMapper.keyBindings.put("pref_control_ff", sharedPrefs.getInt("pref_control_ff", 0));
    	keyMapper.keyBindings.put("pref_control_rew", sharedPrefs.getInt("pref_control_rew", 0));
    	keyMapper.keyBindings.put("pref_control_screensize_up", sharedPrefs.getInt("pref_control_screensize_up", 0));
    	keyMapper.keyBindings.put("pref_control_screensize_down", sharedPrefs.getInt("pref_control_screensize_down", 0));
    	keyMapper.keyBindings.put("pref_control_next", sharedPrefs.getInt("pref_control_next", 0));
    	keyMapper.keyBindings.put("pref_control_previous", sharedPrefs.getInt("pref_control_previous", 0));
    	keyMapper.keyBindings.put("pref_control_pause_play", sharedPrefs.getInt("pref_control_pause_play", 0));
    	keyMapper.keyBindings.put("pref_control_stop", sharedPrefs.getInt("pref_control_stop", 0));
    	keyMapper.keyBindings.put("pref_control_calibrate_view", sharedPrefs.getInt("pref_control_calibrate_view", 0));
        keyMapper.keyBindings.put("pref_control_reset_view", sharedPrefs.getInt("pref_control_reset_view", 0));
        keyMapper.keyBindings.put("pref_control_trigger", sharedPrefs.getInt("pref_control_trigger", 0));
        keyMapper.keyBindings.put("pref_control_toggle_sync", sharedPrefs.getInt("pref_control_toggle_sync", 0));
        keyMapper.keyBindings.put("pref_control_toggle_menu", sharedPrefs.getInt("pref_control_toggle_menu", 0));
        keyMapper.keyBindings.put("pref_control_toggle_subs", sharedPrefs.getInt("pref_control_toggle_subs", 0));
        keyMapper.keyBindings.put("pref_control_toggle_screenlock", sharedPrefs.getInt("pref_control_toggle_screenlock", 0));
        keyMapper.keyBindings.put("pref_control_subsize_up", sharedPrefs.getInt("pref_control_subsize_up", 0));
        keyMapper.keyBindings.put("pref_control_subsize_down", sharedPrefs.getInt("pref_control_subsize_down", 0));
        keyMapper.keyBindings.put("pref_control_screen_type", sharedPrefs.getInt("pref_control_screen_type", 0));
        keyMapper.keyBindings.put("pref_control_video_type", sharedPrefs.getInt("pref_control_video_type", 0));
        keyMapper.keyBindings.put("pref_control_projection_type", sharedPrefs.getInt("pref_control_projection_type", 0));
        keyMapper.keyBindings.put("pref_control_open_filebrowser", sharedPrefs.getInt("pref_control_open_filebrowser", 0));


        handler = new Handler();

        // Uses the library file that onFileSelected writes, if present. Otherwise LibVLC.init gets
        // null.
        if (!libraryInitialized) {
        	String libPath = getFileStreamPath("libvlcuser.so").getAbsolutePath();
			File f = new File(libPath);
            if (f.exists()) {
	        	LibVLC.init(libPath);
            } else {
	        	LibVLC.init(null);
            }
            libraryInitialized = true;
        }
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public void onBackPressed() {
		// Back first moves through the file browser. The default handling runs only when the
		// fragment is missing or a step below sets handled to false.
		FileSelectFragment fileSelectFragment = (FileSelectFragment)getFragmentManager().findFragmentByTag("fileSelectFragment");
		if (fileSelectFragment != null) {
			boolean handled;
			navigation: {
				// configView being a child of listContainer means the detail view is open, and
				// closing it comes before any path change.
				if (fileSelectFragment.listContainer.indexOfChild(fileSelectFragment.configView) != -1) {
					// Close the detail view first
					fileSelectFragment.listContainer.removeView(fileSelectFragment.configView);
					fileSelectFragment.actionButton.hide();
					// For a URI entry, a currentPath equal to lastPath returns to the top-level
					// list. Any other URI returns to lastPath, opened as a directory or a file
					// according to File.isDirectory. A non-URI path falls through to the
					// parent-directory step.
					if (FileSelectFragment.isUri(fileSelectFragment.currentPath)) {
						if (fileSelectFragment.currentPath.equals(fileSelectFragment.lastPath)) {
							fileSelectFragment.navigateTo(null, true);
							handled = true;
							break navigation;
						}
						fileSelectFragment.currentPath = fileSelectFragment.lastPath;
						if (fileSelectFragment.currentPath != null) {
							File file = new File(fileSelectFragment.currentPath);
							fileSelectFragment.navigateTo(fileSelectFragment.currentPath, file.isDirectory());
						} else {
							fileSelectFragment.navigateTo(null, true);
						}
						handled = true;
						break navigation;
					}
				} else {
					// A null currentPath is the top-level list, so Back falls through to the
					// activity's default handling.
					if (fileSelectFragment.currentPath == null) {
						handled = false;
						break navigation;
					}
					// From a storage root, Back shows the list of roots instead of moving to the
					// root's filesystem parent.
					if (FileSelectFragment.getStorageRoots().contains(fileSelectFragment.currentPath)) {
						fileSelectFragment.navigateTo(null, true);
						handled = true;
						break navigation;
					}
				}
				// Go up to the parent directory
				File parentFile = new File(fileSelectFragment.currentPath).getParentFile();
				// getParentFile returns null at the filesystem root, so Back falls through to the
				// default handling.
				if (parentFile != null) {
					fileSelectFragment.navigateTo(parentFile.toString(), true);
					handled = true;
				} else {
					handled = false;
				}
			}
			if (handled)
				return;
		}
		super.onBackPressed();

	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			startActivity(new Intent(this, SettingsActivity.class));	
		} else if (id == R.id.action_openUri) {
			// OpenUriListener is given the EditText so it can read the typed URI when Ok is
			// pressed.
			final EditText uri = new EditText(this);
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setTitle(getString(R.string.action_openUri))
					.setView(uri)
					.setPositiveButton("Ok", new OpenUriListener(this, uri))
					.setNegativeButton("Cancel", new CloseDialogListener())
					.show();
		} else if (id == R.id.action_about) {
			View aboutView = this.getLayoutInflater().inflate(R.layout.about, null, false);
			TextView aboutFullVersion = null;
			if (!"lite".equals(getString(R.string.variant_name_pro)))
			{
				aboutFullVersion = aboutView.findViewById(R.id.about_fullversion);
				aboutFullVersion.setText(Html.fromHtml(getString(R.string.app_about_fullversion)));
			}
			
			// The string resource is the fallback shown when license.html cannot be read.
			String creditsHtml = getString(R.string.app_credits);
			try {
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				int nRead;
				byte[] data = new byte[1024];
				InputStream inStream;
				inStream = getAssets().open("license.html");
				// The asset is copied in 1024-byte chunks and decoded as UTF-8 only once the whole
				// file is read, so a multibyte character split across two chunks is kept intact.
				while ((nRead = inStream.read(data)) != -1) {
					baos.write(data, 0, nRead);
				}
				inStream.close();

				creditsHtml = baos.toString("UTF-8");
			} catch (IOException e) {
				e.printStackTrace();
			}
			TextView aboutCredits = aboutView.findViewById(R.id.about_credits);
			aboutCredits.setText(Html.fromHtml(creditsHtml));
			
			new AlertDialog.Builder(this)
				.setTitle(getString(R.string.app_name))
				.setIcon(R.mipmap.ic_launcher)
				.setView(aboutView)
				.setPositiveButton("Close", new CloseDialogListener())
				.show();
			
			// Movement methods are set so the links inside the HTML text respond to taps.
			if (aboutFullVersion != null)
				aboutFullVersion.setMovementMethod(LinkMovementMethod.getInstance());
			aboutCredits.setMovementMethod(LinkMovementMethod.getInstance());
		} else if (id == R.id.action_load_lib) {
			LoadLibraryDialog loadLibraryDialog = new LoadLibraryDialog(this);
			// Setting the listener to this activity makes the dialog's chosen file arrive in
			// onFileSelected.
			loadLibraryDialog.listener = this;
			loadLibraryDialog.dialog.show();
		} else if (id == R.id.action_unload_lib) {
			// This only deletes the file; LibVLC stays as initialised. The next onCreate finds no
			// file and calls init(null).
			String libPath = getFileStreamPath("libvlcuser.so").getAbsolutePath();
			new File(libPath).delete();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onFileSelected(File librarySource) {
		try {
			FileOutputStream fos = this.openFileOutput("libvlcuser.so", MODE_PRIVATE);
			InputStream is = new FileInputStream(librarySource);
			ZipInputStream zis = new ZipInputStream(is);

			InputStream isRawLibrary = zis;
			// getNextEntry returns null for a file that is not a zip or that has no entries. In
			// that case the file is reopened raw so copying starts at byte 0. For a real zip, only
			// the first entry's bytes are copied.
			if (zis.getNextEntry() == null) {
				isRawLibrary = new FileInputStream(librarySource);
			}

			int rawBytesRead;
			byte[] buffer = new byte[2048];
			// The loop stops when read returns 0 or -1.
			while ((rawBytesRead = isRawLibrary.read(buffer)) > 0) {
				fos.write(buffer, 0, rawBytesRead);
			}
			fos.close();
			isRawLibrary.close();
			zis.close();
			// The new file is loaded at once. A file that is not a usable library throws
			// UnsatisfiedLinkError here, which the first catch handles.
			LibVLC.init(this.getFileStreamPath("libvlcuser.so").getAbsolutePath());
			new AlertDialog.Builder(this)
				.setTitle(R.string.loadlibrarydialog_success_title)
				.setMessage(R.string.loadlibrarydialog_success_message)
				.setPositiveButton(R.string.string_ok, new CloseDialogListener())
				.create()
				.show();
		} catch (UnsatisfiedLinkError e) {
			// A file that is no library must not stay, or the next onCreate fails loading it.
			deleteFile("libvlcuser.so");
			new AlertDialog.Builder(this)
				.setMessage(R.string.loadlibrarydialog_fail_message)
				.setPositiveButton(R.string.string_ok, new CloseDialogListener())
				.create()
				.show();
		} catch (IOException e) {
			// Nor may a partly written copy.
			deleteFile("libvlcuser.so");
			new AlertDialog.Builder(this)
				.setMessage(R.string.loadlibrarydialog_fail_message)
				.setPositiveButton(R.string.string_ok, new CloseDialogListener())
				.create()
				.show();
		}		
	}

	@Override
	public void onResume() {
		super.onResume();
		// The environment is reread on every resume, so a change made in SettingsActivity takes
		// effect on return. The resource value is the default.
		environment = PreferenceManager.getDefaultSharedPreferences(this).getString("pref_showEnv2", getString(R.string.environmentname_hometheater_value));
		// THREAD_POOL_EXECUTOR lets the loader run without waiting behind other AsyncTasks on the
		// default serial executor.
		new EnvironmentLoader(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
}
