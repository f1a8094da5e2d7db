/*
 * Dismisses the Line fragment's progress dialog when its cancel button is tapped, reaching the
 * dialog through the creating task.
 */
package com.zenlalix.fitcut.share;

import android.view.View;

class LineDismissClickListener implements View.OnClickListener {
    final LineShowDialogTask task;

    LineDismissClickListener(LineShowDialogTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        task.fragment.dialog.dismiss();
    }
}
