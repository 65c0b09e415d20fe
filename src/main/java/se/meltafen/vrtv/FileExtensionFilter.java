/*
 * File filter that accepts readable plain files, optionally narrowed to the suffix held in the
 * browser's extensionFilter.
 */
package se.meltafen.vrtv;

import java.io.File;
import java.io.FileFilter;

final class FileExtensionFilter implements FileFilter {

    final LoadLibraryDialog browser;

    FileExtensionFilter(LoadLibraryDialog browser) {
        this.browser = browser;
    }

    @Override
    public final boolean accept(File file) {
        if (file.isDirectory() || !file.canRead()) return false;
        // Names are lower-cased but the suffix is not, so the suffix must be lower case to match;
        // a null suffix accepts every readable file.
        return browser.extensionFilter == null || file.getName().toLowerCase().endsWith(browser.extensionFilter);
    }
}
