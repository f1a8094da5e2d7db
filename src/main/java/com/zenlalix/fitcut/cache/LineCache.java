/*
 * Lists five storage subfolders of another app's data directory for the cleanup service, each
 * checked by default, and turns the fragment's selected period into an age cutoff. Both clearCache
 * and showCache turn on the fragment's progress view before starting the service under the "LINE"
 * event, so results come back as events with that tag. cancel only asks the fragment for its
 * confirm dialog.
 */
package com.zenlalix.fitcut.cache;

import android.content.Context;
import android.databinding.ObservableField;

import com.zenlalix.fitcut.R;
import com.zenlalix.fitcut.model.TempFiles;
import com.zenlalix.fitcut.service.FileIntentService;
import com.zenlalix.fitcut.share.LineFragment;

import java.util.ArrayList;
import java.util.List;

public class LineCache extends CacheSource {

    private static final String lineDir = externalRoot + "/Android/data/jp.naver.line.android";

    private static final List<TempFiles> tempFiles = new ArrayList<>();

    public final ObservableField<String> statusText = new ObservableField<>();

    private final LineFragment progress;

    public LineCache(Context cxt, LineFragment cacheProgress) {
        super();
        this.context = cxt;
        this.progress = cacheProgress;
        // Clearing first keeps the static list at five entries however many instances are built.
        // The order set here is the index order that the size report writes back by.
        tempFiles.clear();
        tempFiles.add(new TempFiles(cxt.getString(R.string.fn_001), "gallerydefault", true));
        tempFiles.add(new TempFiles(cxt.getString(R.string.fn_003), "gallerybig", true));
        tempFiles.add(new TempFiles(cxt.getString(R.string.fn_002), "mo", true));
        tempFiles.add(new TempFiles(cxt.getString(R.string.fn_004), "toyboximg", true));
        tempFiles.add(new TempFiles(cxt.getString(R.string.fn_005), "temp", true));
    }

    public List<TempFiles> getTempFiles() {
        return tempFiles;
    }

    public void clearCache() {
        this.progress.setProgressVisible(true);
        // The folder path is the /storage/ base plus each entry's folder name.
        FileIntentService.startCleanupService(context, "LINE", "clear", getTempFiles(),
                lineDir + "/storage/", startTime.getTime() - progress.getSelectedTime());
    }

    public void cancel() {
        this.progress.showConfirmDialog();
    }

    public void showCache() {
        this.progress.setProgressVisible(true);
        FileIntentService.startCleanupService(context, "LINE", "show", getTempFiles(),
                lineDir + "/storage/", startTime.getTime() - progress.getSelectedTime());
    }
}
