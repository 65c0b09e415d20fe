/*
 * Lists the actions a key can trigger, each tied to the preference key that stores its key code.
 * KeyMapper.getAction walks these values in the order declared here and returns the first action
 * whose stored code matches. If two actions share a code, the one listed higher wins.
 */
package se.meltafen.vrtv;

/**
 * The actions a key can be bound to, each with the preference key that holds its key code.
 */
public enum KeyMappingStatus {
    /**
     * Its key is null; getAction returns it when the code is 0 or no binding matches.
     */
    NOT_MAPPED(null),
    VOLUME_UP("pref_control_volume_up"),
    VOLUME_DOWN("pref_control_volume_down"),
    FF("pref_control_ff"),
    REW("pref_control_rew"),
    SCREENSIZE_UP("pref_control_screensize_up"),
    SCREENSIZE_DOWN("pref_control_screensize_down"),
    NEXT("pref_control_next"),
    PREVIOUS("pref_control_previous"),
    PLAY_PAUSE("pref_control_pause_play"),
    STOP("pref_control_stop"),
    CALIBRATE_VIEW("pref_control_calibrate_view"),
    RESET_VIEW("pref_control_reset_view"),
    TRIGGER("pref_control_trigger"),
    TOGGLE_SYNC("pref_control_toggle_sync"),
    TOGGLE_MENU("pref_control_toggle_menu"),
    TOGGLE_SUBTITLES("pref_control_toggle_subs"),
    TOGGLE_SCREENLOCK("pref_control_toggle_screenlock"),
    SUBTITLE_SIZE_UP("pref_control_subsize_up"),
    SUBTITLE_SIZE_DOWN("pref_control_subsize_down"),
    SCREENTYPE("pref_control_screen_type"),
    VIDEOTYPE("pref_control_video_type"),
    PROJECTIONTYPE("pref_control_projection_type"),
    OPEN_FILEBROWSER("pref_control_open_filebrowser");

    final String prefKey;

    KeyMappingStatus(String prefKey) {
        this.prefKey = prefKey;
    }
}
