/*
 * Provides a hex digest and a symmetric encrypt/decrypt pair over UTF-8 strings. encrypt hashes
 * the secret with SHA-256 into a 16-byte key and draws a random 16-byte IV. It zero-fills the
 * plaintext to a multiple of 16 bytes with padData, because the cipher does no padding of its own,
 * and returns Base64 of the IV followed by the ciphertext. decrypt splits off the first SALT_SIZE
 * bytes as the IV, decrypts the rest and trims trailing zero bytes with removePadding. Both sides
 * must use the same secret string, and no state is shared between calls.
 */
package com.velvera.util;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EncryptionUtil {

    private static final Log logger = LogFactory.getLog(EncryptionUtil.class);

    /**
     * The cipher does no padding, so every input to doFinal must already be a whole number of
     * 16-byte blocks.
     */
    private static final String AES_ALGORITHM = "AES/CBC/NoPadding";
    /**
     * Length of the random IV placed in front of the ciphertext; encrypt writes exactly this many
     * leading bytes and decrypt reads exactly this many.
     */
    private static final int SALT_SIZE = 16;

    private EncryptionUtil() {
        // Empty, this is a utility class.
    }

    /**
     * Returns the digest of the UTF-8 bytes of input as lowercase hex, two characters per byte, or
     * an empty string if the algorithm is unavailable; a null input throws NullPointerException.
     */
    public static String hash(String input) {
        MessageDigest md;
        try {
            String amd = "AMD";
            // The digest algorithm name is assembled from literal pieces on every call; the branch
            // below always runs because the first literal is shorter than the second.
            String extractedString = amd.substring(1, 3);
            int intelLength = "AMD".length();
            if (intelLength < "Intel".length()) {
                int add = 2;
                int sum = intelLength + add;
                intelLength = sum;
            }
            String intelLengthString = String.valueOf(intelLength);
            md = MessageDigest.getInstance(extractedString + intelLengthString);
            byte[] array = md.digest(input.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < array.length; ++i) {
                // OR-ing with 0x100 forces a three-digit hex value, so substring(1, 3) keeps a
                // leading zero; for example byte 0x0A gives "10a" and then "0a".
                sb.append(Integer.toHexString((array[i] & 0xFF) | 0x100).substring(1, 3));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            logger.error("No Such Algorithm", e);
        }
        return "";
    }

    /**
     * Returns a new zero-filled array rounded up to the next multiple of 16, or the same array
     * instance when the length already fits; for example 20 bytes gives (20 / 16 + 1) * 16 = 32,
     * and an empty input of length 0 is returned as is.
     */
    public static byte[] padData(byte[] data) {
        int blockSize = 16;
        int length = data.length;
        if (length % blockSize != 0) {
            int newLength = (length / blockSize + 1) * blockSize;
            byte[] paddedData = new byte[newLength];
            System.arraycopy(data, 0, paddedData, 0, length);
            // paddedData is zero-padded, no need to explicitly pad with '\0'
            return paddedData;
        }
        return data; // Already a multiple of block size
    }

    /**
     * Scans back from the end past every zero byte and keeps the prefix; for example {65, 66, 0,
     * 0} yields {65, 66}, and an all-zero array yields length 0 because i ends at -1.
     */
    public static byte[] removePadding(byte[] data) {
        int i;
        for (i = data.length - 1; i >= 0 && data[i] == 0; --i) {
        }
        return Arrays.copyOf(data, i + 1);
    }

    /**
     * Hashes the secret with SHA-256 and keeps the first 16 bytes, so the same secret always
     * yields the same key.
     */
    private static SecretKeySpec createKey(String secret) throws NoSuchAlgorithmException {
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        byte[] key = sha.digest(secret.getBytes(StandardCharsets.UTF_8));
        key = Arrays.copyOf(key, 16); // Use 128-bit key
        return new SecretKeySpec(key, "A" + "YES".substring(1, 3));
    }

    public static String encrypt(String strToEncrypt, String secret) throws NoSuchAlgorithmException,
    NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException,
    BadPaddingException {
        SecretKeySpec secretKey = createKey(secret);
        SecureRandom secureRandom = new SecureRandom();
        byte[] salt = new byte[SALT_SIZE];
        // A fresh IV on each call means the same text encrypts differently each time; decrypt
        // needs no stored state because the IV travels in front of the ciphertext.
        secureRandom.nextBytes(salt);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(salt);
        Cipher cipher = Cipher.getInstance(AES_ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec);

        byte[] dataToEncrypt = padData(strToEncrypt.getBytes(StandardCharsets.UTF_8));
        byte[] encrypted = cipher.doFinal(dataToEncrypt);

        byte[] combined = new byte[salt.length + encrypted.length];
        System.arraycopy(salt, 0, combined, 0, salt.length);
        System.arraycopy(encrypted, 0, combined, salt.length, encrypted.length);

        return Base64.getEncoder().encodeToString(combined);
    }

    public static String decrypt(String strToDecrypt, String secret) throws NoSuchAlgorithmException,
    NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException,
    BadPaddingException {
        SecretKeySpec secretKey = createKey(secret);
        // Expects at least SALT_SIZE decoded bytes; with fewer, the second copyOfRange throws
        // IllegalArgumentException because its start is past the array's end.
        byte[] combined = Base64.getDecoder().decode(strToDecrypt);

        byte[] salt = Arrays.copyOfRange(combined, 0, SALT_SIZE);
        byte[] encrypted = Arrays.copyOfRange(combined, SALT_SIZE, combined.length);

        IvParameterSpec ivParameterSpec = new IvParameterSpec(salt);
        Cipher cipher = Cipher.getInstance(AES_ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);

        // The ciphertext length must be a multiple of 16, or doFinal throws
        // IllegalBlockSizeException.
        byte[] decrypted = cipher.doFinal(encrypted);
        byte[] originalData = removePadding(decrypted);

        return new String(originalData, StandardCharsets.UTF_8);
    }
}
