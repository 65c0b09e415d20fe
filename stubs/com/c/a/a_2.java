// Stand-in for the disk cache library's entry editor: writes a temp file that commit() publishes
// under the entry's name; tc() gives the edit up.
package com.c.a;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class a_2 extends FileOutputStream {
    private final c cache;
    private final File file;
    private final File temp;

    a_2(c cache, File file) throws IOException {
        this(cache, file, new File(file.getPath() + ".tmp"));
    }

    private a_2(c cache, File file, File temp) throws IOException {
        super(temp);
        this.cache = cache;
        this.file = file;
        this.temp = temp;
    }

    public void commit() throws IOException {
        close();
        if (!temp.renameTo(file))
            throw new IOException("Can't publish " + file);
        cache.trim();
    }

    /** Closes and drops the temp file; after commit() there is nothing left to drop. */
    public void tc() {
        try {
            close();
        } catch (IOException e) {
        }
        temp.delete();
    }
}
