/*
 * Drives each share screen through MainActivity with real files under CacheSource.externalRoot.
 * The page and folder names are the only things that differ between tests. Started services are
 * not run by Robolectric on their own, so runService runs each one by hand and returns the latest
 * dialog for the checks.
 */
package com.zenlalix.fitcut.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlalix.fitcut.MainActivity;
import com.zenlalix.fitcut.R;
import com.zenlalix.fitcut.service.FileIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Each screen, started from MainActivity: measure, delete after confirmation, and the progress
 * dialog's Cancel button. The first folder row holds an old and a new file; where the screen has
 * several folders, the second row's folder holds an old file and is unchecked by a tap.
 */
@RunWith(RobolectricTestRunner.class)
public class CleanerScreensTest {

    @Test
    public void instagram() throws IOException {
        // Screens with a single folder pass null, which skips the second row and its checks.
        cleanScreen(0, "Android/data/com.instagram.android/cache/", "video", null);
    }

    @Test
    public void line() throws IOException {
        cleanScreen(1, "Android/data/jp.naver.line.android/storage/", "gallerydefault", "gallerybig");
    }

    @Test
    public void twitter() throws IOException {
        cleanScreen(2, "Android/data/com.twitter.android/cache/", "photos", "videos");
    }

    @Test
    public void whatsapp() throws IOException {
        cleanScreen(3, "WhatsApp/Media/", "WhatsApp Images", "WhatsApp Video");
    }

    @Test
    public void youtube() throws IOException {
        cleanScreen(4, "Android/data/com.google.android.youtube/cache/", "exo", null);
    }

    private void cleanScreen(int page, String base, String checkedFolder, String uncheckedFolder) throws IOException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ViewPager pager = (ViewPager) controller.get().findViewById(R.id.pager);
        pager.setCurrentItem(page, false);
        idle();
        View screen = ((Fragment) pager.getAdapter().instantiateItem(pager, page)).getView();
        RecyclerView rows = (RecyclerView) screen.findViewById(R.id.recyclerView);
        // Each screen's folders sit under this base path inside the external root.
        File root = new File(CacheSource.externalRoot, base);
        // 1000 bytes 30 days old are expected to be counted. The 300 bytes written now are
        // expected to fall after the screen's cutoff and be ignored.
        File oldFile = write(new File(root, checkedFolder + "/old.bin"), 1000, 30);
        File newFile = write(new File(root, checkedFolder + "/new.bin"), 300, 0);
        File skipped = null;
        if (uncheckedFolder != null) {
            // The 500-byte file is as old as the counted one. Only the tap that unchecks row 1
            // keeps the total at 1000B; counted, 1500 bytes would show as "1.5KB".
            skipped = write(new File(root, uncheckedFolder + "/old.bin"), 500, 30);
            // Child 0 of a row is its check box, as TempFilesAdapterTest shows.
            row(rows, 1).getChildAt(0).performClick();
        }

        screen.findViewById(R.id.btnShow).performClick();
        Dialog progress = runService();
        // 1000 is below 1024, so the size reads as whole bytes, "1000B", in the dialog, the status
        // line and the first row.
        assertEquals("Old files: 1000B", text(progress.findViewById(R.id.txtMsg)));
        assertEquals("Old files: 1000B", text(screen.findViewById(R.id.txtStatus)));
        assertEquals("1000B", text(row(rows, 0).getChildAt(1)));
        if (uncheckedFolder != null) {
            // An unchecked folder is not measured, so its size text stays empty.
            assertEquals("", text(row(rows, 1).getChildAt(1)));
        }

        screen.findViewById(R.id.fab).performClick();
        // Answering No must not start a service, and the old file must still be there.
        answer(DialogInterface.BUTTON_NEGATIVE);
        // getNextStartedService removes the intent it returns, so null here means no service was
        // started since runService took the last one.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertTrue(oldFile.exists());

        screen.findViewById(R.id.fab).performClick();
        // Answering Yes starts the clear pass. It frees the 1000-byte file and leaves the new file
        // and the unchecked folder alone.
        answer(DialogInterface.BUTTON_POSITIVE);
        progress = runService();
        assertEquals("Freed 1000B", text(progress.findViewById(R.id.txtMsg)));
        assertFalse(oldFile.exists());
        assertTrue(newFile.exists());
        if (skipped != null) {
            assertTrue(skipped.exists());
        }

        // The dialog is not cancelable, so btnCancel is the way the test closes it.
        progress.findViewById(R.id.btnCancel).performClick();
        assertFalse(progress.isShowing());
        controller.pause().stop().destroy();
    }

    private static File write(File file, int bytes, int daysOld) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        // The L suffix makes the product long. 30 days is 2,592,000,000 ms, which would overflow
        // an int.
        file.setLastModified(System.currentTimeMillis() - daysOld * 86400000L);
        return file;
    }

    /**
     * The index counts laid-out children, which matches the adapter position only while the list
     * sits unscrolled at the top.
     */
    private static ViewGroup row(RecyclerView rows, int index) {
        return (ViewGroup) rows.getChildAt(index);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * The first idle lets the confirm dialog appear before its button is read. The second lets the
     * click's effects run.
     */
    private static void answer(int button) {
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    private static Dialog runService() {
        idle();
        // Parcelled as on a device, so the service gets a copy of the screen's folder list.
        Parcel parcel = Parcel.obtain();
        // Takes, and removes from the queue, the intent the screen just started.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().writeToParcel(parcel, 0);
        // The position has to go back to the start before the Intent is read from the parcel.
        parcel.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // handleIntent runs the service's work at once on the test thread.
        Robolectric.buildIntentService(FileIntentService.class, intent).create().handleIntent();
        // Runs the UI updates the service work posted, so the dialog and rows hold their final
        // text.
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
