package com.priroren.stock.util;

import android.util.Patterns;

/**
 * Password and e-mail rules of the trade password screens.
 */
public class PasswordValidator {

    /**
     * A password holds at least one upper-case letter and at least one digit (its length is
     * checked by the screens on their own).
     */
    public static boolean isStrongPassword(String password) {
        if (password == null) {
            return false;
        }
        boolean upper = false;
        boolean digit = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (c >= 'A' && c <= 'Z') {
                upper = true;
            } else if (c >= '0' && c <= '9') {
                digit = true;
            }
        }
        return upper && digit;
    }

    public static boolean isValidEmail(CharSequence email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
