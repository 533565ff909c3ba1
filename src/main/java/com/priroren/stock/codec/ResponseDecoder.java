package com.priroren.stock.codec;

import com.bramevan.library.utils.EncryptUtils;

/**
 * The trade servers' cipher for request parameters and answers: encode/encrypt wrap a plain text
 * for the server, decode/decrypt unwrap a server's text. Both go through the library's
 * EncryptUtils, as the Retrofit converters in network.crypto do.
 */
public class ResponseDecoder {

    public static String encrypt(String plain) {
        return EncryptUtils.encrypt(plain);
    }

    public static String decrypt(String cipher) {
        return EncryptUtils.decrypt(cipher);
    }

    public static String encode(String plain) {
        return encrypt(plain);
    }

    public static String decode(String cipher) {
        return decrypt(cipher);
    }
}
