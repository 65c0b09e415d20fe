// Stand-in for the disk cache library's entry snapshot: the entry's file opened for reading
// (getFD, close).
package com.c.a;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class i extends FileInputStream {
    i(File file) throws FileNotFoundException {
        super(file);
    }
}
