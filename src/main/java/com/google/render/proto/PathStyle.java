/*
 * Holds one protocol-buffer message in the nano runtime's style: string, float, bool, enum-like
 * int, repeated-float and nested-message fields, plus a bit mask recording which optional scalars
 * were set. mergeFrom reads wire-format tags from an input buffer and fills the fields. writeTo
 * emits them in field-number order, and computeSerializedSize must count exactly the bytes writeTo
 * produces. Optional scalars are written only when their bit in presenceBits is set, the two float
 * arrays only when non-empty, and the two nested messages only when non-null. copy duplicates the
 * arrays and nested messages, and clone delegates to it.
 */
package com.google.render.proto;

import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PathStyle extends MessageNano implements Cloneable {
    /**
     * Bit mask of set optional fields: 1 title, 2 subtitle, 4 scaleX, 8 scaleY, 16 mode, 32
     * opacity, 64 visible, 128 level. Assigning a public field directly without setting its bit
     * leaves it out of writeTo and computeSerializedSize.
     */
    public int presenceBits;
    public String title;
    public String subtitle;
    public float scaleX;
    public float scaleY;
    /**
     * Serialized as packed field 5, and mergeFrom appends to it rather than replacing it; offsets
     * below works the same way as field 7.
     */
    public float[] xValues;
    public float opacity;
    public float[] offsets;
    /**
     * Starts at 1, but bit 128 is clear, so this default is not serialized; only mergeFrom changes
     * it, and only to a value from 0 to 3.
     */
    private int level;
    public boolean visible;
    public Node primaryNode;
    public AndroidVideoPlayer secondaryNode;
    /**
     * Field 11; mergeFrom keeps only 0, 1 or 2.
     */
    public int mode;

    public PathStyle() {
        this.presenceBits = 0;
        this.title = "";
        this.subtitle = "";
        this.scaleX = 0.0f;
        this.scaleY = 0.0f;
        // Uses the shared empty array instead of null, so the length checks in writeTo, copy and
        // computeSerializedSize see zero elements.
        this.xValues = WireFormatNano.EMPTY_FLOAT_ARRAY;
        this.mode = 0;
        this.opacity = 0.0f;
        this.offsets = WireFormatNano.EMPTY_FLOAT_ARRAY;
        this.visible = false;
        this.level = 1;
        this.primaryNode = null;
        this.secondaryNode = null;
        // A value of -1 tells the runtime the serialized size has not been computed yet.
        this.cachedSize = -1;
    }

    public final PathStyle copy() {
        try {
            // Object.clone copies every field shallowly, so the arrays and nested messages are
            // replaced below to avoid sharing them with the source. Empty arrays stay shared
            // because they hold nothing that could change.
            PathStyle pathStyle = (PathStyle) super.clone();
            if (this.xValues != null && this.xValues.length > 0) {
                pathStyle.xValues = this.xValues.clone();
            }
            if (this.offsets != null && this.offsets.length > 0) {
                pathStyle.offsets = this.offsets.clone();
            }
            if (this.primaryNode != null) {
                pathStyle.primaryNode = this.primaryNode.copy();
            }
            if (this.secondaryNode != null) {
                pathStyle.secondaryNode = this.secondaryNode.copy();
            }
            return pathStyle;
        } catch (CloneNotSupportedException e) {
            // Cannot be reached while the class implements Cloneable.
            throw new AssertionError(e);
        }
    }

    @Override
    public final MessageNano mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        // Each tag is (field number << 3) | wire type: 42 is field 5 with wire type 2
        // (length-delimited), and 45 is the same field with wire type 5 (fixed 32-bit). Scalars
        // overwrite, repeated floats append, and nested messages merge into any existing instance.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at end of input; break leaves the switch and reaches the
                // return at the bottom of the loop.
                case 0:
                    break;
                case 10:
                    this.title = input.readString();
                    this.presenceBits |= 1;
                    continue;
                case 18:
                    this.subtitle = input.readString();
                    this.presenceBits |= 2;
                    continue;
                case 29:
                    // A fixed32 float is four little-endian bytes reinterpreted as IEEE 754 bits.
                    this.scaleX = Float.intBitsToFloat(input.readRawLittleEndian32());
                    this.presenceBits |= 4;
                    continue;
                case 37:
                    this.scaleY = Float.intBitsToFloat(input.readRawLittleEndian32());
                    this.presenceBits |= 8;
                    continue;
                case 42:
                    // Packed form is a byte length followed by that many bytes of floats, and the
                    // pushed limit keeps reads inside the block. For example, 8 bytes with 3
                    // existing values gives an array of 5, with the new values at indices 3 and 4.
                    int packedSize = input.readRawVarint32();
                    int oldLimit = input.pushLimit(packedSize);
                    int length = packedSize / 4;
                    int length2 = this.xValues == null ? 0 : this.xValues.length;
                    float[] values = new float[(length + length2)];
                    if (length2 != 0) {
                        System.arraycopy(this.xValues, 0, values, 0, length2);
                    }
                    for (int i = length2; i < values.length; i++) {
                        values[i] = Float.intBitsToFloat(input.readRawLittleEndian32());
                    }
                    this.xValues = values;
                    // Restores the enclosing limit so later tags are read from the rest of the
                    // message.
                    input.popLimit(oldLimit);
                    continue;
                case 45:
                    // Unpacked form: the helper counts how many consecutive copies of this tag
                    // follow, starting with the one just read.
                    int repeatedCount = WireFormatNano.getRepeatedFieldArrayLength(input, 45);
                    int length3 = this.xValues == null ? 0 : this.xValues.length;
                    float[] values2 = new float[(repeatedCount + length3)];
                    if (length3 != 0) {
                        System.arraycopy(this.xValues, 0, values2, 0, length3);
                    }
                    // Every value but the last is followed by its repeated tag, which readTag
                    // consumes. The last value is read alone so the outer loop's readTag sees the
                    // next field. With 2 existing and 3 counted, indices 2 and 3 go through the
                    // loop and index 4 is read after it.
                    while (length3 < values2.length - 1) {
                        values2[length3] = Float.intBitsToFloat(input.readRawLittleEndian32());
                        input.readTag();
                        length3++;
                    }
                    values2[length3] = Float.intBitsToFloat(input.readRawLittleEndian32());
                    this.xValues = values2;
                    continue;
                case 53:
                    this.opacity = Float.intBitsToFloat(input.readRawLittleEndian32());
                    this.presenceBits |= 32;
                    continue;
                case 58:
                    // Same packed handling as field 5, applied to offsets (field 7).
                    int packedSize2 = input.readRawVarint32();
                    int oldLimit2 = input.pushLimit(packedSize2);
                    int length4 = packedSize2 / 4;
                    int length5 = this.offsets == null ? 0 : this.offsets.length;
                    float[] values3 = new float[(length4 + length5)];
                    if (length5 != 0) {
                        System.arraycopy(this.offsets, 0, values3, 0, length5);
                    }
                    for (int i2 = length5; i2 < values3.length; i2++) {
                        values3[i2] = Float.intBitsToFloat(input.readRawLittleEndian32());
                    }
                    this.offsets = values3;
                    input.popLimit(oldLimit2);
                    continue;
                case 61:
                    // Same unpacked handling as tag 45, applied to offsets.
                    int repeatedCount2 = WireFormatNano.getRepeatedFieldArrayLength(input, 61);
                    int length6 = this.offsets == null ? 0 : this.offsets.length;
                    float[] values4 = new float[(repeatedCount2 + length6)];
                    if (length6 != 0) {
                        System.arraycopy(this.offsets, 0, values4, 0, length6);
                    }
                    while (length6 < values4.length - 1) {
                        values4[length6] = Float.intBitsToFloat(input.readRawLittleEndian32());
                        input.readTag();
                        length6++;
                    }
                    values4[length6] = Float.intBitsToFloat(input.readRawLittleEndian32());
                    this.offsets = values4;
                    continue;
                case 80:
                    this.visible = input.readBool();
                    this.presenceBits |= 64;
                    continue;
                case 88:
                    int modeValue = input.readInt32();
                    // Values other than 0, 1 or 2 are skipped: mode and bit 16 stay as they were.
                    switch (modeValue) {
                        case 0:
                        case 1:
                        case 2:
                            this.mode = modeValue;
                            this.presenceBits |= 16;
                            continue;
                        default:
                            continue;
                    }
                case 96:
                    int levelValue = input.readInt32();
                    // Values outside 0 to 3 are dropped without setting bit 128.
                    switch (levelValue) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.level = levelValue;
                            this.presenceBits |= 128;
                            continue;
                        default:
                            continue;
                    }
                // Field 1729, length-delimited: 1729 << 3 | 2 = 13834. An existing message is
                // merged into, not replaced.
                case 13834:
                    if (this.primaryNode == null) {
                        this.primaryNode = new Node();
                    }
                    input.readMessage(this.primaryNode);
                    continue;
                // Field 196883, length-delimited: 196883 << 3 | 2 = 1575066.
                case 1575066:
                    if (this.secondaryNode == null) {
                        this.secondaryNode = new AndroidVideoPlayer();
                    }
                    input.readMessage(this.secondaryNode);
                    continue;
                // Unrecognized tags go to parseUnknownField. Parsing stops and returns when it yields false.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            // Reached only through break, either at end of input or when an unknown field stops
            // parsing.
            return this;
        }
    }

    @Override
    public final void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
        // Fields go out in ascending field-number order, matching computeSerializedSize term for
        // term.
        if ((this.presenceBits & 1) != 0) {
            output.writeString(1, this.title);
        }
        if ((this.presenceBits & 2) != 0) {
            output.writeString(2, this.subtitle);
        }
        if ((this.presenceBits & 4) != 0) {
            output.writeFloat(3, this.scaleX);
        }
        if ((this.presenceBits & 8) != 0) {
            output.writeFloat(4, this.scaleY);
        }
        if (this.xValues != null && this.xValues.length > 0) {
            // The packed tag 42 (field 5, wire type 2) and the byte count are written by hand,
            // then each float is written without a tag; for example, 3 floats give 12 payload
            // bytes.
            int length = this.xValues.length * 4;
            output.writeRawVarint32(42);
            output.writeRawVarint32(length);
            for (int i = 0; i < this.xValues.length; i++) {
                output.writeFloatNoTag(this.xValues[i]);
            }
        }
        if ((this.presenceBits & 32) != 0) {
            output.writeFloat(6, this.opacity);
        }
        if (this.offsets != null && this.offsets.length > 0) {
            int length2 = this.offsets.length * 4;
            output.writeRawVarint32(58);
            output.writeRawVarint32(length2);
            for (int i = 0; i < this.offsets.length; i++) {
                output.writeFloatNoTag(this.offsets[i]);
            }
        }
        if ((this.presenceBits & 64) != 0) {
            output.writeBool(10, this.visible);
        }
        if ((this.presenceBits & 16) != 0) {
            output.writeInt32(11, this.mode);
        }
        if ((this.presenceBits & 128) != 0) {
            output.writeInt32(12, this.level);
        }
        if (this.primaryNode != null) {
            output.writeMessage(1729, this.primaryNode);
        }
        if (this.secondaryNode != null) {
            output.writeMessage(196883, this.secondaryNode);
        }
        // Whatever the base class writes comes after this class's fields.
        super.writeTo(output);
    }

    /**
     * Also sets bit 32, so the value is written even when it is 0.0.
     */
    public final PathStyle setOpacity(float opacity) {
        this.opacity = opacity;
        this.presenceBits |= 32;
        return this;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.presenceBits & 1) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.title);
        }
        if ((this.presenceBits & 2) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.subtitle);
        }
        if ((this.presenceBits & 4) != 0) {
            // A fixed32 float costs its tag plus 4 bytes.
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeTagSize(3) + 4;
        }
        if ((this.presenceBits & 8) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeTagSize(4) + 4;
        }
        if (this.xValues != null && this.xValues.length > 0) {
            int length = this.xValues.length * 4;
            // A packed block costs its payload, one tag byte (42 fits in one varint byte) and the
            // varint length; 3 floats give 12 + 1 + 1 = 14 bytes.
            size = size + length + 1 + com.google.protobuf.nano.CodedOutputByteBufferNano.computeRawVarint32Size(length);
        }
        if ((this.presenceBits & 32) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeTagSize(6) + 4;
        }
        if (this.offsets != null && this.offsets.length > 0) {
            int length2 = this.offsets.length * 4;
            size = size + length2 + 1 + com.google.protobuf.nano.CodedOutputByteBufferNano.computeRawVarint32Size(length2);
        }
        if ((this.presenceBits & 64) != 0) {
            // A bool costs its tag plus one varint byte.
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeTagSize(10) + 1;
        }
        if ((this.presenceBits & 16) != 0) {
            // The int32 size depends on the value; a negative value is sign-extended and takes 10
            // bytes.
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(11, this.mode);
        }
        if ((this.presenceBits & 128) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(12, this.level);
        }
        if (this.primaryNode != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1729, this.primaryNode);
        }
        return this.secondaryNode != null ? size + com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(196883, this.secondaryNode) : size;
    }

    @Override
    public final MessageNano clone() {
        // Delegates to copy, so clone duplicates the arrays and nested messages the same way.
        return copy();
    }
}
