/*
 * Applies one progress message on the handler's thread. It sets both the presenter's statusText
 * and the dialog's txtMsg, then shows either the cancel button or the progress bar. It does
 * nothing until a dialog has been created.
 */
package com.zenlalix.fitcut.share;

import android.view.View;
import android.widget.TextView;

import com.zenlalix.fitcut.R;

class InstagramUpdateProgressTask implements Runnable {
    final InstagramFragment fragment;
    final String message;
    final int visibility;

    InstagramUpdateProgressTask(InstagramFragment fragment, String message, int visibility) {
        this.fragment = fragment;
        this.message = message;
        this.visibility = visibility;
    }

    @Override
    public void run() {
        if (fragment.dialog != null){
            fragment.presenter.statusText.set(message);
            assert fragment.dialog.findViewById(R.id.txtMsg) != null;
            ((TextView)fragment.dialog.findViewById(R.id.txtMsg)).setText(message);
            // The cancel button takes the given visibility, and the bar takes the opposite one.
            // For example, INVISIBLE hides cancel and shows the bar; VISIBLE or GONE makes the bar
            // INVISIBLE.
            fragment.dialog.findViewById(R.id.btnCancel).setVisibility(visibility);
            fragment.dialog.findViewById(R.id.progressBar).setVisibility(visibility == View.INVISIBLE ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
