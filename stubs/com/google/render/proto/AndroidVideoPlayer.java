// Stand-in for the render proto's AndroidVideoPlayer message that PathStyle nests: no fields of its own, so
// every field read into it is skipped.
package com.google.render.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AndroidVideoPlayer extends MessageNano implements Cloneable {
    public final AndroidVideoPlayer copy() {
        try {
            return (AndroidVideoPlayer) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        while ((tag = input.readTag()) != 0 && WireFormatNano.parseUnknownField(input, tag)) {
        }
        return this;
    }
}
