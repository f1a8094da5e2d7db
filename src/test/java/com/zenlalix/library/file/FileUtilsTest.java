/*
 * Checks that FileUtils.formatSize prints whole bytes below 1024, then one decimal in KB, MB or
 * GB, dividing by 1024 per step.
 */
package com.zenlalix.library.file;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FileUtilsTest {

    @Test
    public void formatSizeStepsBy1024() {
        assertEquals("0B", FileUtils.formatSize(0));
        assertEquals("1023B", FileUtils.formatSize(1023));
        assertEquals("1.0KB", FileUtils.formatSize(1024));
        assertEquals("1.5KB", FileUtils.formatSize(1536));
        assertEquals("2.5MB", FileUtils.formatSize(5L * 512 * 1024));
        assertEquals("3.0GB", FileUtils.formatSize(3L * 1024 * 1024 * 1024));
        // GB is the top unit, so 2048 GB stays in GB rather than moving to a larger unit.
        assertEquals("2048.0GB", FileUtils.formatSize(2048L * 1024 * 1024 * 1024));
    }
}
