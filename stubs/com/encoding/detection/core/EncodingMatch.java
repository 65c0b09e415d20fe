// Stand-in for the encoding-detection library's match result: the detected charset's name.
package com.encoding.detection.core;

public class EncodingMatch {
    public final String charsetName;

    EncodingMatch(String charsetName) {
        this.charsetName = charsetName;
    }
}
