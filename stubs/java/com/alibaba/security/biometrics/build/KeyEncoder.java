// Stand-in for the biometrics SDK's KeyEncoder (com.alibaba.security.biometrics.build, not served by any
// registry): preference key parts as lowercase hex MD5.
package com.alibaba.security.biometrics.build;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class KeyEncoder {
    public static String nullKey = encode("null".getBytes());

    public static String encode(byte[] data) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
