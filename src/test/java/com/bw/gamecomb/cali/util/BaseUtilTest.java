/*
 * Tests two static helpers in BaseUtil: the blank-string check, and the random string generator's
 * null result for length zero, its exact output length and its coverage of the 62-character table.
 */
package com.bw.gamecomb.cali.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BaseUtilTest {

    @Test
    public void checkStrNullTreatsNullEmptyAndWhitespaceAsBlank() {
        assertTrue(BaseUtil.checkStrNull(null));
        assertTrue(BaseUtil.checkStrNull(""));
        assertTrue(BaseUtil.checkStrNull("  "));
        assertFalse(BaseUtil.checkStrNull("a"));
    }

    @Test
    public void randomStringDrawsFromTheWholeTable() {
        // A length of zero gives null, not an empty string.
        assertNull(BaseUtil.randomString(0));
        assertEquals(7, BaseUtil.randomString(7).length());
        // If each of the 62 characters is equally likely, the chance that any one is missing from
        // 20000 draws is about 62·(61/62)^20000, far too small to cause a chance failure.
        String drawn = BaseUtil.randomString(20000);
        for (char c : "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray()) {
            assertTrue("never drew " + c, drawn.indexOf(c) >= 0);
        }
    }
}
