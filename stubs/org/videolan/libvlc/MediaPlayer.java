// Stand-in for the libVLC media engine's player. The engine is not rebuilt: playback is handed
// on to the platform's android.media.MediaPlayer.
package org.videolan.libvlc;

public class MediaPlayer extends android.media.MediaPlayer {
}
