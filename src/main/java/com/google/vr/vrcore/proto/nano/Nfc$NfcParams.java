package com.google.vr.vrcore.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.c;
import com.google.protobuf.nano.j;

public final class Nfc$NfcParams extends j implements Cloneable {
    private int paramValue;
    // Bit 1 marks paramValue (field 1) as set.
    private int presenceBits;

    public Nfc$NfcParams() {
        this.presenceBits = 0;
        this.paramValue = 0;
        this.aMk = -1;
    }

    private Nfc$NfcParams copyNfcParams() {
        try {
            return (Nfc$NfcParams) super.rk();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so this exception is not expected here.
            throw new AssertionError(e);
        }
    }

    @Override
    public final j a(CodedInputByteBufferNano input) {
        while (true) {
            int tag = input.ra();
            switch (tag) {
                // Tag 0 means end of input; reading stops and the message is returned.
                case 0:
                    break;
                // Field 1, varint
                case 8:
                    this.paramValue = input.rd();
                    this.presenceBits |= 1;
                    continue;
                default:
                    // Unrecognized tags are skipped; if the skip fails, parsing stops and returns
                    // what was read so far.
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
    public final void a(CodedOutputByteBufferNano output) throws c {
        // paramValue is written only when presence bit 1 is set, so a value explicitly set to 0 is
        // still emitted, while an unset field is omitted even if nonzero.
        if ((this.presenceBits & 1) != 0) {
            output.Q(1, this.paramValue);
        }
        super.a(output);
    }

    @Override
    public final Object clone() {
        return copyNfcParams();
    }

    @Override
    protected final int qV() {
        int size = super.qV();
        // Size must follow the same presence rule as serialization, or the computed length will
        // not match the bytes written.
        if ((this.presenceBits & 1) != 0) {
            return size + CodedOutputByteBufferNano.R(1, this.paramValue);
        }
        return size;
    }

    @Override
    public final j rk() {
        return copyNfcParams();
    }
}
