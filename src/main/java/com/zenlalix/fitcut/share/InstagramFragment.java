/*
 * Builds the Instagram screen around an InstagramCache presenter: a spinner of Cycle choices, a
 * list of temp files, and a banner ad. While resumed, the fragment takes EventMessage events from
 * the default EventBus and keeps only those whose event is "INSTAGRAM". Those events, and requests
 * to show or hide the progress dialog, are posted to a Handler. The helper task and listener
 * classes in this package read and write the package-private dialog and presenter fields.
 */
package com.zenlalix.fitcut.share;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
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
import com.zenlalix.fitcut.cache.InstagramCache;
import com.zenlalix.fitcut.databinding.FragmentInstagramBinding;
import com.zenlalix.fitcut.dialog.AppDialog;
import com.zenlalix.fitcut.model.Cycle;
import com.zenlalix.fitcut.service.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 인스타그램
 * Instagram
 */

public class InstagramFragment extends Fragment {
    /**
     * A single shared instance is created lazily. getInstance is synchronized, so concurrent
     * callers get the same object.
     */
    private static InstagramFragment instance;

    private View rootView;
    /**
     * Null until a show task first runs. After that it holds the most recently created progress
     * dialog.
     */
    AppDialog dialog;
    /**
     * Bound to the looper of the thread that constructs the fragment; every posted task runs
     * there.
     */
    private final Handler handler = new Handler();
    InstagramCache presenter;

    public InstagramFragment() {}

    public static synchronized InstagramFragment getInstance() {
        if (instance == null){
            instance = new InstagramFragment();
        }
        return instance;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        com.orhanobut.logger.a.a("onCreateView");
        // A new presenter is built each time the view is created, replacing the previous one.
        presenter = new InstagramCache(getContext(), this);
        Cycle[] cycles = presenter.buildCycles();
        // Each Cycle appears in text1 through its toString().
        ArrayAdapter<Cycle> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, android.R.id.text1, cycles);
        FragmentInstagramBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_instagram, container, false);
        binding.setSpinnerAdapter(adapter);
        binding.setViewModel(presenter);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The list adapter gets the presenter's temp file list. No reference is kept here, so
        // events do not refresh the list.
        TempFilesAdapter tempFilesAdapter = new TempFilesAdapter(getContext(), presenter.getTempFiles());
        binding.recyclerView.setAdapter(tempFilesAdapter);
        rootView = binding.getRoot();
        AdView adView = new AdView(getContext());
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");
        AdRequest request = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        adView.loadAd(request);
        // The inflated layout must contain a LinearLayout with id adView; the banner is added to
        // it.
        LinearLayout layout = (LinearLayout)rootView.findViewById(R.id.adView);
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
        // Registering here and unregistering in onPause keeps registrations paired, and events are
        // delivered only while the fragment is resumed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EventMessage message){
        // getEvent() must be non-null. Messages for other targets are ignored.
        if (message.getEvent().equals("INSTAGRAM")) {
            showProgressMessage(message.getMessage(), message.getLevel());
        }
    }

    /**
     * Needs onCreateView to have run and the spTime spinner to have a selection. It returns that
     * Cycle's duration.
     */
    public long getSelectedTime(){
        AppCompatSpinner spinner = (AppCompatSpinner) rootView.findViewById(R.id.spTime);
        Cycle cycle = (Cycle) spinner.getSelectedItem();
        return cycle.getDuration();
    }

    public void showConfirmDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.dlg_005);
        builder.setNegativeButton(R.string.btnCancel, null);
        // Only the OK button clears the cache; cancel just closes the dialog.
        builder.setPositiveButton(R.string.btnOK, new InstagramOkClickListener(this));
        builder.show();
    }

    public void setProgressVisible(boolean visible) {
        // Posting keeps dialog creation on the handler's thread, whichever thread calls this.
        handler.post(new InstagramShowDialogTask(this, visible));
    }

    /**
     * level is used as a View visibility value; see InstagramUpdateProgressTask.
     */
    public void showProgressMessage(String message, int level) {
        // The handler runs posts in order, so an update posted after a show request runs once that
        // dialog exists.
        handler.post(new InstagramUpdateProgressTask(this, message, level));
    }

}
