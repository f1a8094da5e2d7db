/*
 * An AppCompat dialog built from a context, with nothing added to the base class.
 */
package com.zenlalix.fitcut.dialog;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;

public class AppDialog extends AppCompatDialog {

    public AppDialog(Context context) {
        super(context);
    }
}
