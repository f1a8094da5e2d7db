/*
 * Hands three cache subfolders of another app to the cleanup service as checked entries, with an
 * age cutoff derived from the fragment's cycle duration. clearCache deletes and showCache
 * measures. Each turns on progress first, and the service replies with events tagged "TWITTER".
 */
package com.zenlalix.fitcut.cache;

import android.content.Context;
import android.databinding.ObservableField;

import com.zenlalix.fitcut.R;
import com.zenlalix.fitcut.model.TempFiles;
import com.zenlalix.fitcut.service.FileIntentService;
import com.zenlalix.fitcut.share.TwitterShareFragment;

import java.util.ArrayList;
import java.util.List;

public class TwitterCache extends CacheSource {

    private static final String twitterDir = externalRoot + "/Android/data/com.twitter.android";

    private static final List<TempFiles> tempFiles = new ArrayList<>();

    public final ObservableField<String> statusText = new ObservableField<>();

    private final TwitterShareFragment progress;

    public TwitterCache(Context cxt, TwitterShareFragment cacheProgress) {
        super();
        this.context = cxt;
        this.progress = cacheProgress;
        // The static list is shared by all instances, so a new instance resets it to these three
        // entries.
        tempFiles.clear();
        tempFiles.add(new TempFiles(cxt.getString(R.string.fn_007), "photos", true));
        tempFiles.add(new TempFiles(cxt.getString(R.string.fn_006), "videos", true));
        tempFiles.add(new TempFiles(cxt.getString(R.string.fn_008), "image_cache", true));
    }

    public List<TempFiles> getTempFiles() {
        return tempFiles;
    }

    public void clearCache() {
        progress.setProgressVisible(true);
        // Cutoff is creation time minus getCycleDuration(). With a 0 duration the cutoff is the
        // moment this object was created.
        FileIntentService.startCleanupService(context, "TWITTER", "clear", getTempFiles(),
                twitterDir + "/cache/", startTime.getTime() - progress.getCycleDuration());
    }

    public void cancel() {
        progress.showConfirmDialog();
    }

    public void showCache() {
        progress.setProgressVisible(true);
        // Same arguments as clearCache, so a size report and a later clear on the same instance
        // use the same folders and cutoff, unless the fragment's duration changes in between.
        FileIntentService.startCleanupService(context, "TWITTER", "show",getTempFiles(),
                twitterDir + "/cache/", startTime.getTime() - progress.getCycleDuration());
    }
}
