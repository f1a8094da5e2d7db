/*
 * Row holder that keeps its owning TempFilesAdapter and the row's data binding.
 */
package com.zenlalix.fitcut.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenlalix.fitcut.databinding.TempFilesItemBinding;

public class TempFilesViewHolder extends RecyclerView.ViewHolder {
    final TempFilesAdapter adapter;
    /**
     * Null until setBinding is called; createHolder sets it right after construction.
     */
    TempFilesItemBinding binding;

    public TempFilesViewHolder(TempFilesAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }

    public void setBinding(TempFilesItemBinding binding) {
        this.binding = binding;
    }
}
