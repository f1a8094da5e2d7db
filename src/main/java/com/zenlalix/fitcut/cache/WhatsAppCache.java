/*
 * Targets five media subfolders under a top-level directory of external storage rather than under
 * Android/data, passing them to the cleanup service with an age cutoff from the fragment's cycle
 * duration. The constructor resets the static folder list. clearCache and showCache turn on
 * progress and start the service, whose progress and result come back as events tagged "WHATSAPP".
 * cancel only opens the fragment's confirm dialog.
 */
package com.zenlalix.fitcut.cache;

import android.content.Context;
import android.databinding.ObservableField;

import com.zenlalix.fitcut.R;
import com.zenlalix.fitcut.model.TempFiles;
import com.zenlalix.fitcut.service.FileIntentService;
import com.zenlalix.fitcut.share.WhatsappShareFragment;

import java.util.ArrayList;
import java.util.List;

public class WhatsAppCache extends CacheSource {

    private static final String whatsAppDir = externalRoot + "/WhatsApp";

    private static final List<TempFiles> tempFiles = new ArrayList<>();

    public final ObservableField<String> statusText = new ObservableField<>();

    private final WhatsappShareFragment progress;

    public WhatsAppCache(Context cxt, WhatsappShareFragment cacheProgress) {
        super();
        this.context = cxt;
        this.progress = cacheProgress;
        // Every entry starts checked, so a first run covers all five folders until a row's OnClick
        // toggles one off.
        tempFiles.clear();
        tempFiles.add(new TempFiles(cxt.getString(R.string.fn_007), "WhatsApp Images", true));
        tempFiles.add(new TempFiles(cxt.getString(R.string.fn_009), "WhatsApp Video", true));
        tempFiles.add(new TempFiles(cxt.getString(R.string.fn_010), "WhatsApp Audio", true));
        tempFiles.add(new TempFiles(cxt.getString(R.string.fn_011), "WhatsApp Documents", true));
        tempFiles.add(new TempFiles(cxt.getString(R.string.fn_012), "WhatsApp Voice Notes", true));
    }

    public List<TempFiles> getTempFiles() {
        return tempFiles;
    }

    public void clearCache() {
        progress.setProgressVisible(true);
        // Each folder path becomes the /Media/ base plus the folder name, with its spaces kept.
        FileIntentService.startCleanupService(context, "WHATSAPP", "clear", getTempFiles(),
                whatsAppDir + "/Media/", startTime.getTime() - progress.getCycleDuration());
    }

    public void cancel() {
        progress.showConfirmDialog();
    }

    public void showCache() {
        progress.setProgressVisible(true);
        FileIntentService.startCleanupService(context, "WHATSAPP", "show", getTempFiles(),
                whatsAppDir + "/Media/", startTime.getTime() - progress.getCycleDuration());
    }
}
