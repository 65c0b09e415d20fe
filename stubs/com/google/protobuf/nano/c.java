// Stand-in for the protobuf nano runtime's wire-format exception: raised on truncated or malformed
// input and when the output buffer runs out of space.
package com.google.protobuf.nano;

public class c extends RuntimeException {
    public c(String message) {
        super(message);
    }
}
