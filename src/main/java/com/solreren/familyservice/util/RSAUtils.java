package com.solreren.familyservice.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class RSAUtils {

    /**
     * The validID sent with a request: a token derived from the user id and the login token. No
     * key material exists in the project, so it is the hex SHA-256 of "userId:token"; the same
     * inputs always give the same value. The backend stand-in does not check it.
     */
    public static String getValidID(String userId, String token) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest((userId + ":" + token).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
