/*
 * RecyclerView adapter that shows a list of strings, one pop_up_window_item row per entry, and
 * reports row taps by position to an optional listener. onCreateViewHolder inflates each row and
 * finds tv_item once. onBindViewHolder sets the text and attaches a click handler that calls
 * notifyItemClicked.
 */
package com.dravonix.hoslam.base.old;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravonix.hoslam.base.R;

import java.util.List;

public class PopItemAdapter extends RecyclerView.Adapter<PopItemAdapter.PopItemViewHolder> {

    /**
     * While this is null, getItemCount returns 0, so no row is created or bound.
     */
    private List<String> items;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    private OnItemClickListener itemClickListener;

    private void notifyItemClicked(int position, View view) {
        // Taps are dropped when no listener is set, and the tapped view is not passed on.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull PopItemViewHolder holder, int position) {
        PopItemViewHolder.getTextView(holder).setText(items.get(position));
        // The handler keeps the position from this bind, so a row that moves without being rebound
        // reports its old index.
        holder.itemView.setOnClickListener((v) -> notifyItemClicked(position, v));
    }

    @NonNull
    @Override
    public PopItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pop_up_window_item, parent, false);
        return new PopItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    class PopItemViewHolder extends RecyclerView.ViewHolder {


        private TextView textView;

        PopItemViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_item);

        }

        /**
         * Static accessor that returns the TextView cached by the constructor, so binding does not
         * repeat findViewById.
         */
        static TextView getTextView(PopItemViewHolder holder) {
            return holder.textView;
        }
    }
}
