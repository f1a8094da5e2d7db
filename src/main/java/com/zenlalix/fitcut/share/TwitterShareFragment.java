/*
 * Hosts the share screen for one upload target, binding its layout to a TwitterCache presenter,
 * showing the presenter's cycle choices and temp files, and adding a banner ad. Progress and
 * status updates go through setProgressVisible and showMessage, which post runnables to a Handler
 * bound to the looper of the thread that created the fragment. Those runnables run in post order
 * and share the package-private progressDialog field, so a show must be posted before the messages
 * meant for it.
 */
package com.zenlalix.fitcut.share;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zenlalix.fitcut.R;
import com.zenlalix.fitcut.adapter.TempFilesAdapter;
import com.zenlalix.fitcut.cache.TwitterCache;
import com.zenlalix.fitcut.databinding.FragmentTwitterBinding;
import com.zenlalix.fitcut.dialog.AppDialog;
import com.zenlalix.fitcut.model.Cycle;
import com.zenlalix.fitcut.service.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment(Twitter用)<br>
 */

public class TwitterShareFragment extends Fragment {
    /**  handler */
    private final android.os.Handler handler = new android.os.Handler();

    private static TwitterShareFragment instance = null;

    /**
     * Lazily creates one shared fragment; every later call returns that same object, and
     * synchronized stops two first callers from each creating one.
     */
    public static synchronized TwitterShareFragment getInstance() {
        if (instance == null) {
            instance = new TwitterShareFragment();
        }
        return instance;
    }

    /**
     * Set in onCreateView, so it is null until the view exists; the runnables and listeners in
     * this package read it directly.
     */
    TwitterCache presenter;

    /** root View */
    private View rootView;

    /** メッセージダイアログ  */
    AppDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable
            ViewGroup container, @Nullable Bundle savedInstanceState) {
        com.orhanobut.logger.a.a("onCreateView");

        presenter = new TwitterCache(getContext(), this);

        Cycle[] cycles = presenter.buildCycles();
        ArrayAdapter<Cycle> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, android.R.id.text1, cycles);

        FragmentTwitterBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_twitter, container, false);
        binding.setSpinnerAdapter(adapter);
        binding.setViewModel(presenter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        TempFilesAdapter tempFilesAdapter = new TempFilesAdapter(getContext(), presenter.getTempFiles());
        binding.recyclerView.setAdapter(tempFilesAdapter);
        rootView = binding.getRoot();

        AdView adView = new AdView(getContext());
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // The emulator test device id asks for test ads when running on an emulator.
        adView.loadAd(new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build());

        // The cast requires the layout's adView container to be a LinearLayout; the banner is
        // added to it in code.
        LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.adView);
        layout.addView(adView);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        com.orhanobut.logger.a.a("onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed, so events posted while the fragment is paused never reach
        // it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBusのメッセージ受信
     * @param message イベントメッセージ
     */
    @Subscribe
    public void onEvent(EventMessage message) {
        // Other share fragments subscribe to EventMessage too, so the event name selects this
        // target. The level becomes the cancel button visibility, and showMessage posts it because
        // EventBus's default mode calls subscribers on the posting thread.
        if (message.getEvent().equals("TWITTER")) {
            showMessage(message.getMessage(), message.getLevel());
        }
    }

    /**
     * 選択中のサイクル値
     * @return サイクル値
     */
    public long getCycleDuration() {
        // Reads the spinner's current choice, one of the Cycle objects from buildCycles, so it may
        // only be called after onCreateView has set rootView.
        Cycle cycle = (Cycle) ((AppCompatSpinner)rootView.findViewById(R.id.spTime)).getSelectedItem();
        return cycle.getDuration();
    }

    public void showConfirmDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        dialog.setMessage(R.string.dlg_005);
        // A null listener lets Cancel simply close the dialog; only OK clears the cache.
        dialog.setNegativeButton(R.string.btnCancel, null);
        dialog.setPositiveButton(R.string.btnOK, new TwitterConfirmListener(this));
        dialog.show();
    }

    /**
     * プログレスダイアログを表示します。
     * @param visible 表示/非表示
     */
    public void setProgressVisible(boolean visible) {
        // Posting lets any thread call this and keeps it ordered after earlier posted shows and
        // messages.
        handler.post(new TwitterProgressRunnable(this, visible));
    }

    /**
     * メッセージ表示<br>
     * @param message メッセージ
     * @param visibility キャンセルボタンの可視性
     */
    public void showMessage(String message, int visibility) {
        handler.post(new TwitterMessageRunnable(this, message, visibility));
    }

}
