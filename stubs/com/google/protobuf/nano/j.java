// Stand-in for the protobuf nano runtime's message base (MessageNano): cached size, size
// computation, writing, cloning, and whole-array encode/decode.
package com.google.protobuf.nano;

public abstract class j {
    // Cached serialized size; -1 until computed.
    protected volatile int aMk = -1;

    public abstract j a(CodedInputByteBufferNano input);

    public void a(CodedOutputByteBufferNano output) throws c {
    }

    protected int qV() {
        return 0;
    }

    public j rk() throws CloneNotSupportedException {
        return (j) super.clone();
    }

    public final int getSerializedSize() {
        int size = qV();
        aMk = size;
        return size;
    }

    public static byte[] toByteArray(j message) {
        byte[] data = new byte[message.getSerializedSize()];
        CodedOutputByteBufferNano output = new CodedOutputByteBufferNano(data);
        message.a(output);
        if (output.spaceLeft() != 0) {
            throw new IllegalStateException("Serialized size does not match the bytes written");
        }
        return data;
    }

    public static <T extends j> T mergeFrom(T message, byte[] data) {
        CodedInputByteBufferNano input = new CodedInputByteBufferNano(data);
        message.a(input);
        input.checkLastTagWas(0);
        return message;
    }
}
