/*
 * Decrypts text stored as three Base64 fields joined by ']', namely salt, IV and ciphertext. The
 * password and salt are stretched with PBKDF2 using HMAC-SHA1 and 1000 iterations into a 256-bit
 * AES key. That key decrypts the ciphertext in CBC mode with PKCS5 padding, and the bytes are read
 * as UTF-8.
 */
package com.alvinex.deeplivelifequotes;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class TextDecryptor {
    static {
        new SecureRandom();
    }

    public static String decrypt(String password, String encryptedText) {
        String[] parts = encryptedText.split("]");
        // split drops trailing empty strings, so "a]b]" gives two parts and is rejected just like
        // "a]b".
        if (parts.length != 3) {
            throw new IllegalArgumentException("Invalid encypted text format");
        }
        byte[] salt = decodeBase64(parts[0]);
        byte[] iv = decodeBase64(parts[1]);
        byte[] cipherText = decodeBase64(parts[2]);

        SecretKeySpec keySpec;
        try {
            PBEKeySpec pbeSpec = new PBEKeySpec(password.toCharArray(), salt, 1000, 256);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            keySpec = new SecretKeySpec(factory.generateSecret(pbeSpec).getEncoded(), "AES");
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv));
            // A wrong password or damaged data usually fails the padding check in doFinal and
            // comes out as a RuntimeException.
            return new String(cipher.doFinal(cipherText), "UTF-8");
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    private static byte[] decodeBase64(String s) {
        return Base64.decode(s, Base64.NO_WRAP);
    }
}
