/*
 * RecyclerView holder that keeps its DefaultPanelLargeIntegerItem view in the typed item field, so
 * binding code can reach the item without casting itemView.
 */
package com.tuya.smart.androidstandardpanel.defaultpanel.viewholder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.androidstandardpanel.defaultpanel.item.DefaultPanelLargeIntegerItem;

public class DefaultPanelLargeIntegerViewHolder extends RecyclerView.ViewHolder {



    public DefaultPanelLargeIntegerItem item;

    public DefaultPanelLargeIntegerViewHolder(@NonNull DefaultPanelLargeIntegerItem itemView) {
        super(itemView);
        item = itemView;
    }
}
