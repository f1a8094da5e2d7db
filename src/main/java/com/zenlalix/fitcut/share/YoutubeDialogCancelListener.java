/*
 * Closes the progress dialog when its cancel button is tapped, reaching the fragment through the
 * YoutubeProgressRunnable that registered this listener.
 */
package com.zenlalix.fitcut.share;

import android.view.View;

class YoutubeDialogCancelListener implements View.OnClickListener {
    final YoutubeProgressRunnable progress;

    YoutubeDialogCancelListener(YoutubeProgressRunnable progress) {
        super();
        this.progress = progress;
    }

    @Override
    public void onClick(View view) {
        progress.fragment.progressDialog.dismiss();
    }
}
