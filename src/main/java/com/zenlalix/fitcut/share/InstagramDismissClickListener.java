/*
 * Dismisses the fragment's progress dialog when the dialog's cancel button is tapped, reaching the
 * dialog through the task that built it.
 */
package com.zenlalix.fitcut.share;

import android.view.View;

class InstagramDismissClickListener implements View.OnClickListener {
    final InstagramShowDialogTask task;

    InstagramDismissClickListener(InstagramShowDialogTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        task.fragment.dialog.dismiss();
    }
}
