// Stand-in for the encoding-detection library's detector; detection is handed on to
// android.icu.text.CharsetDetector.
package com.encoding.detection.core;

import android.icu.text.CharsetDetector;
import android.icu.text.CharsetMatch;

import java.io.IOException;
import java.io.InputStream;

public class EncodingDetector {
    private final CharsetDetector detector = new CharsetDetector();

    /** The stream must support mark/reset; it is read and rewound. */
    public void setInput(InputStream in) throws IOException {
        detector.setText(in);
    }

    /** The best match, or null when no charset fits. */
    public EncodingMatch detectEncoding() {
        CharsetMatch match = detector.detect();
        return match == null ? null : new EncodingMatch(match.getName());
    }
}
