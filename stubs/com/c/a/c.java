// Stand-in for a disk LRU cache library: one file per key under a directory, a size limit with the
// oldest entries dropped first, snapshots (i) read through a file descriptor, editors (a_2) that
// write a temp file and publish it only on commit.
package com.c.a;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

public class c {
    private final File directory;
    private final long maxSize;

    public c(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
        directory.mkdirs();
    }

    public synchronized boolean has(String key) {
        return new File(directory, key).isFile();
    }

    /** A snapshot (i) of the entry, or nothing when there is none. */
    public synchronized h bV(String key) {
        try {
            return new h(new i(new File(directory, key)));
        } catch (IOException e) {
            return new h(null);
        }
    }

    /** An editor (a_2) for the entry, or nothing when its temp file can't be opened. */
    public synchronized h bW(String key) {
        try {
            return new h(new a_2(this, new File(directory, key)));
        } catch (IOException e) {
            return new h(null);
        }
    }

    /** Drops the oldest entries until the cache fits its size. */
    synchronized void trim() {
        File[] files = directory.listFiles((dir, name) -> !name.endsWith(".tmp"));
        if (files == null)
            return;
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long size = 0;
        for (File f : files)
            size += f.length();
        for (int k = 0; size > maxSize && k < files.length; k++) {
            size -= files[k].length();
            files[k].delete();
        }
    }
}
