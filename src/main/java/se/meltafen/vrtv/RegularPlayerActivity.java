/*
 * Shows one media item on a flat screen. Images load into a zoomable image view. Other types play
 * through a player chosen by a preference onto a surface, with a seek bar, time labels, subtitles,
 * brightness and volume sliders, and a control overlay that hides itself. loadSource is the
 * central path: it releases the previous player, saving its position in the recent-files registry,
 * builds a new player with this activity as its listener, and starts subtitle loading in the
 * background. The player reports back through onPlaybackPosition and the size callbacks, which
 * drive the seek bar, subtitles and setSize. A shared Handler orders the overlay's show, hide and
 * auto-hide runnables, and every onPause releases the player that the next onResume rebuilds from
 * dataSource.
 */
package se.meltafen.vrtv;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import se.meltafen.subtitle.SubtitleCue;
import se.meltafen.subtitle.SubtitleParser;
import se.meltafen.subtitle.TextBitmapRenderer;
import se.meltafen.vrui.ImageLoadTask;
import se.meltafen.vrui.SizeListener;
import se.dev.vrtv.free.R;

/**
 * Acts as its own click, seek bar, size and playback listener, so every callback is routed back
 * into the fields below.
 */
public class RegularPlayerActivity extends android.support.v7.a.t implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, SizeListener, PlaybackListener {
	/**
	 * Splits milliseconds by integer division, and the hour field appears only when non-zero.
	 * Example: 3725000 ms gives 3725 s, 62 min and 1 h, so " 1:02:05"; 65000 ms gives " 1:05",
	 * because %2d pads one digit with a space.
	 */
	private static String formatTime(long millis) {
		long seconds = millis/1000;
		long minutes = seconds/60;
		long hours = minutes/60;
		if(hours > 0)
			return String.format("%2d:%02d:%02d", hours, minutes%60, seconds%60);

		return String.format("%2d:%02d", minutes%60, seconds%60);
	}

	/**
	 * Makes the view visible before animating it back to full alpha and its resting position over
	 * 200 ms. Clearing the listener keeps a hide listener left by an earlier fadeOut from running
	 * when this animation ends.
	 */
	private static void fadeIn(final View view) {
        view.setVisibility(View.VISIBLE);
        view
                .animate()
                .alpha(1f)
                .translationY(0)
                .setDuration(200)
                .setListener(null);
    }
    /**
     * Fades the view out while sliding it up by its own height over 200 ms. The end listener is
     * given this activity and the view.
     */
    private void fadeOut(final View view) {
        view
                .animate()
                .alpha(0f)
                .translationY(-view.getHeight())
                .setDuration(200)
                .setListener(new HideOnAnimationEndListener(this, view));

    }

	/**
	 * Null when no video is loaded: before the first loadSource, after releasePlayer, and while an
	 * image source is shown.
	 */
	Player player;
	/**
	 * Path or URI string of the current item, kept across pause so onResume can reload it; next
	 * and previous step relative to it.
	 */
	private String dataSource;
	/**
	 * Read from the launching intent and only forwarded to DisplayActivity by the VR button.
	 */
	private String projectionType, screenType, videoType;
	/**
	 * Taken from the intent extra lastPos, defaulting to 0.
	 */
	private long lastPosition;
	/**
	 * Defaults to true when the intent has no vrmode extra.
	 */
	private boolean vrMode;
	/**
	 * Derived from dataSource; an "image" prefix switches the UI to image mode: no play button or
	 * seek bar, and volume, audio track and subtitle menu items disabled.
	 */
	private String mimeType;

	private TouchImageView imageView;
	private SurfaceView mSurfaceView;
	private SurfaceHolder surfaceHolder;
	/**
	 * Last video size reported; releasePlayer resets both to 0.
	 */
	private int videoWidth;
	private int videoHeight;

	View contentView;
	View controlsView;
	private SeekBar positionSeekBar;
	ImageButton playPauseButton;
	private LinearLayout positionBarLayout;
	private ImageButton prevButton;
	private ImageButton nextButton;
	private ImageButton extraButton;
	private ImageButton rotateButton;
	private ImageButton vrButton;

	private TextView currentTimeView;
	private TextView durationView;
	LinearLayout brightnessLayout;
	private SeekBar brightnessSeekBar;
	LinearLayout volumeLayout;
	private SeekBar volumeSeekBar;
	private AudioManager audioManager;
	/**
	 * Starts true in onCreate; toggle reads it to choose between hiding and showing.
	 */
	boolean controlsVisible;

