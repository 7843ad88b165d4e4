/*
 * Round-trips a password through AESUtil. The output of encryptOS starts with "idp_" but is not
 * just that prefix on the plain text. decryptOS restores the original, and a string without the
 * prefix comes back unchanged.
 */
package com.valvatro.intelligentplatform.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The sign-in password travels as encryptOS(password): the backend must get the password back from it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AESUtilTest {

    @Test
    public void encryptOsIsMarkedAndDecryptsBack() {
        String sent = AESUtil.encryptOS("Secret-123");
        assertTrue(sent.startsWith("idp_"));
        assertNotEquals("idp_Secret-123", sent);
        assertEquals("Secret-123", AESUtil.decryptOS(sent));
        assertEquals("plain", AESUtil.decryptOS("plain"));
    }
}
