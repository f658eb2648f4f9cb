// Stand-in for the reader plug-in SDK (host side), which no registry serves: only what the app calls.
// Digests in a plug-in's meta.json are stored plain: the empty key the host passes leaves them as
// they are; another key decrypts them with AES.
package plugin.base;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Decryptor {
    public static byte[] decrypt(byte[] data, String key) throws Exception {
        if (key == null || key.isEmpty()) return data;
        byte[] k = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8)), 16);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k, "AES"));
        return cipher.doFinal(data);
    }
}
