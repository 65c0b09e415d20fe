/*
 * Reads, writes and sizes a protobuf message that holds one optional 32-bit integer, using
 * presenceBits to record whether it was set. mergeFrom sets the value and its bit from tag 8,
 * while writeTo and computeSerializedSize include the field only when the bit is set, so both
 * agree on the output.
 */
package com.google.vr.vrcore.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Nfc$NfcParams extends MessageNano implements Cloneable {
    private int paramValue;
    // Bit 1 marks paramValue (field 1) as set.
    private int presenceBits;

    public Nfc$NfcParams() {
        this.presenceBits = 0;
        this.paramValue = 0;
        // A cachedSize of -1 means the serialized size has not been computed yet.
        this.cachedSize = -1;
    }

    private Nfc$NfcParams copyNfcParams() {
        try {
            return (Nfc$NfcParams) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so this branch should not be reached.
            throw new AssertionError(e);
        }
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means the input has ended, so the loop returns this.
                case 0:
                    break;
                // Field 1, varint
                case 8:
                    // If field 1 appears more than once, the last value read wins.
                    this.paramValue = input.readInt32();
                    this.presenceBits |= 1;
                    continue;
                default:
                    // Unknown fields are skipped, and a false result stops parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        continue;
                    }
            }
            return this;
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.presenceBits & 1) != 0) {
            output.writeInt32(1, this.paramValue);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.presenceBits & 1) != 0) {
            // For example, paramValue 5 adds 2 bytes: one for the tag and one for the varint.
            return size + CodedOutputByteBufferNano.computeInt32Size(1, this.paramValue);
        }
        return size;
    }

    @Override
    public final MessageNano clone() {
        return copyNfcParams();
    }
}
