/*
 * Clears the Instagram presenter's cache when the confirm dialog's OK button is pressed.
 */
package com.zenlalix.fitcut.share;

import android.content.DialogInterface;

class InstagramOkClickListener implements DialogInterface.OnClickListener {
    final InstagramFragment fragment;

    InstagramOkClickListener(InstagramFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.presenter.clearCache();
    }
}
