// Stands in for the app's backend: the DES of its Data fields (same keys as R.array.test_signs).
package server;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** DES/CBC/PKCS5Padding, key = IV = the 8 bytes of key R, text = Base64 without line breaks. */
final class Des {

    static final String[] KEYS = {"Kp3xQ7mZ", "a9Rt2LwE", "Hn5vB8cY", "uT4eJ6sP",
            "Wm2kD9fX", "c7GqN3hV", "Zr8yL5tA", "e6PjC1bM"};

    private Des() {
    }

    static String encrypt(String text, int r) throws GeneralSecurityException {
        byte[] out = cipher(Cipher.ENCRYPT_MODE, r).doFinal(text.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(out);
    }

    static String decrypt(String text, int r) throws GeneralSecurityException {
        byte[] out = cipher(Cipher.DECRYPT_MODE, r).doFinal(Base64.getDecoder().decode(text));
        return new String(out, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, int r) throws GeneralSecurityException {
        byte[] key = KEYS[r].getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "DES"), new IvParameterSpec(key));
        return cipher;
    }
}
