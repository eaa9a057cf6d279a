// Stands in for the app's backend (accounts and sign-in): the Google Authenticator side of it.
// Time-based one-time codes per RFC 6238 (HMAC-SHA1, 30 s steps, 6 digits) over a Base32 secret,
// computed with the JDK's javax.crypto.
package com.brivovik.standin;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class Totp {
    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
    private static final SecureRandom RANDOM = new SecureRandom();

    private Totp() {
    }

    /** A new 160-bit secret, Base32 without padding (32 characters). */
    public static String newSecret() {
        byte[] key = new byte[20];
        RANDOM.nextBytes(key);
        return base32(key);
    }

    /** The code for the 30-second step that holds the given time. */
    public static String code(String secret, long timeMillis) {
        return codeAtStep(secret, Math.floorDiv(timeMillis / 1000L, 30L));
    }

    /** The code an authenticator app shows now. */
    public static String now(String secret) {
        return code(secret, System.currentTimeMillis());
    }

    /** True when the code matches the current step or one step either side (clock drift). */
    public static boolean verify(String secret, String code, long timeMillis) {
        if (secret == null || code == null || !code.matches("\\d{6}")) {
            return false;
        }
        long step = Math.floorDiv(timeMillis / 1000L, 30L);
        for (long s = step - 1; s <= step + 1; s++) {
            if (codeAtStep(secret, s).equals(code)) {
                return true;
            }
        }
        return false;
    }

    static String codeAtStep(String secret, long step) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(unbase32(secret), "HmacSHA1"));
            byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array());
            int o = h[h.length - 1] & 0x0f;
            int bin = ((h[o] & 0x7f) << 24) | ((h[o + 1] & 0xff) << 16) | ((h[o + 2] & 0xff) << 8) | (h[o + 3] & 0xff);
            return String.format("%06d", bin % 1_000_000);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String base32(byte[] data) {
        StringBuilder sb = new StringBuilder();
        int buffer = 0, bits = 0;
        for (byte b : data) {
            buffer = (buffer << 8) | (b & 0xff);
            bits += 8;
            while (bits >= 5) {
                sb.append(ALPHABET.charAt((buffer >> (bits - 5)) & 31));
                bits -= 5;
            }
        }
        if (bits > 0) {
            sb.append(ALPHABET.charAt((buffer << (5 - bits)) & 31));
        }
        return sb.toString();
    }

    static byte[] unbase32(String s) {
        String clean = s.replace("=", "").replace(" ", "").toUpperCase();
        ByteBuffer out = ByteBuffer.allocate(clean.length() * 5 / 8);
        int buffer = 0, bits = 0;
        for (char c : clean.toCharArray()) {
            int v = ALPHABET.indexOf(c);
            if (v < 0) {
                throw new IllegalArgumentException("not Base32: " + s);
            }
            buffer = (buffer << 5) | v;
            bits += 5;
            if (bits >= 8) {
                out.put((byte) (buffer >> (bits - 8)));
                bits -= 8;
            }
        }
        return out.array();
    }
}
