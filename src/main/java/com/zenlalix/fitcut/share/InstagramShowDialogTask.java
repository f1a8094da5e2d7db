/*
 * Shows or hides the Instagram fragment's progress dialog, run as a Handler post. Showing creates
 * a new AppDialog each time and stores it in fragment.dialog. It then wires the cancel button to
 * dismiss it and adds a medium-rectangle ad into the dialog's adView container.
 */
package com.zenlalix.fitcut.share;

import android.view.Window;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zenlalix.fitcut.R;
import com.zenlalix.fitcut.dialog.AppDialog;

class InstagramShowDialogTask implements Runnable {
    final InstagramFragment fragment;
    final boolean show;

    InstagramShowDialogTask(InstagramFragment fragment, boolean show) {
        this.fragment = fragment;
        this.show = show;
    }

    @Override
    public void run() {
        if (show){
            fragment.dialog = new AppDialog(fragment.getContext());
            // requestWindowFeature has to come before setContentView, or the platform rejects it.
            fragment.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back presses and outside taps do not close the dialog. Only the cancel button or a
            // hide request does.
            fragment.dialog.setCancelable(false);
            fragment.dialog.setContentView(R.layout.dialog_base);
            fragment.dialog.findViewById(R.id.btnCancel).setOnClickListener(new InstagramDismissClickListener(this));

            fragment.dialog.show();
            AdView adView = new AdView(fragment.getContext());
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            adView.setAdUnitId("YOUR_AD_UNIT_ID");
            AdRequest request = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
            adView.loadAd(request);
            // dialog_base must provide a LinearLayout with id adView.
            LinearLayout layout = (LinearLayout)fragment.dialog.findViewById(R.id.adView);
            layout.addView(adView);
        } else {
            // A hide needs an earlier show; fragment.dialog is null before one has run.
            fragment.dialog.dismiss();
        }

    }
}
