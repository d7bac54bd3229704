package com.tuya.smart.androidstandardpanel.defaultpanel.viewholder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.androidstandardpanel.defaultpanel.item.DefaultPanelLargeEnumItem;

/**
 * Holds the large enum item view, typed so binding code needs no cast.
 */
public class LargeEnumViewHolder extends RecyclerView.ViewHolder {
    public DefaultPanelLargeEnumItem item;

    public LargeEnumViewHolder(@NonNull DefaultPanelLargeEnumItem itemView) {
        super(itemView);
        item = itemView;
    }
}
