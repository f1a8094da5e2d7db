/*
 * Runs the OK button of the confirmation dialog from YoutubeShareFragment.showConfirmDialog by
 * asking the fragment's presenter to clear its cache.
 */
package com.zenlalix.fitcut.share;

import android.content.DialogInterface;

class YoutubeConfirmListener implements DialogInterface.OnClickListener {
    final YoutubeShareFragment fragment;

    YoutubeConfirmListener(YoutubeShareFragment fragment) {
        super();
        this.fragment = fragment;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        fragment.presenter.clearCache();
    }
}
