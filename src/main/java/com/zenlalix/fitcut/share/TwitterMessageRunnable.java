/*
 * Applies one status message on the fragment handler's thread, writing it to the presenter's
 * statusText and to the progress dialog's text, cancel button and progress bar.
 */
package com.zenlalix.fitcut.share;

import android.view.View;
import android.widget.TextView;

import com.zenlalix.fitcut.R;

class TwitterMessageRunnable implements Runnable {
    final TwitterShareFragment fragment;
    final String message;
    final int visibility;

    TwitterMessageRunnable(TwitterShareFragment fragment, String msg, int visibility) {
        super();
        this.fragment = fragment;
        this.message = msg;
        this.visibility = visibility;
    }

    @Override
    public void run() {
        // Skips messages posted before any dialog has been shown; after that the field keeps the
        // last dialog, even once it is dismissed.
        if (fragment.progressDialog == null) return;

        fragment.presenter.statusText.set(message);

        assert fragment.progressDialog.findViewById(R.id.txtMsg) != null;
        ((TextView) fragment.progressDialog.findViewById(R.id.txtMsg)).setText(message);
        // Example: View.VISIBLE shows the cancel button and hides the progress bar, and View.GONE
        // also hides the bar.
        fragment.progressDialog.findViewById(R.id.btnCancel).setVisibility(visibility);
        // キャンセルボタン非表示の間はプログレスバーを表示
        fragment.progressDialog.findViewById(R.id.progressBar).setVisibility(visibility == View.INVISIBLE ? View.VISIBLE : View.INVISIBLE);
    }
}
