/*
 * Encrypts, decrypts and MD5-signs request and response strings. cipher builds a fresh triple-DES
 * Cipher on each call from the key, algorithm, transformation and IV held by DesConfig. encrypt
 * and decrypt wrap it with UTF-8 and Base64, and sign hashes the text without a key.
 */
package com.bramevan.library.utils;

import android.util.Base64;

import com.bramevan.library.crypto.DesConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * @description: 请求参数加密、响应解密与签名，密钥与算法取自 DesConfig
 */
public class EncryptUtils {

    private static Cipher cipher(int mode) throws Exception {
        DesConfig config = DesConfig.getInstance();
        // DESedeKeySpec uses the first 24 bytes of the key and throws if fewer are given. Any such
        // failure shows up as the fallback result of encrypt or decrypt.
        DESedeKeySpec spec = new DESedeKeySpec(config.getKey().getBytes(StandardCharsets.UTF_8));
        SecretKeyFactory factory = SecretKeyFactory.getInstance(config.getAlgorithm());
        Cipher cipher = Cipher.getInstance(config.getTransformation());
        cipher.init(mode, factory.generateSecret(spec),
                new IvParameterSpec(config.getIv().getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }

    /** 加密后 Base64 编码；失败时返回空串 */
    public static String encrypt(String plainText) {
        try {
            byte[] data = cipher(Cipher.ENCRYPT_MODE).doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the output on one line instead of inserting line breaks.
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** Base64 解码后解密；失败时原样返回 */
    public static String decrypt(String encryptText) {
        try {
            // DEFAULT decoding also accepts input that contains line breaks.
            byte[] data = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(encryptText, Base64.DEFAULT));
            return new String(data, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // Because the input is returned on failure, text that was never encrypted passes
            // through unchanged.
            return encryptText;
        }
    }

    /** 明文的 MD5 签名（小写十六进制） */
    public static String sign(String plainText) {
        try {
            // A null plainText throws inside the try and yields an empty string.
            byte[] digest = MessageDigest.getInstance("MD5").digest(plainText.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff stops negative bytes from sign-extending. Each byte gives
                // exactly two hex digits, so the result is 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
