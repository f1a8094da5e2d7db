/*
 * Sends a single cache subfolder of another app's data directory to the cleanup service, with a
 * cutoff of creation time minus the fragment's cycle duration. Calls must come after the
 * constructor, since it sets the context and fills the static list that clearCache and showCache
 * pass along. Results arrive as events tagged "YOUTUBE".
 */
package com.zenlalix.fitcut.cache;

import android.content.Context;
import android.databinding.ObservableField;

import com.zenlalix.fitcut.R;
import com.zenlalix.fitcut.model.TempFiles;
import com.zenlalix.fitcut.service.FileIntentService;
import com.zenlalix.fitcut.share.YoutubeShareFragment;

import java.util.ArrayList;
import java.util.List;

public class YouTubeCache extends CacheSource {

    private static final String youTubeDir = externalRoot + "/Android/data/com.google.android.youtube";

    private static final List<TempFiles> tempFiles = new ArrayList<>();

    public final ObservableField<String> statusText = new ObservableField<>();

    private final YoutubeShareFragment progress;

    public YouTubeCache(Context cxt, YoutubeShareFragment cacheProgress) {
        super();
        this.context = cxt;
        this.progress = cacheProgress;
        // Because the list is static, creating this helper replaces whatever entries were there
        // with the one entry below.
        tempFiles.clear();
        tempFiles.add(new TempFiles(cxt.getString(R.string.fn_006), "exo", true));
    }

    public List<TempFiles> getTempFiles() {
        return tempFiles;
    }

    public void clearCache() {
        progress.setProgressVisible(true);
        FileIntentService.startCleanupService(context, "YOUTUBE", "clear", getTempFiles(),
                youTubeDir + "/cache/", startTime.getTime() - progress.getCycleDuration());
    }

    public void cancel() {
        progress.showConfirmDialog();
    }

    public void showCache() {
        progress.setProgressVisible(true);
        FileIntentService.startCleanupService(context, "YOUTUBE", "show",getTempFiles(),
                youTubeDir + "/cache/",startTime.getTime() - progress.getCycleDuration());
    }
}