    /**
     * Per-source record from RecentFilesRegistry; releasePlayer writes the player position into it
     * before remembering it.
     */
    PlaybackState playbackState;

	/**
	 * Set to null on every video load until the background loader delivers a track;
	 * onPlaybackPosition shows no cues while it is null.
	 */
	SubtitleParser subtitleTrack;
	private TextImageView subtitlesView;
	private FrameLayout subtitlesFrame;

	/**
	 * Playback position after which the next cue lookup runs; -1 after onReset forces a lookup on
	 * the next tick.
	 */
	private long nextSubtitleTime;
	/**
	 * End time of the cue on screen; once playback passes it the subtitle view is made
	 * transparent.
	 */
	private long subtitleHideTime;

	/**
	 * Holds a Configuration.ORIENTATION_* value, persisted under pref_ui2d_last_used_orientation
	 * in onClick and onPause.
	 */
	private int orientationMode;
	/**
	 * Off until the subtitle menu item turns it on.
	 */
	boolean subtitlesEnabled;
	/**
	 * Set false when cycleAudioTrack returns a negative track, which selects the "off" track icon.
	 */
	private boolean audioTrackEnabled =true;
	/**
	 * Built while the activity is constructed on the main thread, so every runnable posted here
	 * runs on the UI thread.
	 */
	final Handler handler = new Handler();
	/**
	 * Touch listener for in-layout UI controls that delays hiding the
	 * system UI while the user interacts with them.
	 */
	private final View.OnTouchListener playPauseTouchListener = new PlayerTouchListener(this);
	/**
	 * Schedules the auto-hide runnable in [delay] milliseconds, canceling any
	 * previously scheduled run.
	 */

	final void scheduleAutoHide(int delay) {
		// Cancelling first keeps at most one auto-hide pending, so each interaction restarts the
		// countdown instead of adding another.
		handler.removeCallbacks(autoHideRunnable);
		handler.postDelayed(autoHideRunnable, delay);
	}
	/**
	 * These three runnables share the handler. hide and toggle each cancel the opposite runnable,
	 * so a pending show and hide never both fire.
	 */
	private final Runnable autoHideRunnable = new HideControlsRunnable(this);
	final Runnable showUiRunnable = new ShowControlsRunnable(this);
	final Runnable hideUiRunnable =  new ImmersiveModeRunnable(this);
	final void hide() {
		// Slides the controls down by their own height over 200 ms. The UI runnable is posted
		// after the same 200 ms, once the slide is finished, and a show still pending from toggle
		// is cancelled.
		controlsView.animate().translationY(controlsView.getHeight()).setDuration(200).setListener(new HideControlsAnimatorListener(this));
		fadeOut(brightnessLayout);
		fadeOut(volumeLayout);
		handler.removeCallbacks(showUiRunnable);
		handler.postDelayed(hideUiRunnable, 200);
	}

	// Hides the controls if they are visible, otherwise shows them and schedules auto-hide.
	void toggle() {
		if (controlsVisible) {
			hide();
		} else {
			// Lays content out as fullscreen behind the system bars while they are shown, so the
			// picture does not shift as the bars appear and disappear.
			contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			controlsVisible = true;
			handler.removeCallbacks(hideUiRunnable);
			handler.postDelayed(showUiRunnable, 200);
			// Controls shown by a tap hide again after 3 seconds unless something reschedules or
			// cancels the auto-hide.
			scheduleAutoHide(3000);
		}
	}


