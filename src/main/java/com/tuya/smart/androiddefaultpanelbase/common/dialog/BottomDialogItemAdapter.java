/*
 * Shows one text row per value in a list. The row at the fixed checked position is marked by
 * selected state and the theme colour, and a tap passes the row's current position and value to
 * the listener. The checked position is set at construction, so showing a different check needs a
 * new adapter.
 */
package com.tuya.smart.androiddefaultpanelbase.common.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.androiddefaultpanelbase.R;
import com.tuya.smart.androiddefaultpanelbase.common.utils.DefaultPanelThemeUtil;

import java.util.List;

/**
 * The rows of BottomDialog's list: the checked row is drawn in the theme colour; a tap hands the
 * row and its value to the listener.
 */
public class BottomDialogItemAdapter extends RecyclerView.Adapter<BottomDialogItemAdapter.ItemViewHolder> {
    private final List<Object> data;
    private final BottomDialogListener listener;
    /**
     * A position outside the list, for example -1, leaves every row unchecked.
     */
    private final int checkedPosition;

    public BottomDialogItemAdapter(List<Object> data, BottomDialogListener listener, int checkedPosition) {
        this.data = data;
        this.listener = listener;
        this.checkedPosition = checkedPosition;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tuya_standard_panel_layout_bottom_dialog_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Object value = data.get(position);
        // String.valueOf shows any object by its toString and a null entry as "null".
        holder.tvItem.setText(String.valueOf(value));
        boolean checked = position == checkedPosition;
        // Selected state and colour are set in both cases because holders are recycled; a row
        // reused from the checked position would otherwise keep its look.
        holder.tvItem.setSelected(checked);
        if (checked) {
            holder.tvItem.setTextColor(DefaultPanelThemeUtil.getInstance().getThemeColor());
        } else {
            holder.tvItem.setTextColor(holder.itemView.getResources().getColor(R.color.tuya_standard_panel_3d3d3d));
        }
        // The position is read at tap time, not captured at bind, since rows can shift after
        // binding.
        holder.itemView.setOnClickListener(v -> listener.onClick(holder.getAdapterPosition(), data.get(holder.getAdapterPosition())));
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return data == null ? 0 : data.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView tvItem;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            tvItem = itemView.findViewById(R.id.tvItem);
        }
    }
}
