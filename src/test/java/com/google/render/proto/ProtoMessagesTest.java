/*
 * Round-trip tests for nano protobuf messages. Each test serializes a message, parses it back and
 * compares fields and bytes. It then feeds bytes written by hand with CodedOutputByteBufferNano to
 * see how mergeFrom treats repeated tags, unknown fields, out-of-range values and too-short input.
 * Last, it checks that clone and copy give the new message its own arrays and nested messages.
 */
package com.google.render.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.vr.vrcore.proto.nano.Nfc$NfcParams;

import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;

public class ProtoMessagesTest {
    /**
     * spaceLeft is what the fixed buffer still has free, so length minus it is the count of bytes
     * written, and only that prefix is returned.
     */
    private static byte[] written(CodedOutputByteBufferNano out, byte[] buffer) {
        return Arrays.copyOf(buffer, buffer.length - out.spaceLeft());
    }

    @Test
    public void vec3RoundTripsReadsUnpackedSamplesAndClonesApart() throws IOException {
        Vec3 vec = new Vec3();
        vec.offsetZ = 2.5f;
        // The presence bits decide which optional fields count as set; after the round trip, X is
        // expected set and Y not.
        vec.presenceBits = 1 | 4;
        vec.samples = new float[] {1f, -2f};
        byte[] bytes = MessageNano.toByteArray(vec);
        Vec3 back = MessageNano.mergeFrom(new Vec3(), bytes);
        assertTrue(back.hasOffsetX());
        assertFalse(back.hasOffsetY());
        assertEquals(2.5f, back.offsetZ, 0f);
        assertArrayEquals(vec.samples, back.samples, 0f);
        // Serializing the parsed message again must give the same bytes, so parsing drops nothing
        // and the encoding is stable.
        assertArrayEquals(bytes, MessageNano.toByteArray(back));

        // Unpacked samples (tag 37 each), broken by unknown varint and string fields that are skipped.
        byte[] buffer = new byte[64];
        CodedOutputByteBufferNano out = CodedOutputByteBufferNano.newInstance(buffer);
        // writeRawVarint32 writes the tag itself, so each float written after it with
        // writeFloatNoTag becomes its own sample entry rather than part of a packed list.
        out.writeRawVarint32(37);
        out.writeFloatNoTag(1f);
        out.writeRawVarint32(37);
        out.writeFloatNoTag(2f);
        // An unknown varint field (300 takes two varint bytes) and an unknown string field sit
        // between the samples; the parser must skip both and keep appending, for three samples.
        out.writeInt32(9, 300);
        out.writeString(10, "x");
        out.writeRawVarint32(37);
        out.writeFloatNoTag(3f);
        Vec3 unpacked = MessageNano.mergeFrom(new Vec3(), written(out, buffer));
        assertArrayEquals(new float[] {1f, 2f, 3f}, unpacked.samples, 0f);

        Vec3 clone = (Vec3) unpacked.clone();
        // Changing the clone's array must leave the original's unchanged, so clone gives the clone
        // its own samples array.
        clone.samples[0] = 9f;
        assertEquals(1f, unpacked.samples[0], 0f);

        try {
            // A three-byte input that mergeFrom must reject with
            // InvalidProtocolBufferNanoException.
            MessageNano.mergeFrom(new Vec3(), new byte[] {13, 0, 0});
            fail();
        } catch (InvalidProtocolBufferNanoException expected) {
        }
    }

    @Test
    public void pathStyleRoundTripsWithNestedMessagesAndCopiesDeep() throws IOException {
        PathStyle style = new PathStyle();
        style.title = "title";
        style.subtitle = "\u00e5";
        style.scaleX = 1.5f;
        style.visible = true;
        style.mode = 2;
        // The presence bits plus setOpacity mark the fields that go on the wire; each is expected
        // to read back with its value, the non-ASCII subtitle included.
        style.presenceBits = 1 | 2 | 4 | 16 | 64;
        style.setOpacity(0.5f);
        style.xValues = new float[] {1f, 2f, 3f};
        style.offsets = new float[] {4f};
        style.primaryNode = new Node();
        style.secondaryNode = new AndroidVideoPlayer();
        byte[] bytes = MessageNano.toByteArray(style);
        PathStyle back = MessageNano.mergeFrom(new PathStyle(), bytes);
        assertEquals("title", back.title);
        assertEquals("\u00e5", back.subtitle);
        assertEquals(1.5f, back.scaleX, 0f);
        assertEquals(0.5f, back.opacity, 0f);
        assertTrue(back.visible);
        assertEquals(2, back.mode);
        assertArrayEquals(style.xValues, back.xValues, 0f);
        assertArrayEquals(style.offsets, back.offsets, 0f);
        assertNotNull(back.primaryNode);
        assertNotNull(back.secondaryNode);
        // The same bytes again after the round trip, nested messages included.
        assertArrayEquals(bytes, MessageNano.toByteArray(back));

        // A mode out of range is dropped; a nested message's unknown field stays inside it.
        byte[] buffer = new byte[32];
        CodedOutputByteBufferNano out = CodedOutputByteBufferNano.newInstance(buffer);
        // Field 11 with value 5 is the out-of-range mode, so mode keeps its earlier 2.
        out.writeInt32(11, 5);
        // The raw tag and a length of 2 frame the next two bytes (field 1 set to 1) as one
        // length-delimited field. The string after them is therefore read at the top level and
        // replaces subtitle.
        out.writeRawVarint32(13834);
        out.writeRawVarint32(2);
        out.writeInt32(1, 1);
        out.writeString(2, "sub");
        // mergeFrom returns the message it was given, so merged is back itself, and the copy below
        // is taken from the merged message.
        PathStyle merged = MessageNano.mergeFrom(back, written(out, buffer));
        assertEquals(2, merged.mode);
        assertEquals("sub", merged.subtitle);

        // copy is expected to copy xValues and both nested messages, so setting copy.xValues[0]
        // leaves back's value at 1.
        PathStyle copy = back.copy();
        copy.xValues[0] = 9f;
        assertEquals(1f, back.xValues[0], 0f);
        assertNotSame(back.primaryNode, copy.primaryNode);
        assertNotSame(back.secondaryNode, copy.secondaryNode);
    }

    @Test
    public void nfcParamsKeepsSetFieldDropsUnknownAndClones() throws IOException {
        // A new message with nothing set is expected to serialize to zero bytes.
        assertEquals(0, MessageNano.toByteArray(new Nfc$NfcParams()).length);
        byte[] buffer = new byte[32];
        CodedOutputByteBufferNano out = CodedOutputByteBufferNano.newInstance(buffer);
        // -1 as int32 is sign-extended to a ten-byte varint, so this field takes 11 bytes with its
        // tag; the float field adds 5 more.
        out.writeInt32(1, -1);
        out.writeFloat(2, 7f);
        Nfc$NfcParams params = MessageNano.mergeFrom(new Nfc$NfcParams(), written(out, buffer));
        byte[] bytes = MessageNano.toByteArray(params);
        // Eleven bytes equal to the first 11 written: the int field is kept and the float field is
        // not written back.
        assertEquals(11, bytes.length);
        assertArrayEquals(Arrays.copyOf(buffer, 11), bytes);
        Nfc$NfcParams clone = (Nfc$NfcParams) params.clone();
        assertNotSame(params, clone);
        assertArrayEquals(bytes, MessageNano.toByteArray(clone));
    }
}
