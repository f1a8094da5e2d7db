/*
 * Calls FileIntentService.startCleanupService on a temporary folder with a seven-day cutoff, then
 * runs the started intent by hand. Every EventMessage posted to EventBus is recorded as its level
 * and text. Each test compares that list, the folder sizes and which files survive against fixed
 * expectations.
 */
package com.zenlalix.fitcut.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.zenlalix.fitcut.model.TempFiles;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The service's two actions on a cache folder: "a" and "a/sub" hold old and new files, "b" is
 * unchecked and "missing" does not exist.
 */
@RunWith(RobolectricTestRunner.class)
public class FileIntentServiceTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private final List<String> messages = new ArrayList<>();
    /**
     * Seven days back: files 30 and 8 days old fall before it, and the 6-day file falls after.
     */
    private final long cutoff = System.currentTimeMillis() - 7 * 86400000L;
    /**
     * The intent is not parcelled here, so the getFsize checks read values set on these same
     * objects.
     */
    private final List<TempFiles> folders = new ArrayList<>(Arrays.asList(
            new TempFiles("A", "a", true), new TempFiles("B", "b", false),
            new TempFiles("Missing", "missing", true)));
    private File oldFile, oldSubFile, newFile, uncheckedFile;

    @Before
    public void setUp() throws IOException {
        // Counted files: 1024 + 512 = 1536 bytes, and 1536 / 1024 = 1.5 gives "1.5KB". The
        // 2048-byte file in unchecked folder b is not part of the total.
        oldFile = write("a/old.bin", 1024, 30);
        oldSubFile = write("a/sub/old.bin", 512, 8);
        newFile = write("a/new.bin", 100, 6);
        uncheckedFile = write("b/old.bin", 2048, 30);
        // Registered in setUp and removed in tearDown, so each test's subscriber gets only that
        // test's events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus's default posting mode delivers on the posting thread, so messages is filled by the
     * time handleIntent returns.
     */
    @Subscribe
    public void onEvent(EventMessage message) {
        // "TEST" is the event tag passed to startCleanupService in run.
        assertEquals("TEST", message.getEvent());
        messages.add(message.getLevel() + " " + message.getMessage());
    }

    @Test
    public void showMeasuresOldFilesOfCheckedFolders() {
        run("show");
        // The list fixes both the order and the number of progress messages before the final
        // level-0 result.
        assertEquals(Arrays.asList("4 Measuring… ", "4 Measuring… 1.5KB", "4 Measuring… 1.5KB",
                "0 Old files: 1.5KB"), messages);
        assertEquals("1.5KB", folders.get(0).getFsize());
        assertEquals(null, folders.get(1).getFsize());
        // "missing" has no folder on disk, so its size is expected as "0B", the text formatSize
        // gives for 0 bytes.
        assertEquals("0B", folders.get(2).getFsize());
        assertTrue(oldFile.exists());
    }

    @Test
    public void clearDeletesOldFilesOfCheckedFolders() {
        run("clear");
        assertEquals(Arrays.asList("4 Deleting…", "0 Freed 1.5KB"), messages);
        assertFalse(oldFile.exists());
        // The 8-day-old file in a/sub is deleted too, so clearing goes into subfolders.
        assertFalse(oldSubFile.exists());
        assertTrue(newFile.exists());
        assertTrue(uncheckedFile.exists());
    }

    private void run(String action) {
        Context context = RuntimeEnvironment.getApplication();
        FileIntentService.startCleanupService(context, "TEST", action, folders,
                temp.getRoot().getPath() + "/", cutoff);
        // The started intent is taken from the shadow application and run at once on the test
        // thread.
        Robolectric.buildIntentService(FileIntentService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().handleIntent();
    }

    private File write(String path, int bytes, int daysOld) throws IOException {
        File file = new File(temp.getRoot(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        // As in CleanerScreensTest, the long constant keeps 30 days of milliseconds from
        // overflowing an int.
        file.setLastModified(System.currentTimeMillis() - daysOld * 86400000L);
        return file;
    }
}
