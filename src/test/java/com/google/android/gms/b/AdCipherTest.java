/*
 * Plain JUnit tests for a decryptor built on AES and Base64, and for several rounds that mix
 * fields of an f object. sealed builds test input in the layout the decryptor is expected to read:
 * a 16-byte IV followed by the ciphertext, Base64-encoded as one string. The rounds test compares
 * each round's output field with bitwise results worked out by hand.
 */
package com.google.android.gms.b;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AdCipherTest {
    /**
     * Adapts java.util.Base64 to ac, so the decryptor and sealed share one encoding.
     */
    private static final ac BASE64 = new ac() {
        @Override
        public byte[] am(String str) {
            return Base64.getDecoder().decode(str);
        }

        @Override
        public String b(byte[] bytes) {
            return Base64.getEncoder().encodeToString(bytes);
        }
    };

    private static String sealed(String mode, byte[] key, byte[] iv, byte[] plain) throws Exception {
        Cipher cipher = Cipher.getInstance(mode);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(plain);
        // The 16 IV bytes go first, the ciphertext after them.
        byte[] all = new byte[16 + body.length];
        System.arraycopy(iv, 0, all, 0, 16);
        System.arraycopy(body, 0, all, 16, body.length);
        return BASE64.b(all);
    }

    @Test
    public void decryptorRecoversKeyAndPayload() throws Exception {
        ad decryptor = new ad(BASE64);
        byte[] key = "0123456789abcdef".getBytes("UTF-8");
        // A 32-byte token holds the key's 16 bytes, each XOR 0x44, at offsets 4 to 19; the rest
        // stays zero.
        byte[] token = new byte[32];
        for (int k = 0; k < 16; k++) {
            token[4 + k] = (byte) (key[k] ^ 0x44);
        }
        // ao is expected to undo the XOR and return the key.
        assertArrayEquals(key, decryptor.ao(BASE64.b(token)));
        byte[] iv = new byte[16];
        // One non-zero IV byte means a decryption that ignored the IV would garble the first CBC
        // block, which here is the whole ten-byte payload.
        iv[3] = 9;
        String payload = sealed("AES/CBC/PKCS5Padding", key, iv, "ad payload".getBytes("UTF-8"));
        assertEquals("ad payload", new String(decryptor.b(key, payload), "UTF-8"));

        // The failing cases are a 31-byte token, text that is not Base64, a 15-byte key (a length
        // AES does not take) and a payload holding only the IV with no ciphertext; each must throw
        // ae.
        assertThrows(ae.class, () -> decryptor.ao(BASE64.b(new byte[31])));
        assertThrows(ae.class, () -> decryptor.ao("not base64!"));
        assertThrows(ae.class, () -> decryptor.b(new byte[15], payload));
        assertThrows(ae.class, () -> decryptor.b(key, BASE64.b(iv)));
        // A zero last byte is no valid PKCS5 padding.
        assertThrows(ae.class, () -> decryptor.b(key, sealed("AES/CBC/NoPadding", key, iv, new byte[16])));
    }

    @Test
    public void roundsMixTheStateInPlace() {
        // i, lines 36 and 44-47: agr ^= ahk ^ ait ^ ahx ^ ahL ^ agc.
        f state = new f();
        // The six values XOR to 2: 3^5 = 6, 6^6 = 0, 0^9 = 9, 9^12 = 5, 5^7 = 2.
        state.ahL = 3;
        state.agc = 5;
        state.ahx = 6;
        state.ait = 9;
        state.ahk = 12;
        state.agr = 7;
        // Each block starts from a new f, so one round's results cannot carry into the next check.
        new i(state, (byte) 0).b(null, null);
        assertEquals(3 ^ 5 ^ 6 ^ 9 ^ 12 ^ 7, state.agr);

        // o, lines 951-990: ahv = 1100 & ~0100 = 1000, ^ 0001 = 1001, agF 1111 & ~1001 = 0110 = afP.
        state = new f();
        state.ahv = 0b1100;
        state.agx = 0b0100;
        state.aiu = 0b0001;
        state.agF = 0b1111;
        new o(state, (byte) 0).b(null, null);
        assertEquals(0b0110, state.afP);

        // p, lines 32-33: ags ^= agK ^ aiU.
        state = new f();
        // Here 5 ^ 3 ^ 8 = 14.
        state.agK = 5;
        state.aiU = 3;
        state.ags = 8;
        new p(state, (byte) 0).b(null, null);
        assertEquals(5 ^ 3 ^ 8, state.ags);

        // q, lines 249-254: agx = (0011 | 0101) ^ 0001 = 0110, agX = 1000 ^ 0110.
        state = new f();
        state.afO = 0b0011;
        state.agx = 0b0101;
        state.agO = 0b0001;
        state.agX = 0b1000;
        new q(state, (byte) 0).b(null, null);
        assertEquals(0b1110, state.agX);

        // s, lines 71-76 pass aig on to afT; line 277: ahF = 1011 & ~0010.
        state = new f();
        state.aig = 0b1011;
        state.aiM = 0b0010;
        new s(state, (byte) 0).b(null, null);
        assertEquals(0b1001, state.ahF);
    }
}
