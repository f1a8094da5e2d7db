/*
 * Connects the fragment_twitter views to a TwitterCache view model and a spinner ArrayAdapter.
 * Setters and the observed status text OR bits into dirtyFlags (1 text changed, 2 adapter set, 4
 * view model set, 8 full invalidate) and request a rebind. executeBindings takes and clears the
 * bits under the lock, then updates only the views whose masks they hit. Button and fab clicks
 * pass through generated listeners with ids 1 and 2 to showCache and cancel on the view model
 * current at click time.
 */
package com.zenlalix.fitcut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlalix.fitcut.R;
import com.zenlalix.fitcut.cache.TwitterCache;

public class FragmentTwitterBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
	private static final IncludedLayouts includedLayouts = null;
	private static final SparseIntArray viewIdMap = new SparseIntArray();
	public final LinearLayout adView;
	public final AppCompatButton button;
	public final FloatingActionButton fab;
	public final RecyclerView recyclerView;
	public final AppCompatSpinner spinner;
	private long dirtyFlags = -1L;
	private final RelativeLayout container;
	private final TextView textView;
	private final View.OnClickListener callbackTwo;
	private final View.OnClickListener callbackOne;
	private ArrayAdapter spinnerAdapter;
	private TwitterCache viewModel;

	static {
		viewIdMap.put(R.id.adView, 5);
		viewIdMap.put(R.id.recyclerView, 6);
	}

	public FragmentTwitterBinding(DataBindingComponent component, View view) {
		// 1 is the number of observed field slots; slot 0 holds the view model's statusText.
		super(component, view, 1);
		// Seven slots: 0 to 4 are tagged views whose tags are cleared below, and 5 and 6 come from
		// viewIdMap and keep their tags.
		Object[] bindings = mapBindings(component, view, 7, includedLayouts, viewIdMap);
		this.adView = (LinearLayout) bindings[5];
		this.button = (AppCompatButton) bindings[2];
		this.button.setTag(null);
		this.fab = (FloatingActionButton) bindings[4];
		this.fab.setTag(null);
		this.container = (RelativeLayout) bindings[0];
		this.container.setTag(null);
		this.textView = (TextView) bindings[3];
		this.textView.setTag(null);
		this.recyclerView = (RecyclerView) bindings[6];
		this.spinner = (AppCompatSpinner) bindings[1];
		this.spinner.setTag(null);
		setRootTag(view);
		this.callbackTwo = new android.databinding.generated.callback.OnClickListener(this, 2);
		this.callbackOne = new android.databinding.generated.callback.OnClickListener(this, 1);
		// invalidateAll overwrites the initial -1 with 8; 8 lies in both masks 13 and 10, so the
		// first pass sets every view.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs; since 8 hits every mask, discarding other pending bits
			// loses nothing.
			dirtyFlags = 8L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0L;
		}
	}

	public void setSpinnerAdapter(ArrayAdapter spinnerAdapter) {
		this.spinnerAdapter = spinnerAdapter;
		synchronized (this) {
			// Bit 2 falls only in mask 10, so only the spinner adapter is reapplied.
			dirtyFlags |= 2L;
		}
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	public void setViewModel(TwitterCache viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			// Bit 4 falls only in mask 13, so the text and its observer move to the new model; the
			// click listeners need no reset because they read viewModel at click time.
			dirtyFlags |= 4L;
		}
		notifyPropertyChanged(7);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		switch (variableId) {
		case 4:
			setSpinnerAdapter((ArrayAdapter) variable);
			return true;
		case 7:
			setViewModel((TwitterCache) variable);
			return true;
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		boolean returnValue = true;
		switch (localFieldId) {
		case 0:
			returnValue = this.onViewModelTextChanged((ObservableField) object, fieldId);
			break;
		default:
			returnValue = false;
		}
		return returnValue;
	}

	private boolean onViewModelTextChanged(ObservableField<String> wrapped, int fieldId) {
		boolean returnValue = true;
		// Only fieldId 0 marks the text dirty; any other id is reported as not handled.
		switch (fieldId) {
		case 0:
			synchronized (this) {
				dirtyFlags |= 1L;
			}
			break;
		default:
			returnValue = false;
		}
		return returnValue;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		ObservableField<String> textObservable = null;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			// Snapshot and clear under the lock, so a change that arrives during this pass sets
			// fresh bits for a later pass instead of being wiped.
			this.dirtyFlags = 0L;
		}
		ArrayAdapter spinnerAdapter = this.spinnerAdapter;
		TwitterCache viewModel = this.viewModel;
		String textGet = null;
		// Example: after only a text change the flags are 1; 1 & 13 = 1 refreshes the text, 1 & 10
		// = 0 leaves the spinner and 1 & 8 = 0 leaves the listeners.
		if ((dirtyFlags & 13L) != 0L) {
			if (viewModel != null) {
				textObservable = viewModel.statusText;
			}
			// Points the slot-0 observer at the current statusText, or at nothing when it is null,
			// so a replaced model's text stops triggering rebinds.
			updateRegistration(0, textObservable);
			if (textObservable != null) {
				textGet = textObservable.get();
			}
		}
		if ((dirtyFlags & 8L) != 0L) {
			this.button.setOnClickListener(this.callbackOne);
			this.fab.setOnClickListener(this.callbackTwo);
		}
		if ((dirtyFlags & 13L) != 0L) {
			// textGet stays null when the view model or its statusText is null.
			android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, textGet);
		}
		if ((dirtyFlags & 10L) != 0L) {
			this.spinner.setAdapter(spinnerAdapter);
		}
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
		switch (sourceId) {
		case 1: {
			TwitterCache viewModel = this.viewModel;
			boolean viewModelJavaLangObjectNotNull = (viewModel != null);
			// Clicks that arrive before a view model is set do nothing.
			if (viewModelJavaLangObjectNotNull) {
				viewModel.showCache();
			}
			break;
		}
		case 2: {
			TwitterCache viewModel = this.viewModel;
			boolean viewModelJavaLangObjectNotNull = (viewModel != null);
			if (viewModelJavaLangObjectNotNull) {
				viewModel.cancel();
			}
			break;
		}
		}
	}

	public static FragmentTwitterBinding bind(View view, DataBindingComponent component)
	{
		// Any other tag, including a missing one, throws.
		if ("layout/fragment_twitter_0".equals(view.getTag())) {
			return new FragmentTwitterBinding(component, view);
		}
		throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	}
}
