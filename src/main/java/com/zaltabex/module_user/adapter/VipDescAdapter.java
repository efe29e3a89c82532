/*
 * Shows a list of strings in a RecyclerView, one VipDescItemLayout2 row each, with the row's title
 * set from the string at that position.
 */
package com.zaltabex.module_user.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltabex.module_user.databinding.VipDescItemLayout2Binding;

import java.util.List;

/**
 * The VIP benefit lines, one text row each.
 */
public class VipDescAdapter extends RecyclerView.Adapter<VipDescAdapter.ViewHolder> {

    /**
     * The caller's list is kept as given; changing it later needs a notify call for the rows to
     * follow.
     */
    private final List<String> data;

    public VipDescAdapter(List<String> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attach false because RecyclerView adds the row itself.
        return new ViewHolder(VipDescItemLayout2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.tvTitle.setText(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final VipDescItemLayout2Binding binding;

        public ViewHolder(@NonNull VipDescItemLayout2Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
