/*
 * Robolectric test that types two digits into the password box's inner edit text and then appends
 * a six-digit paste. It checks that the completion listener fires once, with the first six digits.
 */
package com.priroren.stock.ui.component;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The six-digit trade password box. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SecurityPasswordEditTextTest {

    @Test
    public void aPasteAfterTwoDigitsCompletesWithTheFirstSix() {
        SecurityPasswordEditText box = new SecurityPasswordEditText(RuntimeEnvironment.getApplication(), null);
        List<String> completed = new ArrayList<>();
        // Records each completed password and ignores changes.
        box.setSecurityEditCompleListener(new SecurityPasswordEditText.PasswordListener() {
            @Override
            public void onPasswordComplete(String passwordStr) {
                completed.add(passwordStr);
            }

            @Override
            public void onPasswordChanged() {
            }
        });
        // Appending to passwordEdit's Editable goes through its text watchers, as typing would.
        box.passwordEdit.getText().append("1");
        box.passwordEdit.getText().append("2");
        // the user pastes a code of six digits
        box.passwordEdit.getText().append("345678");
        // "12" plus "345678" makes eight digits, and only "123456" completes, once.
        assertEquals(Arrays.asList("123456"), completed);
    }
}
