// Stand-in for the protobuf nano runtime's CodedOutputByteBufferNano: writes tags, varints,
// little-endian fixed32, strings and nested messages into a byte array, plus the size helpers.
package com.google.protobuf.nano;

import java.nio.charset.StandardCharsets;

public final class CodedOutputByteBufferNano {
    private final byte[] buffer;
    private int pos;

    public CodedOutputByteBufferNano(byte[] buffer) {
        this.buffer = buffer;
    }

    public int spaceLeft() {
        return buffer.length - pos;
    }

    // float field: tag with wire type 5, then 4 bytes
    public void c(int field, float value) {
        aB(field << 3 | 5);
        k(value);
    }

    // bool field: tag with wire type 0, then one byte
    public void c(int field, boolean value) {
        aB(field << 3);
        writeByte(value ? 1 : 0);
    }

    // int32 field: negative values go out as 10-byte varints
    public void Q(int field, int value) {
        aB(field << 3);
        if (value >= 0) {
            aB(value);
        } else {
            writeRawVarint64(value);
        }
    }

    public void h(int field, String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        aB(field << 3 | 2);
        aB(bytes.length);
        for (byte b : bytes) {
            writeByte(b);
        }
    }

    // Nested message; its size was cached by the size pass (b).
    public void a(int field, j message) {
        aB(field << 3 | 2);
        aB(message.aMk);
        message.a(this);
    }

    public void aB(int value) {
        writeRawVarint64(value & 0xffffffffL);
    }

    public void k(float value) {
        int bits = Float.floatToIntBits(value);
        writeByte(bits);
        writeByte(bits >> 8);
        writeByte(bits >> 16);
        writeByte(bits >> 24);
    }

    private void writeRawVarint64(long value) {
        while ((value & ~0x7fL) != 0) {
            writeByte((int) (value & 0x7f) | 0x80);
            value >>>= 7;
        }
        writeByte((int) value);
    }

    private void writeByte(int value) {
        if (pos == buffer.length) {
            throw new c("CodedOutputStream was writing to a flat byte array and ran out of space.");
        }
        buffer[pos++] = (byte) value;
    }

    public static int aA(int field) {
        return aC(field << 3);
    }

    public static int aC(int value) {
        if ((value & ~0x7f) == 0) return 1;
        if ((value & ~0x3fff) == 0) return 2;
        if ((value & ~0x1fffff) == 0) return 3;
        if ((value & ~0xfffffff) == 0) return 4;
        return 5;
    }

    public static int R(int field, int value) {
        return aA(field) + (value >= 0 ? aC(value) : 10);
    }

    public static int i(int field, String value) {
        int length = value.getBytes(StandardCharsets.UTF_8).length;
        return aA(field) + aC(length) + length;
    }

    public static int b(int field, j message) {
        int size = message.getSerializedSize();
        return aA(field) + aC(size) + size;
    }
}
