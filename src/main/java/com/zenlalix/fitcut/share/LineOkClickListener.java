/*
 * Clears the Line presenter's cache when the confirm dialog's OK button is pressed.
 */
package com.zenlalix.fitcut.share;

import android.content.DialogInterface;

class LineOkClickListener implements DialogInterface.OnClickListener {
    final LineFragment fragment;

    LineOkClickListener(LineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.presenter.clearCache();
    }
}
