/*
 * RecyclerView holder that keeps its DefaultPanelLargeBooleanItem view in the typed item field, so
 * binding code can reach the item without casting itemView.
 */
package com.tuya.smart.androidstandardpanel.defaultpanel.viewholder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.androidstandardpanel.defaultpanel.item.DefaultPanelLargeBooleanItem;

public class DefaultPanelLargeBooleanViewHolder extends RecyclerView.ViewHolder {

    public DefaultPanelLargeBooleanItem item;

    public DefaultPanelLargeBooleanViewHolder(@NonNull DefaultPanelLargeBooleanItem itemView) {
        super(itemView);
        item = itemView;
    }
}
