/*
 * Runs folder cleanup and size measurement off the main thread for the cache helpers.
 * startCleanupService records the caller's list in shownLists and queues an intent carrying the
 * event tag, action, folder list, base path and cutoff time. onHandleIntent unpacks the intent and
 * dispatches to clearFiles or showFileSizes. Both post EventBus messages tagged with the event: a
 * level 4 message at the start and a level 0 message with the total at the end.
 */
package com.zenlalix.fitcut.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.zenlalix.fitcut.R;
import com.zenlalix.fitcut.model.TempFiles;
import com.zenlalix.library.file.FileUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

public class FileIntentService extends IntentService {

    /**
     * The list each screen shows, by event. The intent extra is parcelled into a copy, so measured
     * sizes are set on these entries to reach the shown rows.
     */
    private static final Map<String, List<TempFiles>> shownLists = new ConcurrentHashMap<>();

    public FileIntentService() {
        super("FileIntentService");
    }

    public static void startCleanupService(Context cxt, String event, String actionName,
                                           List<TempFiles> cacheList, String appPath, long selectedTime) {
        Intent intent = new Intent(cxt, FileIntentService.class);
        intent.setAction(actionName);
        intent.putExtra("EVENT", event);
        intent.putExtra("STORAGE", (Serializable) cacheList);
        intent.putExtra("APPPATH", appPath);
        intent.putExtra("TIME", selectedTime);
        // Stored before the service starts, so the list is in place when showFileSizes looks it
        // up. A later call with the same event replaces it.
        shownLists.put(event, cacheList);
        cxt.startService(intent);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            String event = intent.getStringExtra("EVENT");
            // The cast holds because the helpers build their lists as ArrayLists.
            final List<TempFiles> files = (ArrayList<TempFiles>) intent.getSerializableExtra("STORAGE");
            final String path = intent.getStringExtra("APPPATH");
            final long selectedTime = intent.getLongExtra("TIME", 0);
            // Actions other than "clear" and "show" do nothing.
            if (action.equals("clear")) {
                clearFiles(event, files, path, selectedTime);
            } else if (action.equals("show")) {
                showFileSizes(event, files, path, selectedTime);
            }
        }
    }

    private void clearFiles(String event, List<TempFiles> files, String path, long selectedTime) {
        String messageString = getString(R.string.dlg_003);
        EventBus.getDefault().post(new EventMessage(event, messageString, 4));
        // Stays "0B" when no entry is checked. Otherwise it is reformatted after each checked
        // folder to match the running sum.
        String totalText = "0B";
        long totalBytes = 0;
        for (TempFiles file : files) {
            if (file.getChecked()) {
                // Adds whatever FileUtils.clearFolder returns for that folder and cutoff, so
                // returns of 1024 and 2048 give a totalBytes of 3072.
                totalBytes = totalBytes + FileUtils.clearFolder(path + file.getFolder(), selectedTime);
                totalText = FileUtils.formatSize(totalBytes);
            }
        }
        messageString = String.format(getString(R.string.dlg_004), totalText);
        EventBus.getDefault().post(new EventMessage(event, messageString, 0));
    }

    private void showFileSizes(String event, List<TempFiles> files, String path, long selectedTime) {
        // Starts with an empty total, so the first message carries no size yet.
        String messageString = String.format(getString(R.string.dlg_001), "");
        EventBus.getDefault().post(new EventMessage(event, messageString, 4));
        long totalBytes = 0;
        String totalText = "0B";
        // Index i in the received list matches index i here because both come from the same list
        // in the same order.
        List<TempFiles> shown = shownLists.get(event);
        for (int i = 0; i < files.size(); i++) {
            TempFiles file = files.get(i);
            if (file.getChecked()) {
                long sizeBytes = FileUtils.getFolderSize(path + file.getFolder(), selectedTime);
                totalBytes = totalBytes + sizeBytes;
                totalText = FileUtils.formatSize(totalBytes);
                // The per-folder size is stored on the shown entry at the same position.
                shown.get(i).setFsize(FileUtils.formatSize(sizeBytes));
                // A progress message follows each checked folder, so three checked folders give
                // three running totals before the final level 0 message.
                messageString = String.format(getString(R.string.dlg_001), totalText);
                EventBus.getDefault().post(new EventMessage(event, messageString, 4));
            }
        }

        messageString = String.format(getString(R.string.dlg_002), totalText);
        EventBus.getDefault().post(new EventMessage(event, messageString, 0));
    }
}
