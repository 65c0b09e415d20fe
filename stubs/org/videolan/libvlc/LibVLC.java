// Stand-in for the media engine's entry point (org.videolan.libvlc.LibVLC). The engine itself is
// not rebuilt: init loads a media library file the user supplied, and the player hands playback on
// to the platform.
package org.videolan.libvlc;

public class LibVLC {

    /**
     * Loads the native library file at path with System.load, so a file that is no library throws
     * UnsatisfiedLinkError. A null path means the built-in engine, of which there is nothing to load.
     */
    public static void init(String path) {
        if (path != null) {
            System.load(path);
        }
    }
}
