// Stand-in for the protobuf nano runtime's WireFormatNano: unknown-field skipping, repeated-field
// counting and the shared empty array.
package com.google.protobuf.nano;

public final class WireFormatNano {
    public static final float[] aMn = new float[0];

    private WireFormatNano() {
    }

    // Skips the field whose tag was just read; false for an end-group tag.
    public static boolean parseUnknownField(CodedInputByteBufferNano input, int tag) {
        switch (tag & 7) {
            case 0:
                input.readRawVarint64();
                return true;
            case 1:
                input.skipRawBytes(8);
                return true;
            case 2:
                input.skipRawBytes(input.rd());
                return true;
            case 3:
                int inner;
                while ((inner = input.ra()) != 0 && parseUnknownField(input, inner)) {
                }
                input.checkLastTagWas((tag & ~7) | 4);
                return true;
            case 4:
                return false;
            case 5:
                input.skipRawBytes(4);
                return true;
            default:
                throw new c("Protocol message tag had invalid wire type.");
        }
    }

    // Counts the run of fields with this tag, starting at the one whose tag was just read, and
    // leaves the input where it was.
    public static int c(CodedInputByteBufferNano input, int tag) {
        int start = input.position();
        parseUnknownField(input, tag);
        int count = 1;
        while (input.ra() == tag) {
            parseUnknownField(input, tag);
            count++;
        }
        input.rewind(start);
        return count;
    }
}
