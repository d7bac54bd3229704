/*
 * RecyclerView holder that keeps its DefaultPanelSmallCommonItem view in the typed item field, so
 * binding code can reach the item without casting itemView.
 */
package com.tuya.smart.androidstandardpanel.defaultpanel.viewholder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.androidstandardpanel.defaultpanel.item.DefaultPanelSmallCommonItem;

public class DefaultPanelSmallCommonViewHolder extends RecyclerView.ViewHolder {
    public DefaultPanelSmallCommonItem item;
    public DefaultPanelSmallCommonViewHolder(@NonNull DefaultPanelSmallCommonItem itemView) {
        super(itemView);
        item = itemView;
    }
}
