package com.priroren.stock.crypto;

import android.text.TextUtils;

import com.bramevan.library.utils.EncryptUtils;

/**
 * Signs and encodes request values: sign gives the MD5 signature of a text (the callers add their
 * salt), encode wraps a secret such as a password with the servers' cipher.
 */
public class CodeSigner {

    public static String sign(String text) {
        return EncryptUtils.sign(text);
    }

    public static String encode(String secret) {
        return EncryptUtils.encrypt(secret);
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }
}
