package app.media;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Homework files are saved under encrypted names: the display name is AES/CBC encrypted with KEY
 * and IV and written as upper-case hex. SelectFileActivity decrypts the names back for its list.
 */
public class FileNameUtils {
    public static final byte[] KEY = "vipsing.homework".getBytes(StandardCharsets.US_ASCII);
    public static final byte[] IV = "cybetra.filename".getBytes(StandardCharsets.US_ASCII);

    /** Recorded audio answers. */
    public static String toFileName(String name) {
        return encrypt(name);
    }

    /** Recorded video answers. */
    public static String toSafeFileName(String name) {
        return encrypt(name);
    }

    /** Saved whiteboard drawings. */
    public static String generateName(String name) {
        return encrypt(name);
    }

    public static String encrypt(String name) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
            byte[] encrypted = cipher.doFinal(name.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(encrypted.length * 2);
            for (byte b : encrypted) {
                hex.append("0123456789ABCDEF".charAt((b >> 4) & 0xF)).append("0123456789ABCDEF".charAt(b & 0xF));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
