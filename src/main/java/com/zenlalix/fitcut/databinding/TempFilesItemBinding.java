/*
 * Keeps one list row, a check box and a size label, in step with a TempFiles item. Setters and
 * property-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, and writes only the properties whose bits are
 * set. Clicks on the check box come back through _internalCallbackOnClick and go to the item's
 * OnClick. The constructor ends with invalidateAll so that the first pass also attaches the click
 * listener, which no other bit triggers.
 */
package com.zenlalix.fitcut.databinding;

import android.view.View;

import com.zenlalix.fitcut.BR;
import com.zenlalix.fitcut.model.TempFiles;

public class TempFilesItemBinding extends android.databinding.ViewDataBinding
    implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray viewIdMap = null;
    // views
    private final android.widget.LinearLayout container;
    private final android.widget.CheckBox checkBox;
    private final android.widget.TextView sizeView;
    // variables
    private TempFiles mTempFiles;
    // listeners
    private final View.OnClickListener mCallback1;

    /**
     * The bits mean: 0x1 item replaced, 0x2 title, 0x4 checked, 0x8 fsize, and 0x10 full refresh
     * from invalidateAll. The field starts with every bit set, but the constructor's invalidateAll
     * replaces that with 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A change that arrives while binding
        // runs then sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean tempFilesChecked = false;
        java.lang.String tempFilesTitle = null;
        final TempFiles tempFiles = mTempFiles;
        java.lang.String tempFilesFsize = null;

        // 0x1f is the union of all five bits, so no getter runs when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x15 = 0x10 | 0x4 | 0x1. For example, a title-only change (0x2) skips this read
                // and leaves the check state alone.
                if ((dirtyFlags & 0x15L) != 0) {

                        // With no item bound, the defaults (false, null, null) are what get
                        // written to the views.
                        if (tempFiles != null) {
                            // read tempFiles.checked
                            tempFilesChecked = tempFiles.getChecked();
                        }
                }
                if ((dirtyFlags & 0x13L) != 0) {

                        if (tempFiles != null) {
                            // read tempFiles.title
                            tempFilesTitle = tempFiles.getTitle();
                        }
                }
                if ((dirtyFlags & 0x19L) != 0) {

                        if (tempFiles != null) {
                            // read tempFiles.fsize
                            tempFilesFsize = tempFiles.getFsize();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {

            // The title is shown as the check box's own text; the row has no separate title view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, tempFilesTitle);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, tempFilesChecked);
        }
        // The listener is attached only on a full refresh, and it is always the same mCallback1
        // object.
        if ((dirtyFlags & 0x10L) != 0) {

            this.checkBox.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.sizeView, tempFilesFsize);
        }
    }

    /**
     * Accepts only a root view tagged for tempfiles_item; any other tag throws.
     */
    public static TempFilesItemBinding bind(final View view, final android.databinding.DataBindingComponent bindingComponent) {
        // The tag is a string ending in "_0" if it's a layout
        if (!"layout/tempfiles_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new TempFilesItemBinding(bindingComponent, view);
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x10 alone already matches every mask in
                // executeBindings.
                mDirtyFlags = 0x10L;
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
        switch(variableId) {
            case 5 :
                setTempFiles((TempFiles) variable);
                return true;
        }
        return false;
    }

    /**
     * Registers the item in observer slot 0, so its property notifications reach onFieldChange
     * with localFieldId 0.
     */
    public void setTempFiles(TempFiles TempFiles) {
        updateRegistration(0, TempFiles);
        this.mTempFiles = TempFiles;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTempFiles((TempFiles) object, fieldId);
        }
        return false;
    }
    /**
     * Turns the item's property ids into dirty bits: 1 is checked, 3 is fsize, 6 is title. BR._all
     * is treated as a whole new item. Returning true makes the base class schedule a rebind; an
     * unknown id returns false and causes none.
     */
    private boolean onChangeTempFiles(TempFiles TempFiles, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 1: {
                // checked
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 3: {
                // fsize
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 6: {
                // title
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }


    /**
     * sourceId is not checked, because this binding creates only one click callback (id 1).
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // tempFiles.OnClick()
        // tempFiles
        final TempFiles tempFiles = mTempFiles;
        // tempFiles != null
        boolean tempFilesJavaLangObjectNull = (tempFiles) != (null);
        // A tap while no item is bound does nothing.
        if (tempFilesJavaLangObjectNull) {


            tempFiles.OnClick();
        }
    }

    public TempFilesItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // There are three bound slots: 0 is container, 1 is checkBox, 2 is sizeView. Because
        // viewIdMap is null, no view is found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, viewIdMap);
        this.checkBox = (android.widget.CheckBox) bindings[1];
        this.checkBox.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.sizeView = (android.widget.TextView) bindings[2];
        this.sizeView.setTag(null);
        // Stores this binding on the root view, so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Queues the first pass with bit 0x10, so every view and the click listener get set.
        invalidateAll();
    }
}
