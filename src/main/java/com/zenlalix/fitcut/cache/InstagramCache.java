/*
 * Points the cleanup service at one app's cache directory, with a single folder entry, and turns
 * the fragment's selected period into an age cutoff. The constructor fills the shared folder list.
 * clearCache and showCache both show progress first and then start the service, which reports back
 * through events tagged "INSTAGRAM".
 */
package com.zenlalix.fitcut.cache;

import android.content.Context;
import android.databinding.ObservableField;

import com.zenlalix.fitcut.R;
import com.zenlalix.fitcut.model.TempFiles;
import com.zenlalix.fitcut.service.FileIntentService;
import com.zenlalix.fitcut.share.InstagramFragment;

import java.util.ArrayList;
import java.util.List;

public class InstagramCache extends CacheSource {

    private static final String instagramDir = externalRoot + "/Android/data/com.instagram.android";

    private static final List<TempFiles> tempFiles = new ArrayList<>();

    public final ObservableField<String> statusText = new ObservableField<>();

    private final InstagramFragment progress;

    public InstagramCache(Context cxt, InstagramFragment cacheProgress) {
        super();
        this.context = cxt;
        this.progress = cacheProgress;
        // The list is static, so building any instance empties and refills it, and a list
        // reference from an earlier getTempFiles sees the new entry.
        tempFiles.clear();
        tempFiles.add(new TempFiles(cxt.getString(R.string.fn_006), "video", true));
    }

    public List<TempFiles> getTempFiles() {
        return tempFiles;
    }

    public void clearCache() {
        this.progress.setProgressVisible(true);
        // Cutoff is creation time minus the selected period, so a period of 604800000 ms places it
        // seven days before this object was built.
        FileIntentService.startCleanupService(context, "INSTAGRAM", "clear", getTempFiles(),
                instagramDir + "/cache/", startTime.getTime() - progress.getSelectedTime());
    }

    public void cancel() {
        this.progress.showConfirmDialog();
    }

    public void showCache() {
        this.progress.setProgressVisible(true);
        FileIntentService.startCleanupService(context, "INSTAGRAM", "show", getTempFiles(),
                instagramDir + "/cache/", startTime.getTime() - progress.getSelectedTime());
    }
}
