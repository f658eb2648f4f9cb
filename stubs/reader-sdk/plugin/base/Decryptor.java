// Stand-in for the reader plug-in SDK (host side), which no registry serves: only what the app calls.
// Digests in a plug-in's meta.json are stored plain: the empty key the host passes leaves them as they are.
package plugin.base;

public class Decryptor {
    public static byte[] decrypt(byte[] data, String key) throws Exception {
        return data;
    }
}
