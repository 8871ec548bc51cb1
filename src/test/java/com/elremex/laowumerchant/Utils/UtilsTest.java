/*
 * Checks three Utils helpers with fixed inputs: the password digest, splitting a joined string
 * into a list, and matching a phone number against the pattern the app's login and registration
 * screens pass.
 */
package com.elremex.laowumerchant.Utils;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class UtilsTest {

    @Test
    public void passwordIsSentAsItsSha256InHex() {
        // The expected value is the lowercase hex SHA-256 digest of "123456", the same form
        // WorkerJobsTest stores as an account's passwd.
        assertEquals("8d969eef6ecad3c29a3a629280e686cf0c3f5d5a86aff3ca12020c923adc6c92", Utils.String2SHA256("123456"));
    }

    @Test
    public void listSplitsAtTheSeparator() {
        assertEquals(Arrays.asList("3", "7", "12"), Utils.getList("3,7,12", ","));
        assertEquals(Arrays.asList("a.png", "b.png"), Utils.getList("a.png;b.png", ";"));
        // A null source gives an empty list rather than throwing.
        assertTrue(Utils.getList(null, ",").isEmpty());
    }

    @Test
    public void phoneNumberCheckAsTheLoginAndRegistrationScreensUseIt() {
        // The pattern takes a 1, then a digit from 3 to 9, then nine digits, eleven digits in all.
        String phone = "[1][3-9]\\d{9}$";
        assertTrue(Utils.checkSerialNumber("13812345678", phone));
        // Rejected because the second digit, 2, is below 3.
        assertFalse(Utils.checkSerialNumber("12812345678", phone));
        assertFalse(Utils.checkSerialNumber("1381234567", phone));
        assertFalse(Utils.checkSerialNumber("138123456789", phone));
    }
}
