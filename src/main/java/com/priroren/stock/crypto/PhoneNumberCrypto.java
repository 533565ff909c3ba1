package com.priroren.stock.crypto;

import com.bramevan.library.utils.EncryptUtils;

/**
 * Keeps phone numbers of the saved accounts enciphered in the local cache.
 */
public class PhoneNumberCrypto {

    public static String encrypt(String phoneNumber) {
        return EncryptUtils.encrypt(phoneNumber);
    }

    public static String decrypt(String cipherText) {
        return EncryptUtils.decrypt(cipherText);
    }
}
