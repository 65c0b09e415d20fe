// Stand-in for the events files manager base: a subclass names the files (eJ); eK() caps how many files are
// kept and eL() the bytes of one file.
package b.a.a.a.a.d;

import android.content.Context;

import b.a.a.a.a.b.q;

public abstract class b_2 {

    private static final int MAX_FILES = 100;
    private static final int MAX_FILE_BYTES = 8000;

    protected final q Gb;

    public b_2(Context context, Object converter, q currentTimeProvider, e store) {
        this.Gb = currentTimeProvider;
    }

    protected abstract String eJ();

    protected int eK() {
        return MAX_FILES;
    }

    protected int eL() {
        return MAX_FILE_BYTES;
    }
}
