/*
 * Shows or hides the fragment's progress dialog on the handler's thread. Showing builds a fresh
 * dialog with no title, a cancel button and a medium rectangle ad, and hiding dismisses the
 * current one.
 */
package com.zenlalix.fitcut.share;

import android.view.Window;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zenlalix.fitcut.R;
import com.zenlalix.fitcut.dialog.AppDialog;

class YoutubeProgressRunnable implements Runnable {
    final YoutubeShareFragment fragment;
    final boolean show;

    YoutubeProgressRunnable(YoutubeShareFragment fragment, boolean show) {
        super();
        this.fragment = fragment;
        this.show = show;
    }

    @Override
    public void run() {
        if (show) {
            // Each show replaces the field, so later messages, hides and cancel taps act on this
            // newest dialog.
            fragment.progressDialog = new AppDialog(fragment.getContext());
            // This must come before setContentView, because Android refuses window features
            // requested after content has been added.
            fragment.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back presses and outside taps cannot close it; only the cancel button or a hide
            // request can.
            fragment.progressDialog.setCancelable(false);
            fragment.progressDialog.setContentView(R.layout.dialog_base);
            fragment.progressDialog.findViewById(R.id.btnCancel).setOnClickListener(new YoutubeDialogCancelListener(this));
            fragment.progressDialog.show();

            AdView adView = new AdView(fragment.getContext());
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            adView.loadAd(new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build());

            LinearLayout layout = (LinearLayout) fragment.progressDialog.findViewById(R.id.adView);
            layout.addView(adView);
        } else {
            // Precondition: an earlier show must already have set progressDialog.
            fragment.progressDialog.dismiss();
        }
    }
}
