/*
 * File filter for the library browser that accepts only directories the process can read, so
 * unreadable folders stay out of listings.
 */
package se.meltafen.vrtv;

import java.io.File;
import java.io.FileFilter;

final class DirectoryFilter implements FileFilter {

    final LoadLibraryDialog browser;

    DirectoryFilter(LoadLibraryDialog browser) {
        this.browser = browser;
    }

    @Override
    public final boolean accept(File file) {
        return file.isDirectory() && file.canRead();
    }
}
