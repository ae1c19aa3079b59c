// Stand-in for easypay.appinvoke.utils.EncryptedPreferences (Paytm's EasyPay/appinvoke SDK, not
// served): SharedPreferences whose values are stored AES-encrypted. EncryptedEditor writes through
// getPreferences and encrypt.
package easypay.appinvoke.utils;

import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptedPreferences {
    private final SharedPreferences preferences;
    private final SecretKeySpec key;

    /** The AES key is the SHA-256 of the password. */
    public EncryptedPreferences(SharedPreferences preferences, String password) {
        this.preferences = preferences;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            this.key = new SecretKeySpec(digest, "AES");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static SharedPreferences getPreferences(EncryptedPreferences encryptedPreferences) {
        return encryptedPreferences.preferences;
    }

    /** Base64 of a random IV followed by the AES/CBC ciphertext of the UTF-8 value. */
    public static String encrypt(EncryptedPreferences encryptedPreferences, String value) {
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, encryptedPreferences.key, new IvParameterSpec(iv));
            byte[] sealed = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
