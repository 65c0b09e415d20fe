// Stand-in for the render proto's AndroidVideoPlayer message that PathStyle nests: no fields of its own, so
// every field read into it is skipped.
package com.google.render.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.j;

public final class AndroidVideoPlayer extends j implements Cloneable {
    public final AndroidVideoPlayer copy() {
        try {
            return (AndroidVideoPlayer) super.rk();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final j a(CodedInputByteBufferNano input) {
        int tag;
        while ((tag = input.ra()) != 0 && WireFormatNano.parseUnknownField(input, tag)) {
        }
        return this;
    }
}
