/*
 * Closes the progress dialog when its cancel button is tapped, reaching the fragment through the
 * TwitterProgressRunnable that registered this listener.
 */
package com.zenlalix.fitcut.share;

import android.view.View;

class TwitterDialogCancelListener implements View.OnClickListener {
    final TwitterProgressRunnable progress;

    TwitterDialogCancelListener(TwitterProgressRunnable progress) {
        super();
        this.progress = progress;
    }

    @Override
    public void onClick(View view) {
        progress.fragment.progressDialog.dismiss();
    }
}
