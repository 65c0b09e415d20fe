/*
 * Holds a nano-runtime protocol-buffer message with three optional float offsets and a repeated
 * float list. mergeFrom reads tags into the fields. writeTo emits the offsets as fields 1 to 3
 * when their presenceBits are set, and the samples as packed field 4 when non-empty.
 * computeSerializedSize counts the same bytes. clone returns a copy whose samples array is not
 * shared with the source.
 */
package com.google.render.proto;

import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Vec3 extends MessageNano implements Cloneable {
    /**
     * Bits 1, 2 and 4 mark offsetX, offsetY and offsetZ as set; samples has no bit and is written
     * according to its length.
     */
    public int presenceBits;
    public float[] samples;
    public float offsetX;
    public float offsetY;
    public float offsetZ;

    public Vec3() {
        this.presenceBits = 0;
        this.offsetX = 0.0f;
        this.offsetY = 0.0f;
        this.offsetZ = 0.0f;
        // The shared empty array lets the length checks find nothing to write or copy.
        this.samples = WireFormatNano.EMPTY_FLOAT_ARRAY;
        this.cachedSize = -1;
    }

    private Vec3 copy() {
        try {
            // Makes a shallow copy first; samples then gets its own array when it has elements.
            Vec3 vec3 = (Vec3) super.clone();
            if (this.samples != null && this.samples.length > 0) {
                vec3.samples = this.samples.clone();
            }
            return vec3;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final MessageNano mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                // Tags 13, 21 and 29 are fields 1 to 3 with wire type 5, each a 4-byte
                // little-endian float.
                case 13:
                    this.offsetX = Float.intBitsToFloat(input.readRawLittleEndian32());
                    this.presenceBits |= 1;
                    continue;
                case 21:
                    this.offsetY = Float.intBitsToFloat(input.readRawLittleEndian32());
                    this.presenceBits |= 2;
                    continue;
                case 29:
                    this.offsetZ = Float.intBitsToFloat(input.readRawLittleEndian32());
                    this.presenceBits |= 4;
                    continue;
                case 34:
                    // Packed samples (field 4, wire type 2): the byte length divided by 4 gives
                    // the count, and the values are appended after existing ones; for example, 16
                    // bytes adds 4 floats.
                    int packedSize = input.readRawVarint32();
                    int oldLimit = input.pushLimit(packedSize);
                    int length = packedSize / 4;
                    int length2 = this.samples == null ? 0 : this.samples.length;
                    float[] values = new float[(length + length2)];
                    if (length2 != 0) {
                        System.arraycopy(this.samples, 0, values, 0, length2);
                    }
                    for (int i = length2; i < values.length; i++) {
                        values[i] = Float.intBitsToFloat(input.readRawLittleEndian32());
                    }
                    this.samples = values;
                    input.popLimit(oldLimit);
                    continue;
                case 37:
                    // Unpacked samples (tag 37): after counting the consecutive copies of the tag,
                    // each value is read and the following tag is skipped. The last value is read
                    // alone so the loop's next readTag sees the following field.
                    int repeatedCount = WireFormatNano.getRepeatedFieldArrayLength(input, 37);
                    int length3 = this.samples == null ? 0 : this.samples.length;
                    float[] values2 = new float[(repeatedCount + length3)];
                    if (length3 != 0) {
                        System.arraycopy(this.samples, 0, values2, 0, length3);
                    }
                    while (length3 < values2.length - 1) {
                        values2[length3] = Float.intBitsToFloat(input.readRawLittleEndian32());
                        input.readTag();
                        length3++;
                    }
                    values2[length3] = Float.intBitsToFloat(input.readRawLittleEndian32());
                    this.samples = values2;
                    continue;
                // Unknown tags go to parseUnknownField, and parsing stops when it yields false.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            // Reached through break at end of input (tag 0) or when parseUnknownField stops
            // parsing.
            return this;
        }
    }

    @Override
    public final void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
        if ((this.presenceBits & 1) != 0) {
            output.writeFloat(1, this.offsetX);
        }
        if ((this.presenceBits & 2) != 0) {
            output.writeFloat(2, this.offsetY);
        }
        if ((this.presenceBits & 4) != 0) {
            output.writeFloat(3, this.offsetZ);
        }
        if (this.samples != null && this.samples.length > 0) {
            int length = this.samples.length * 4;
            // 34 is field 4 with wire type 2, written raw and followed by the byte count and the
            // untagged floats.
            output.writeRawVarint32(34);
            output.writeRawVarint32(length);
            for (int i = 0; i < this.samples.length; i++) {
                output.writeFloatNoTag(this.samples[i]);
            }
        }
        super.writeTo(output);
    }

    /**
     * Reports bit 1, which mergeFrom sets on tag 13.
     */
    public final boolean hasOffsetX() {
        return (this.presenceBits & 1) != 0;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.presenceBits & 1) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeTagSize(1) + 4;
        }
        if ((this.presenceBits & 2) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeTagSize(2) + 4;
        }
        if ((this.presenceBits & 4) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeTagSize(3) + 4;
        }
        // With no samples, field 4 adds nothing.
        if (this.samples == null || this.samples.length <= 0) {
            return size;
        }
        // A packed block costs its payload, one tag byte and the varint length; for example, 2
        // samples give 8 + 1 + 1 = 10 bytes.
        int length = this.samples.length * 4;
        return size + length + 1 + com.google.protobuf.nano.CodedOutputByteBufferNano.computeRawVarint32Size(length);
    }

    @Override
    public final MessageNano clone() {
        // Delegates to copy, so the clone gets its own samples array.
        return copy();
    }

    /**
     * Reports bit 2, which mergeFrom sets on tag 21.
     */
    public final boolean hasOffsetY() {
        return (this.presenceBits & 2) != 0;
    }
}
