/*
 * Produces lowercase hex digests for payment requests: keyed HMAC-SHA1 when a key is present,
 * otherwise unkeyed SHA-512. bytesToHex renders either digest.
 */
package com.syrevo.app.android.payuPaymentPro;


import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import kotlin.text.Charsets;

public final class PayuHashGenerator {
    public static final PayuHashGenerator INSTANCE = new PayuHashGenerator();

    // HMAC-SHA1 with the key when one is given, otherwise SHA-512 of input + salt.
    public static String generateHash(String input, String salt, String key) {
        String hashInput;
        String value;
        String hash = null;

        try {
            // A null or empty key skips this branch and uses SHA-512; HMAC output is 20 bytes, so
            // 40 hex characters.
            if (key != null) {
                if (key.length() != 0) {
                    try {
                        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(Charsets.UTF_8), "HmacSHA1");
                        Mac mac = Mac.getInstance("HmacSHA1");
                        mac.init(secretKeySpec);
                        value = bytesToHex(mac.doFinal(input.getBytes(Charsets.UTF_8)));
                        return value;
                    }
                    catch (Exception e) {
                        // hash is still null here, so any HMAC failure, such as a null input,
                        // returns null instead of throwing.
                        return hash;
                    }
                }
            }
            // String concatenation turns a null salt into the text null; SHA-512 gives 64 bytes,
            // so 128 hex characters.
            value = input + salt;
            MessageDigest instance = MessageDigest.getInstance("SHA-512");
            hashInput = value;
            instance.update(hashInput.getBytes(Charsets.UTF_8));
            byte[] digest = instance.digest();
            hash = bytesToHex(digest);
            return hash;
        } catch (Throwable th) {
            // Errors on the SHA-512 path, including the checked NoSuchAlgorithmException, leave
            // unchanged through sneakyThrow.
            throw sneakyThrow(th);
        }
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        int length = bytes.length;
        for (int i = 0; i < length; i++) {
            // Masking with 255 makes the signed byte 0 to 255: byte -1 gives ff, and byte 10 gives
            // a, padded below to 0a.
            String hexString = Integer.toHexString(bytes[i] & 255);
            while (hexString.length() < 2) {
                hexString = "0".concat(hexString);
            }
            builder.append(hexString);
        }
        // An empty array yields an empty string; each byte adds exactly two characters.
        return builder.toString();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
