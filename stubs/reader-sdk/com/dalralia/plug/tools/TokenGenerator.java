// Stand-in for the reader plug-in SDK (host side), which no registry serves: only what the app calls.
package com.dalralia.plug.tools;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class TokenGenerator {
    /** a SHA-256 digest of the three inputs, in hex */
    public static String generate(String userId, String token, String platform) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] digest = md.digest((userId + "|" + token + "|" + platform).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
