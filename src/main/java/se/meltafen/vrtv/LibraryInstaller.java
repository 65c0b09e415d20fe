/*
 * Callback the library browser uses to report the plain file the user picked.
 */
package se.meltafen.vrtv;

import java.io.File;

public interface LibraryInstaller {

    void onFileSelected(File f);
}
