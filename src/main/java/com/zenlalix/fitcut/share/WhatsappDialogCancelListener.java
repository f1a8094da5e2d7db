/*
 * Closes the progress dialog when its cancel button is tapped, reaching the fragment through the
 * WhatsappProgressRunnable that registered this listener.
 */
package com.zenlalix.fitcut.share;

import android.view.View;

class WhatsappDialogCancelListener implements View.OnClickListener {
    final WhatsappProgressRunnable progress;

    WhatsappDialogCancelListener(WhatsappProgressRunnable progress) {
        super();
        this.progress = progress;
    }

    @Override
    public void onClick(View view) {
        progress.fragment.progressDialog.dismiss();
    }
}
