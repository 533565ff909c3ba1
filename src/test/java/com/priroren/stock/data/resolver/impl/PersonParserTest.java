/*
 * Parses a userInfo reply and checks that IsShow, accountID and mobile each reach their own
 * getter, with mobile read back as the phone number.
 */
package com.priroren.stock.data.resolver.impl;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.priroren.stock.data.entity.PersonData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The user info reply: each userInfo key fills its own field. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PersonParserTest {

    @Test
    public void showFlagAndAccountIdKeepTheirOwnValues() {
        PersonData person = PersonParser.parsePersonData("{\"userInfo\":{\"userID\":\"1001\",\"IsShow\":1,"
                + "\"accountID\":\"88001234\",\"mobile\":\"13800000000\"}}");
        // IsShow is a JSON number in the reply and comes back as an int.
        assertEquals(1, person.getIsShow());
        assertEquals("88001234", person.getAccountID());
        assertEquals("13800000000", person.getPhoneNum());
    }
}
