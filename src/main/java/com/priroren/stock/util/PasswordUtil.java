package com.priroren.stock.util;

/**
 * The same password rule as {@link PasswordValidator#isStrongPassword(String)}, under the name
 * the set-password screen calls.
 */
public class PasswordUtil extends PasswordValidator {

    public static boolean isValid(String password) {
        return isStrongPassword(password);
    }
}
