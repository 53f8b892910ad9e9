// Stand-in for AesCbcWithIntegrity (com.tozny:java-aes-crypto 1.1.0, not served), on javax.crypto:
// AES-128-CBC with PKCS5 padding, then HMAC-SHA256 over IV + ciphertext (encrypt-then-MAC). The
// text form is base64(iv):base64(mac):base64(ciphertext).
package com.tozny.crypto.android;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCbcWithIntegrity {
    private static final String CIPHER = "AES/CBC/PKCS5Padding";
    private static final String HMAC = "HmacSHA256";
    private static final int IV_LENGTH = 16;
    private static final SecureRandom RANDOM = new SecureRandom();

    public static SecretKeys generateKey() throws GeneralSecurityException {
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(128, RANDOM);
        SecretKey confidentialityKey = generator.generateKey();
        byte[] integrityBytes = new byte[32];
        RANDOM.nextBytes(integrityBytes);
        return new SecretKeys(confidentialityKey, new SecretKeySpec(integrityBytes, HMAC));
    }

    public static CipherTextIvMac encrypt(String plaintext, SecretKeys keys) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        RANDOM.nextBytes(iv);
        Cipher cipher = Cipher.getInstance(CIPHER);
        cipher.init(Cipher.ENCRYPT_MODE, keys.getConfidentialityKey(), new IvParameterSpec(iv));
        byte[] cipherText = cipher.doFinal(plaintext.getBytes(StandardCharsets.UTF_8));
        return new CipherTextIvMac(cipherText, iv, mac(iv, cipherText, keys.getIntegrityKey()));
    }

    public static String decryptString(CipherTextIvMac civ, SecretKeys keys) throws GeneralSecurityException {
        byte[] expected = mac(civ.getIv(), civ.getCipherText(), keys.getIntegrityKey());
        if (!MessageDigest.isEqual(expected, civ.getMac())) {
            throw new GeneralSecurityException("MAC stored in civ does not match computed MAC.");
        }
        Cipher cipher = Cipher.getInstance(CIPHER);
        cipher.init(Cipher.DECRYPT_MODE, keys.getConfidentialityKey(), new IvParameterSpec(civ.getIv()));
        return new String(cipher.doFinal(civ.getCipherText()), StandardCharsets.UTF_8);
    }

    private static byte[] mac(byte[] iv, byte[] cipherText, SecretKey integrityKey) throws GeneralSecurityException {
        Mac mac = Mac.getInstance(HMAC);
        mac.init(integrityKey);
        mac.update(iv);
        return mac.doFinal(cipherText);
    }

    /**
     * Overrides neither toString, equals nor hashCode, unlike the library's SecretKeys, whose
     * toString gives both encoded keys in base64 joined by a colon; here toString gives Object's
     * default form.
     */
    public static class SecretKeys {
        private final SecretKey confidentialityKey;
        private final SecretKey integrityKey;

        public SecretKeys(SecretKey confidentialityKey, SecretKey integrityKey) {
            this.confidentialityKey = confidentialityKey;
            this.integrityKey = integrityKey;
        }

        public SecretKey getConfidentialityKey() {
            return confidentialityKey;
        }

        public SecretKey getIntegrityKey() {
            return integrityKey;
        }
    }

    /**
     * Has no equals or hashCode, unlike the library's class, so two objects parsed from the same
     * text compare unequal here.
     */
    public static class CipherTextIvMac {
        private final byte[] cipherText;
        private final byte[] iv;
        private final byte[] mac;

        public CipherTextIvMac(byte[] cipherText, byte[] iv, byte[] mac) {
            this.cipherText = cipherText;
            this.iv = iv;
            this.mac = mac;
        }

        public CipherTextIvMac(String base64IvAndCiphertext) {
            String[] parts = base64IvAndCiphertext.split(":");
            if (parts.length != 3) throw new IllegalArgumentException("Cannot parse iv:mac:ciphertext");
            this.iv = Base64.decode(parts[0], Base64.NO_WRAP);
            this.mac = Base64.decode(parts[1], Base64.NO_WRAP);
            this.cipherText = Base64.decode(parts[2], Base64.NO_WRAP);
        }

        public byte[] getCipherText() {
            return cipherText;
        }

        public byte[] getIv() {
            return iv;
        }

        public byte[] getMac() {
            return mac;
        }

        @Override
        public String toString() {
            return Base64.encodeToString(iv, Base64.NO_WRAP) + ":" + Base64.encodeToString(mac, Base64.NO_WRAP)
                    + ":" + Base64.encodeToString(cipherText, Base64.NO_WRAP);
        }
    }
}
