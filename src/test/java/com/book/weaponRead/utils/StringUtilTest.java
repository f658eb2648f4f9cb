/*
 * Checks that isNewerVersion compares dot-separated segments as numbers: 1.10 is newer than 1.9,
 * and an extra segment counts only if it is non-zero, as 1.2.1 does and 1.2.0 does not.
 */
package com.book.weaponRead.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The update prompt of MainActivity rests on this comparison. */
public class StringUtilTest {

    @Test
    public void newerVersionComparesSegmentsAsNumbers() {
        assertTrue(StringUtil.isNewerVersion("1.9", "1.10"));
        assertFalse(StringUtil.isNewerVersion("1.10", "1.9"));
        assertFalse(StringUtil.isNewerVersion("1.2", "1.2"));
        assertTrue(StringUtil.isNewerVersion("1.2", "1.2.1"));
        assertFalse(StringUtil.isNewerVersion("1.2", "1.2.0"));
    }
}
