/*
 * RecyclerView adapter for a list of TempFiles rows. onCreateViewHolder inflates tempfiles_item
 * through data binding and stores the binding in a new holder. onBindViewHolder hands the list
 * entry at that position to the binding.
 */
package com.zenlalix.fitcut.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zenlalix.fitcut.R;
import com.zenlalix.fitcut.databinding.TempFilesItemBinding;
import com.zenlalix.fitcut.model.TempFiles;

import java.util.List;

public class TempFilesAdapter extends RecyclerView.Adapter<TempFilesViewHolder> {

    /**
     * Held by reference, so the caller's later changes to this list are read on the next bind or
     * count.
     */
    private List<TempFiles> files;

    public TempFilesAdapter(Context context, List<TempFiles> files) {
        this.files = files;
    }

    @Override
    public TempFilesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public TempFilesViewHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        final TempFilesItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.tempfiles_item, parent, false);
        final TempFilesViewHolder holder = new TempFilesViewHolder(this, binding.getRoot());
        // Must be set before any bind, since bindHolder reads holder.binding.
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(TempFilesViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(TempFilesViewHolder holder, int position) {
        final TempFiles tempFile = files.get(position);
        // 5 is the generated binding variable id that receives the item
        holder.binding.setVariable(5, tempFile);
        // Applies the new item at once, so a recycled row does not show the previous item until
        // the next frame.
        holder.binding.executePendingBindings();
    }


    @Override
    public int getItemCount() {
        return files.size();
    }
}
