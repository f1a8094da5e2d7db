/*
 * Keeps the YouTube screen's views in step with two variables, an ArrayAdapter and a YouTubeCache
 * presenter. Only the presenter's statusText field is observed. Setting either variable, or a
 * set() on that field, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then
 * applies only the affected views. The bits are 0x1 for statusText content, 0x2 for the adapter,
 * 0x4 for the presenter and 0x8 for a full refresh. Button and fab taps both arrive in
 * _internalCallbackOnClick and are told apart by source id; they do nothing while no presenter is
 * set.
 */
package com.zenlalix.fitcut.databinding;

import android.view.View;
import android.widget.ArrayAdapter;

import com.zenlalix.fitcut.BR;
import com.zenlalix.fitcut.R;
import com.zenlalix.fitcut.cache.YouTubeCache;

/**
 * Binds fragment_youtube: status text from presenter.statusText, the spinner adapter, and click
 * handlers on button and fab.
 */
public class YoutubeBinding extends android.databinding.ViewDataBinding
    implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * adView and recyclerView are found by id into slots 5 and 6. They are exposed as fields but
     * never bound to data.
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.adView, 5);
        viewIdMap.put(R.id.recyclerView, 6);
    }
    // views
    private final android.widget.RelativeLayout container;
    private final android.widget.TextView textView;
    public final android.support.design.widget.FloatingActionButton fab;
    public final android.support.v7.widget.AppCompatSpinner spinner;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.LinearLayout adView;
    public final android.support.v7.widget.AppCompatButton button;
    // variables
    private ArrayAdapter mAdapter;
    private YouTubeCache mPresenter;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    /**
     * Starts with every bit set; the constructor's invalidateAll then reduces it to 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so changes made during this pass schedule a
        // new one instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ArrayAdapter adapter = mAdapter;
        final YouTubeCache presenter = mPresenter;
        java.lang.String presenterStatusTextGet = null;
        android.databinding.ObservableField<java.lang.String> presenterStatusText = null;

        // 0xd = 0x8 | 0x4 | 0x1, so statusText is re-read on a full refresh, a new presenter, or a
        // set() on the field. An adapter-only change (0x2) skips it.
        if ((dirtyFlags & 0xdL) != 0) {



                if (presenter != null) {
                    // read presenter.statusText
                    presenterStatusText = presenter.statusText;
                }
                // This is called even with null. Swapping or clearing the presenter therefore
                // moves observer slot 0 off the old field.
                updateRegistration(0, presenterStatusText);


                // A presenter without a statusText field leaves the text null.
                if (presenterStatusText != null) {
                    // read presenter.statusText.get()
                    presenterStatusTextGet = presenterStatusText.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // The click listeners are attached only on a full refresh (0x8).
            this.button.setOnClickListener(mCallback1);
            this.fab.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, presenterStatusTextGet);
        }
        // 0xa = 0x8 | 0x2, so the spinner is reset only on a full refresh or a new adapter.
        if ((dirtyFlags & 0xaL) != 0) {

            this.spinner.setAdapter(adapter);
        }
    }

    /**
     * Accepts only a root view tagged for fragment_youtube; any other tag throws.
     */
    public static YoutubeBinding bind(final View view, final android.databinding.DataBindingComponent bindingComponent) {
        // The tag is a string ending in "_0" if it's a layout
        if (!"layout/fragment_youtube_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new YoutubeBinding(bindingComponent, view);
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough, because 0x8 satisfies every mask in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 4 is the adapter and 7 is the presenter; any other id returns false.
        switch(variableId) {
            case 4 :
                setAdapter((ArrayAdapter) variable);
                return true;
            case 7 :
                setPresenter((YouTubeCache) variable);
                return true;
        }
        return false;
    }

    /**
     * The adapter object is not observed. Changes to its contents do not rebind; only passing in a
     * new adapter does.
     */
    public void setAdapter(ArrayAdapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * The presenter itself is not observed. Its statusText gets registered on the next
     * executeBindings.
     */
    public void setPresenter(YouTubeCache presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenterStatusText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all is handled, which is the id an ObservableField reports on set(). Each set()
     * therefore marks bit 0x1.
     */
    private boolean onChangePresenterStatusText(android.databinding.ObservableField<java.lang.String> presenterStatusText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean presenterNotNull;
        // Source 1 is the button and source 2 is the fab, matching mCallback1 and mCallback2 as
        // wired in executeBindings.
        switch(sourceId) {
        case 2: {
            // presenter
            final YouTubeCache presenter = mPresenter;
            presenterNotNull = (presenter) != (null);
            if (presenterNotNull) {



                presenter.cancel();
            }
            break;
        }
        case 1: {
            // presenter
            final YouTubeCache presenter = mPresenter;
            presenterNotNull = (presenter) != (null);
            if (presenterNotNull) {



                presenter.showCache();
            }
            break;
        }
        }
    }

    public YoutubeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Seven slots: 0–4 are found by tag and 5–6 through viewIdMap.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, viewIdMap);
        this.fab = (android.support.design.widget.FloatingActionButton) bindings[4];
        this.fab.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.adView = (android.widget.LinearLayout) bindings[5];
        this.spinner = (android.support.v7.widget.AppCompatSpinner) bindings[1];
        this.spinner.setTag(null);
        this.button = (android.support.v7.widget.AppCompatButton) bindings[2];
        this.button.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[6];
        this.textView = (android.widget.TextView) bindings[3];
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Queues the first pass with 0x8, so the text, the spinner and both click listeners are
        // set.
        invalidateAll();
    }
}
