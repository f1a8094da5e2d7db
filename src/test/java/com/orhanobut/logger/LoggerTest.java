/*
 * Calls a.a with a format string and two arguments. It expects the newest entry ShadowLog captured
 * to be the formatted text at debug level.
 */
package com.orhanobut.logger;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    @Test
    public void writesTheFormattedMessageAtDebugLevel() {
        a.a("%d files in %s", 3, "video");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        // The test reads the last entry, since earlier log lines from the run may also be in the
        // list.
        ShadowLog.LogItem item = logs.get(logs.size() - 1);
        assertEquals(Log.DEBUG, item.type);
        assertEquals("3 files in video", item.msg);
    }
}
