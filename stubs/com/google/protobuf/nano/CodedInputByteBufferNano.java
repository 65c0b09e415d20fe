// Stand-in for the protobuf nano runtime's CodedInputByteBufferNano: reads tags, varints,
// little-endian fixed32, strings and nested messages from a byte array, within pushed limits.
package com.google.protobuf.nano;

import java.nio.charset.StandardCharsets;

public final class CodedInputByteBufferNano {
    private final byte[] buffer;
    private int pos;
    private int limit;
    private int lastTag;

    public CodedInputByteBufferNano(byte[] buffer) {
        this.buffer = buffer;
        this.limit = buffer.length;
    }

    // Next tag, or 0 at the end of the current limit.
    public int ra() {
        if (pos == limit) {
            lastTag = 0;
            return 0;
        }
        lastTag = rd();
        if (lastTag == 0) {
            throw new c("Protocol message contained an invalid tag (zero).");
        }
        return lastTag;
    }

    public void checkLastTagWas(int tag) {
        if (lastTag != tag) {
            throw new c("Protocol message end-group tag did not match expected tag.");
        }
    }

    public boolean rc() {
        return readRawVarint64() != 0;
    }

    public int rd() {
        return (int) readRawVarint64();
    }

    public int re() {
        need(4);
        int value = (buffer[pos] & 0xff) | (buffer[pos + 1] & 0xff) << 8
                | (buffer[pos + 2] & 0xff) << 16 | (buffer[pos + 3] & 0xff) << 24;
        pos += 4;
        return value;
    }

    public String readString() {
        int size = rd();
        need(size);
        String value = new String(buffer, pos, size, StandardCharsets.UTF_8);
        pos += size;
        return value;
    }

    public void a(j message) {
        int oldLimit = bH(rd());
        message.a(this);
        checkLastTagWas(0);
        bI(oldLimit);
    }

    // Limits reading to the next length bytes; returns the old limit for bI.
    public int bH(int length) {
        if (length < 0) {
            throw new c("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        need(length);
        int oldLimit = limit;
        limit = pos + length;
        return oldLimit;
    }

    public void bI(int oldLimit) {
        limit = oldLimit;
    }

    long readRawVarint64() {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            need(1);
            byte b = buffer[pos++];
            result |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new c("CodedInputStream encountered a malformed varint.");
    }

    void skipRawBytes(int size) {
        if (size < 0) {
            throw new c("Negative size.");
        }
        need(size);
        pos += size;
    }

    int position() {
        return pos;
    }

    void rewind(int position) {
        pos = position;
    }

    private void need(int size) {
        if (size > limit - pos) {
            throw new c("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        }
    }
}
