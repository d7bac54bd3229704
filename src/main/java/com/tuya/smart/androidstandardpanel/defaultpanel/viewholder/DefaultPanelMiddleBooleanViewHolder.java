/*
 * RecyclerView holder that keeps its DefaultPanelMiddleBooleanItem view in the typed item field,
 * so binding code can reach the item without casting itemView.
 */
package com.tuya.smart.androidstandardpanel.defaultpanel.viewholder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.androidstandardpanel.defaultpanel.item.DefaultPanelMiddleBooleanItem;

public class DefaultPanelMiddleBooleanViewHolder extends RecyclerView.ViewHolder {
    public DefaultPanelMiddleBooleanItem item;
    public DefaultPanelMiddleBooleanViewHolder(@NonNull DefaultPanelMiddleBooleanItem itemView) {
        super(itemView);
        item = itemView;
    }
}
