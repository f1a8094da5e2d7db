package com.zenlalix.fitcut.share;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final ShowDialogTask task;

    DismissClickListener(ShowDialogTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        // Dismisses whichever dialog the fragment holds at click time. The reference stays set
        // after dismissal.
        task.fragment.dialog.dismiss();
    }
}