	/**
	 * Stores the size even when it cannot be applied yet, so onConfigurationChanged can apply it
	 * later; an area of 1 or less, or a missing surface, returns early.
	 */
	private void setSize(int videoWidth, int videoHeight) {
		this.videoWidth = videoWidth;
		this.videoHeight = videoHeight;
		if(videoWidth*videoHeight <= 1 || surfaceHolder == null || mSurfaceView == null)
			return;

		ViewGroup.LayoutParams lp;
		int surfaceWidth = getWindow().getDecorView().getWidth();
		int surfaceHeight = getWindow().getDecorView().getHeight();
		int potentialWidth;
		int potentialHeight;

		boolean portraitView = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
		// When the decor view's shape disagrees with the configured orientation, width and height
		// are swapped. Example: portrait configuration but a 1920 by 1080 decor view becomes 1080
		// by 1920.
		boolean portraitResults = (surfaceWidth > surfaceHeight && portraitView) || (surfaceWidth < surfaceHeight && !portraitView);
		if(portraitResults) {
			int temp = surfaceWidth;
			surfaceWidth = surfaceHeight;
			surfaceHeight = temp;
		}

		// Fits the video inside the surface. A 1920x1080 video (ar 1.778) on 1080x1920 (dar
		// 0.5625) takes dar < ar: width 1080, height 607. A 640x480 video (ar 1.333) on 1920x1080
		// (dar 1.778) fills the height: 1080 high, 1440 wide.
		float ar = (float) videoWidth / (float) videoHeight;
		float dar = (float) surfaceWidth / (float) surfaceHeight;
		if(dar < ar) {
			potentialWidth = surfaceWidth;
			potentialHeight = (int) (potentialWidth / ar);
		} else {
			potentialHeight = surfaceHeight;
			potentialWidth = (int) (potentialHeight * ar);
		}
		// The buffer keeps the video's own size; the view's layout params scale it to the fitted
		// box.
		surfaceHolder.setFixedSize(videoWidth, videoHeight);
		lp = mSurfaceView.getLayoutParams();
		lp.width = potentialWidth;
		lp.height = potentialHeight;
		mSurfaceView.setLayoutParams(lp);
		mSurfaceView.invalidate();

		// The subtitle frame is given the same box, so subtitles are placed over the picture
		// rather than the whole screen.
		lp = subtitlesFrame.getLayoutParams();
		lp.width = potentialWidth;
		lp.height = potentialHeight;
		subtitlesFrame.setLayoutParams(lp);

		// The subtitle view is half the box width and a fifth of that high; a 1080 wide box gives
		// 540 by 108.
		int subtitleWidth = (int) (potentialWidth/2f);
		lp = subtitlesView.getLayoutParams();
		lp.width = subtitleWidth;
		lp.height = (int) (subtitleWidth/5f);
		subtitlesView.setLayoutParams(lp);
	}

