/*
 * Supplies fixed Triple DES cipher settings through one lazily created shared instance;
 * initialising the class loads the jnideskey native library.
 */
package com.bramevan.library.crypto;

public class DesConfig {

    static {
        System.loadLibrary("jnideskey");
    }

    public static DesConfig getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Holder is initialised on the first getInstance call, which creates the single instance.
     */
    private static class Holder {
        private static final DesConfig INSTANCE = new DesConfig();
    }

    public String getTransformation() {
        return "DESede/CBC/PKCS5Padding";
    }

    public String getKey() {
        return "REPLACE_WITH_24BYTE_KEY!";
    }

    public String getIv() {
        return "12312300";
    }

    public String getAlgorithm() {
        return "DESede";
    }
}
