package com.tuya.smart.androidstandardpanel.defaultpanel.viewholder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.androidstandardpanel.defaultpanel.item.DefaultPanelMiddleCommonItem;

/**
 * Holds the middle common item view, typed so binding code needs no cast.
 */
public class MiddleCommonViewHolder extends RecyclerView.ViewHolder {
    public DefaultPanelMiddleCommonItem item;

    public MiddleCommonViewHolder(@NonNull DefaultPanelMiddleCommonItem itemView) {
        super(itemView);
        item = itemView;
    }
}