	/**
	 * A null source leaves the current item, player and UI untouched.
	 */
	private void loadSource(String source) {
		if(source == null)
			return;

		dataSource = source;
		android.support.v7.a.a_2 ab = aC().aD();
		if(ab != null)
			ab.setTitle(FileSelectFragment.getDisplayName(this, dataSource));
		mimeType = FileSelectFragment.getType(dataSource);
		// Every source goes through a full release and rebuild, so the previous item keeps its own
		// position, and the new one gets its stored state and its subtitles.
		if(source != null) {
			// The old playbackState still describes the previous item, so releasePlayer must run
			// before it is replaced below or the position would be saved under the wrong source.
			releasePlayer();
			dataSource = source;
			mimeType = FileSelectFragment.getType(dataSource);

			// Reuses the stored state when the registry knows this source, otherwise starts a
			// fresh record.
			playbackState = RecentFilesRegistry.getInstance().get(dataSource);
			if(playbackState == null) {
				playbackState = new PlaybackState(dataSource);
			}
			surfaceHolder.setKeepScreenOn(true);
			// Images bypass the player entirely, so player stays null for them.
			if (mimeType != null && mimeType.startsWith("image")) {
				new ImageLoadTask(dataSource, imageView, this).execute();
			} else {
				// The preference is false by default, which selects VlcMediaPlayer; true selects
				// MediaPlayerWrapper.
				boolean useAndroid = PreferenceManager.getDefaultSharedPreferences(this)
						.getBoolean("pref_video_useandroidplayer", false);
				if (useAndroid)
					player = new MediaPlayerWrapper();
				else
					player = new VlcMediaPlayer();
				player.initialize(this);
				player.setListener(this);

				player.setVideoView(mSurfaceView);
				// Strings with a scheme, such as content: or http:, use the Uri overload; a plain
				// path like /sdcard/a.mp4 has a null scheme and uses the string overload.
				Uri uri = Uri.parse(source);
				if (uri.getScheme() != null) {
					player.setDataSource(this, uri);
				} else {
					player.setDataSource(source);
				}

				// A new renderer is built for every video load, drawing top-centred text with
				// outline and shadow.
				subtitlesView.renderer = new TextBitmapRenderer(this, subtitlesView);
				subtitlesView.renderer.setUpTextView();
				subtitlesView.renderer.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
				subtitlesView.renderer.drawOutline = true;
				subtitlesView.renderer.drawShadow = true;
				String[] subPaths = FileSelectFragment.getSubtitlePaths(this, source);
				// Until the loader answers, the previous item's cues are not shown on this one.
				subtitleTrack = null;
				// Runs on the thread pool executor rather than the default serial one, so it can
				// run alongside other AsyncTasks. Its result comes back through a MediaInfoHandler
				// bound to this activity, and the paths array is passed as a single parameter.
				SubtitleLoader task = new SubtitleLoader(new MediaInfoHandler(this));
				task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[][]{subPaths});
			}
		}
		// Images cancel auto-hide so the controls stay up. Videos restart it, and the options menu
		// is rebuilt so onPrepareOptionsMenu sees the new type.
		if(mimeType != null) {
			if (mimeType.startsWith("image")) {
				this.playPauseButton.setVisibility(View.GONE);
				this.positionBarLayout.setVisibility(View.INVISIBLE);
				handler.removeCallbacks(autoHideRunnable);
			} else {
				this.playPauseButton.setVisibility(View.VISIBLE);
				this.positionBarLayout.setVisibility(View.VISIBLE);
				scheduleAutoHide(3000);
			}
			this.invalidateOptionsMenu();
		}
	}

	/**
	 * Does nothing without a player, so onPause followed by onDestroy saves the position only
	 * once. The video size is zeroed so a later setSize does not reuse the old item's size.
	 */
	private void releasePlayer() {
		if (player != null) {

            playbackState.lastPosition = player.getCurrentPosition();
			RecentFilesRegistry.getInstance().remember(playbackState);
			RecentFilesRegistry.getInstance().removeListener(this);
			player.release();
			player = null;
			videoWidth = 0;
			videoHeight = 0;
		}
	}

	/**
	 * The seek bar runs from 0 to the 1000 set in onCreate. Position 30000 of 120000 gives
	 * 1000*30000/120000 = 250, computed in long. A zero duration pins it at 0 instead of dividing
	 * by zero.
	 */
	@Override
	public final void onPlaybackPosition(long milliseconds) {
		long duration = player.getDuration();
		this.currentTimeView.setText(formatTime(milliseconds));
		this.durationView.setText(formatTime(duration));
		if(duration == 0)
			positionSeekBar.setProgress(0);
		else
			positionSeekBar.setProgress((int)(positionSeekBar.getMax()*milliseconds/duration));
		// findCue runs only once playback passes nextSubtitleTime, so most ticks skip it. Example:
		// a cue from 10000 to 12000 whose next cue starts at 15000 is shown near 10000, hidden
		// after 12000, and the next lookup comes after 15000.
		if(this.subtitlesEnabled && subtitleTrack != null) {
			if(milliseconds > subtitleHideTime)
				subtitlesView.setAlpha(0f);
			if(milliseconds > nextSubtitleTime) {
				SubtitleCue cue = subtitleTrack.findCue(milliseconds);
				if (cue != null) {
					if(cue.text != null) {
						String subtext = cue.text;
						int numlines = SubtitleParser.countLines(subtext);
						// Text longer than two lines is trimmed, and newlines become <br> for the
						// renderer.
						if(numlines > 2)
							subtext = subtext.trim();
						subtext = subtext.replace("\n", "<br>");
						subtitleHideTime = cue.endTime;
						subtitlesView.setText(subtext);
						subtitlesView.setAlpha(1f);
					}
					// Advances even for a cue with no text, so empty cues do not cause a lookup on
					// every tick.
					nextSubtitleTime = cue.nextStartTime;
				}
			}
		}
	}

	/**
	 * Only swaps visibility to show the image view; the reported size is not used.
	 */
	@Override
	public final void onSizeChanged(int width, int height) {
		imageView.setVisibility(View.VISIBLE);
		mSurfaceView.setVisibility(View.INVISIBLE);
	}

	/**
	 * A zero area is ignored, so an unknown size never overwrites a stored one.
	 */
	@Override
	public final void onSizeChangedResume(int width, int height) {
		if (width * height == 0)
			return;
		videoWidth = width;
		videoHeight = height;
		setSize(videoWidth, videoHeight);
	}

	@Override
	public void onClick(View view) {
		// Flips between sensor portrait and sensor landscape, and commits the choice right away so
		// the next launch starts in it.
		if (view == rotateButton) {
			if (orientationMode == Configuration.ORIENTATION_LANDSCAPE) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
				orientationMode = Configuration.ORIENTATION_PORTRAIT;
			} else {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
				orientationMode = Configuration.ORIENTATION_LANDSCAPE;
			}
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
			SharedPreferences.Editor ed = prefs.edit();
			ed.putInt("pref_ui2d_last_used_orientation", orientationMode);
			ed.commit();
		} else if (view == playPauseButton) {
			if (player != null) {
				if (player.isPlaying()) {
					player.pause();
					playPauseButton.setImageResource(R.drawable.ic_play_arrow_white_24dp);
				} else {
					player.play();
					playPauseButton.setImageResource(R.drawable.ic_pause_white_24dp);
				}
			}
		} else if (view == nextButton) {
			// Steps one item forward or back from dataSource; loadSource ignores a null result.
			String file = FileSelectFragment.getOffsetFile(this, dataSource, 1);
			loadSource(file);
		} else if (view == prevButton) {
			String file = FileSelectFragment.getOffsetFile(this, dataSource, -1);
			loadSource(file);
		} else if (view == extraButton) {

		} else if (view == vrButton) {
			// Hands the current settings to the VR activity, taking the live position if a player
			// exists and otherwise the last saved one.
			Intent i = new Intent(RegularPlayerActivity.this, DisplayActivity.class);
			i.putExtra("dataSource", dataSource);
			i.putExtra("projectionType", projectionType);
			i.putExtra("screenType", screenType);
			i.putExtra("videoType", videoType);
			i.putExtra("lastPos", player != null ? player.getCurrentPosition() : playbackState.lastPosition);
			i.putExtra("vrmode", vrMode);
			startActivity(i);
		}
	}
	/**
	 * Refits the surface to the new screen shape using the stored video size.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		setSize(videoWidth, videoHeight);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);

		setContentView(R.layout.activity_regular_player);

		android.support.v7.a.a_2 ab = aC().aD();
		if(ab != null) {
			ab.setDisplayHomeAsUpEnabled(true);
			// A translucent black background with no elevation keeps the bar as a light overlay
			// over the video.
			Drawable colorDrawable = new ColorDrawable(Color.parseColor("#33000000"));
			ab.setBackgroundDrawable(colorDrawable);
			ab.setElevation(0f);
		}

		controlsVisible = true;
		controlsView = findViewById(R.id.fullscreen_content_controls);
		contentView = findViewById(R.id.ui2d_content);

		Intent i = getIntent();
		dataSource = i.getStringExtra("dataSource");
		projectionType = i.getStringExtra("projectionType");
		screenType = i.getStringExtra("screenType");
		videoType = i.getStringExtra("videoType");
		lastPosition = i.getLongExtra("lastPos", 0);
		vrMode = i.getBooleanExtra("vrmode", true);
		mimeType = FileSelectFragment.getType(dataSource);

		contentView.setOnClickListener(new OverlayClickListener(this));

		mSurfaceView = (SurfaceView) findViewById(R.id.surface);
		surfaceHolder = mSurfaceView.getHolder();
		imageView = (TouchImageView) findViewById(R.id.ui2d_imageview);
		imageView.setOnClickListener(new ToggleClickListener(this));

		findViewById(R.id.ui2d_play_pause_button).setOnTouchListener(playPauseTouchListener);
		positionBarLayout = (LinearLayout) findViewById(R.id.ui2d_positionSeekbar);
		positionSeekBar = (SeekBar) findViewById(R.id.ui2d_seekBar);
		positionSeekBar.setOnSeekBarChangeListener(this);
		// A 0 to 1000 range gives the seek bar a resolution of a thousandth of the duration.
		positionSeekBar.setMax(1000);
		currentTimeView = (TextView) findViewById(R.id.ui2d_currentTime);
		durationView = (TextView) findViewById(R.id.ui2d_duration);

		brightnessLayout = (LinearLayout) findViewById(R.id.ui2d_brightnessSeekbarLayout);
		brightnessSeekBar = (SeekBar) findViewById(R.id.ui2d_brightnessSeekbar);
		// The system brightness runs from 0 to 255; if the setting is missing, the seek bar keeps
		// its default range and progress.
		try {
			int brightness = android.provider.Settings.System.getInt(getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS);
			brightnessSeekBar.setMax(255);
			brightnessSeekBar.setProgress(brightness);
		} catch (Settings.SettingNotFoundException e) {
			e.printStackTrace();
		}
		brightnessSeekBar.setOnSeekBarChangeListener(this);

		// Posting runs after layout, so the runnable sees measured view sizes.
		brightnessLayout.post(new HideTopBarRunnable(this));

		volumeLayout = (LinearLayout) findViewById(R.id.ui2d_volumeSeekbarLayout);
		volumeSeekBar = (SeekBar) findViewById(R.id.ui2d_volumeSeekbar);

		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		int vol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		volumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		volumeSeekBar.setProgress(vol);
		volumeSeekBar.setOnSeekBarChangeListener(this);

		volumeLayout.post(new HideBottomBarRunnable(this));

		Configuration config = getResources().getConfiguration();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Falls back to the current configuration's orientation when none was saved.
		orientationMode = prefs.getInt("pref_ui2d_last_used_orientation", config.orientation);
		if(orientationMode == Configuration.ORIENTATION_LANDSCAPE)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		else
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		rotateButton = (ImageButton) findViewById(R.id.ui2d_rotatebutton);
		rotateButton.setOnClickListener(this);
		this.playPauseButton = (ImageButton) findViewById(R.id.ui2d_play_pause_button);
		playPauseButton.setOnClickListener(this);
		nextButton = (ImageButton) findViewById(R.id.ui2d_next_button);
		nextButton.setOnClickListener(this);
		prevButton = (ImageButton) findViewById(R.id.ui2d_prev_button);
		prevButton.setOnClickListener(this);
		vrButton = (ImageButton) findViewById(R.id.ui2d_vrbutton);
		vrButton.setOnClickListener(this);
		subtitlesFrame = (FrameLayout) findViewById(R.id.ui2d_subtitlesframe);
		subtitlesView = (TextImageView) findViewById(R.id.ui2d_subtitles);

		com.a.a.a.a_2.ez().a(new com.a.a.a.s().m("Regular Video"));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_regularplayer, menu);
		return true;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();

		releasePlayer();
	}
	/**
	 * Volume keys are consumed here so the volume seek bar stays in step with the stream; all
	 * other keys go to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		int vol;
		switch (keyCode) {
			case KeyEvent.KEYCODE_VOLUME_UP:
				audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
						AudioManager.ADJUST_RAISE, 0);
				vol = audioManager
						.getStreamVolume(AudioManager.STREAM_MUSIC);
				volumeSeekBar.setProgress(vol);
				result = true;
				break;
			case KeyEvent.KEYCODE_VOLUME_DOWN:
				audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
						AudioManager.ADJUST_LOWER, 0);
				vol = audioManager
						.getStreamVolume(AudioManager.STREAM_MUSIC);
				volumeSeekBar.setProgress(vol);
				result = true;
				break;
			default:
				result = super.onKeyDown(keyCode, event);
				break;
		}
		return result;
	}
	/**
	 * The brightness and volume panels exclude each other. Auto-hide is cancelled while one is
	 * open, and closing it restarts the 3 second countdown. Every item returns false.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_brightness) {
			if(brightnessLayout.getVisibility() == View.GONE) {
				if(volumeLayout.getVisibility() != View.GONE)
					fadeOut(volumeLayout);
				fadeIn(brightnessLayout);
				handler.removeCallbacks(autoHideRunnable);
			} else {
				fadeOut(brightnessLayout);
				scheduleAutoHide(3000);
			}
		} else if (id == R.id.action_volume) {
			if(volumeLayout.getVisibility() == View.GONE) {
				if(brightnessLayout.getVisibility() != View.GONE)
					fadeOut(brightnessLayout);
				fadeIn(volumeLayout);
				handler.removeCallbacks(autoHideRunnable);
			} else {
				fadeOut(volumeLayout);
				scheduleAutoHide(3000);
			}
		}  else if (id == R.id.action_audiotrack) {
			int newTrack = -1;
			if(player != null) {
				// A negative track number means no audio track is selected, which shows the "off"
				// icon after the menu is rebuilt.
				newTrack = player.cycleAudioTrack();

				if (newTrack < 0)
					audioTrackEnabled = false;
				else {
					audioTrackEnabled = true;
				}
				invalidateOptionsMenu();
				new StringBuilder("Audiotrack: ").append(player.getTrackName(newTrack));
			}
		} else if (id == R.id.action_subtitle) {
			// Turning subtitles off hides the current text at once instead of waiting for its end
			// time.
			subtitlesEnabled = !subtitlesEnabled;
			if(!subtitlesEnabled)
				subtitlesView.setAlpha(0f);
			this.invalidateOptionsMenu();
		}
		return false;
	}
	/**
	 * The player is released on every pause and rebuilt by onResume through loadSource; the
	 * orientation is also saved here.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		releasePlayer();

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor ed = prefs.edit();
		ed.putInt("pref_ui2d_last_used_orientation", orientationMode);
		ed.commit();

	}
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		// Trigger the initial hide() shortly after the activity has been
		// created, to briefly hint to the user that UI controls
		// are available.
		scheduleAutoHide(100);
	}

	/**
	 * Image items disable the volume, audio track and subtitle items; otherwise their icons follow
	 * subtitlesEnabled and audioTrackEnabled.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		MenuItem subtitlesItem = menu.findItem(R.id.action_subtitle);
		MenuItem volumeItem = menu.findItem(R.id.action_volume);
		MenuItem trackItem = menu.findItem(R.id.action_audiotrack);
		if(mimeType != null && mimeType.startsWith("image")) {
			volumeItem.setEnabled(false);
			volumeItem.setIcon(R.drawable.ic_volume_disabled_24dp);
			trackItem.setEnabled(false);
			trackItem.setIcon(R.drawable.ic_audiotrack_disabled_24dp);
			subtitlesItem.setEnabled(false);
			subtitlesItem.setIcon(R.drawable.ic_subtitles_disabled_24dp);
		} else {
			volumeItem.setEnabled(true);
			trackItem.setEnabled(true);
			subtitlesItem.setEnabled(true);
			if (subtitlesEnabled)
				subtitlesItem.setIcon(R.drawable.ic_subtitles_white_24dp);
			else
				subtitlesItem.setIcon(R.drawable.ic_subtitles_off_white_24dp);

			if (audioTrackEnabled)
				trackItem.setIcon(R.drawable.ic_audiotrack_white_24dp);
			else
				trackItem.setIcon(R.drawable.ic_audiotrack_off_white_24dp);
			volumeItem.setIcon(R.drawable.ic_volume_up_white_24dp);
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
								  boolean fromUser) {
		// Only user drags seek. Progress 250 of 1000 with a duration of 120000 gives 30000,
		// multiplied in long before dividing so large durations do not overflow.
		if(seekBar == positionSeekBar) {
			if (player != null && fromUser) {
				long newPos = (long) progress * player.getDuration() / seekBar.getMax();
				currentTimeView.setText(formatTime(newPos));
				player.seekTo((int) newPos);
				scheduleAutoHide(3000);
			}

		} else if(seekBar == brightnessSeekBar) {
			// Sets only this window's brightness as a 0 to 1 fraction, e.g. 128/255 ≈ 0.502, and
			// leaves the system setting unchanged.
			WindowManager.LayoutParams layout = getWindow().getAttributes();
			float newBrightness = ((float)progress/brightnessSeekBar.getMax());
			layout.screenBrightness = newBrightness;
			getWindow().setAttributes(layout);
		} else if(seekBar == volumeSeekBar) {
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		loadSource(dataSource);
	}

	/**
	 * Pauses during a drag and marks the seek bar with a tag; onStopTrackingTouch resumes only
	 * when that tag is set, then clears it.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

		if (seekBar == positionSeekBar) {
			if(player != null && player.isPlaying()) {
				player.pause();
				seekBar.setTag("wasplaying");
			}
		}
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if (seekBar == positionSeekBar) {
			if(seekBar.getTag() != null && player != null)
				player.play();
			seekBar.setTag(null);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

	}

	/**
	 * Swaps the image view out for the video surface, then posts further start-up work to the
	 * handler.
	 */
	@Override
	public final void onPlaybackStarted() {
		mSurfaceView.setVisibility(View.VISIBLE);
		imageView.setVisibility(View.GONE);
		handler.post(new PlaybackStartTask(this));
	}
	/**
	 * Rewinds the subtitle cursor, forces a cue lookup and hides the current text, then refreshes
	 * the labels and subtitles from the current position.
	 */
	@Override
	public final void onReset() {
		if(subtitleTrack != null)
			subtitleTrack.cursor = 0;
		this.nextSubtitleTime = -1;
		this.subtitlesView.setAlpha(0f);
		onPlaybackPosition(player.getCurrentPosition());
	}
}
