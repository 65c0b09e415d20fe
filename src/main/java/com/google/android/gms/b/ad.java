/*
 * Decodes strings through an ac codec and recovers AES material from them. ao extracts a 16-byte
 * key from a 32-byte decoded blob by unmasking bytes 4 to 19. b decrypts a blob laid out as a
 * 16-byte IV followed by AES/CBC/PKCS5 ciphertext, taking a 16-byte key such as the one ao
 * returns. Codec IllegalArgumentExceptions and the cipher exceptions b catches are rethrown as ae
 * carrying this instance.
 */
package com.google.android.gms.b;

import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class ad {
    private final ac ajL;
    private final SecureRandom akD;

    public ad(ac codec) {
        this.ajL = codec;
        this.akD = null;
    }

    public final byte[] ao(String encoded) throws ae {
        try {
            byte[] decoded = this.ajL.am(encoded);
            // Any other decoded length is rejected with ae; for 32 bytes the key is read from
            // offset 4, so bytes 0–3 and 20–31 are ignored.
            if (decoded.length == 32) {
                ByteBuffer buffer = ByteBuffer.wrap(decoded, 4, 16);
                byte[] key = new byte[16];
                buffer.get(key);
                // The key bytes are stored masked with 0x44.
                for (int i = 0; i < 16; i++) {
                    key[i] = (byte) (key[i] ^ 68);
                }
                return key;
            }
            throw new ae(this);
        } catch (IllegalArgumentException e) {
            throw new ae(this, e);
        }
    }

    public final byte[] b(byte[] key, String encoded) throws ae {
        // Only 16-byte keys, that is AES-128, are accepted.
        if (key.length != 16) {
            throw new ae(this);
        }
        try {
            byte[] decoded = this.ajL.am(encoded);
            // At least one ciphertext byte must follow the IV, so a 16-byte blob is refused. E.g.
            // 48 decoded bytes give a 16-byte IV and 32 bytes of ciphertext.
            if (decoded.length <= 16) {
                throw new ae(this);
            }
            // Layout: a 16-byte IV followed by the ciphertext.
            ByteBuffer buffer = ByteBuffer.allocate(decoded.length);
            buffer.put(decoded);
            buffer.flip();
            byte[] iv = new byte[16];
            byte[] ciphertext = new byte[(decoded.length - 16)];
            buffer.get(iv);
            buffer.get(ciphertext);
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));
            return cipher.doFinal(ciphertext);
        } catch (NoSuchAlgorithmException e) {
            throw new ae(this, e);
        } catch (InvalidKeyException e) {
            throw new ae(this, e);
        } catch (IllegalBlockSizeException e) {
            throw new ae(this, e);
        } catch (NoSuchPaddingException e) {
            throw new ae(this, e);
        } catch (BadPaddingException e) {
            throw new ae(this, e);
        } catch (InvalidAlgorithmParameterException e) {
            throw new ae(this, e);
        } catch (IllegalArgumentException e) {
            throw new ae(this, e);
        }
    }
}
