/*
 * Maps each panel function bean to one of seven row layouts by its size flag and schema type,
 * inflates the matching custom item view and hands binding to that item's setData. getItemViewType
 * picks an integer type, and onCreateViewHolder uses that type to inflate a layout whose root is
 * cast to the item class. onBindViewHolder uses the holder's type to cast it back and pass the
 * bean, so the three switches must stay in step. setItems replaces the whole list and redraws
 * every row.
 */
package com.tuya.smart.androidstandardpanel.defaultpanel.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.androiddefaultpanel.bean.DefaultPanelItemBean;
import com.tuya.smart.androiddefaultpanelbase.common.utils.LogUtil;
import com.tuya.smart.androiddefaultpanelbase.common.utils.SchemaTypeUtil;
import com.tuya.smart.androidstandardpanel.R;
import com.tuya.smart.androidstandardpanel.defaultpanel.item.DefaultPanelLargeBooleanItem;
import com.tuya.smart.androidstandardpanel.defaultpanel.item.DefaultPanelLargeEnumItem;
import com.tuya.smart.androidstandardpanel.defaultpanel.item.DefaultPanelLargeIntegerItem;
import com.tuya.smart.androidstandardpanel.defaultpanel.item.DefaultPanelLargeStringItem;
import com.tuya.smart.androidstandardpanel.defaultpanel.item.DefaultPanelMiddleBooleanItem;
import com.tuya.smart.androidstandardpanel.defaultpanel.item.DefaultPanelMiddleCommonItem;
import com.tuya.smart.androidstandardpanel.defaultpanel.item.DefaultPanelSmallCommonItem;
import com.tuya.smart.androidstandardpanel.defaultpanel.viewholder.DefaultPanelLargeBooleanViewHolder;
import com.tuya.smart.androidstandardpanel.defaultpanel.viewholder.DefaultPanelLargeIntegerViewHolder;
import com.tuya.smart.androidstandardpanel.defaultpanel.viewholder.DefaultPanelLargeStringViewHolder;
import com.tuya.smart.androidstandardpanel.defaultpanel.viewholder.DefaultPanelMiddleBooleanViewHolder;
import com.tuya.smart.androidstandardpanel.defaultpanel.viewholder.DefaultPanelSmallCommonViewHolder;
import com.tuya.smart.androidstandardpanel.defaultpanel.viewholder.LargeEnumViewHolder;
import com.tuya.smart.androidstandardpanel.defaultpanel.viewholder.MiddleCommonViewHolder;

import java.util.List;

public class DefaultPanelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The hundreds digit groups the view types by row size: 1xx large, 2xx middle, 3xx small.
     */
    public static final int VIEW_TYPE_LARGE_BOOLEAN = 100;
    public static final int VIEW_TYPE_LARGE_ENUM = 101;
    public static final int VIEW_TYPE_LARGE_INTEGER = 102;
    public static final int VIEW_TYPE_LARGE_STRING = 103;
    public static final int VIEW_TYPE_MIDDLE_BOOLEAN = 200;
    public static final int VIEW_TYPE_MIDDLE_COMMON = 201;
    public static final int VIEW_TYPE_SMALL = 300;
    /**
     * Null until setItems is called; until then getItemCount reports zero rows.
     */
    public List<DefaultPanelItemBean> items = null;
    public static final String TAG = "DefaultPanelAdapter";

    /**
     * Keeps the caller's list reference and refreshes all rows with no per-item diffing; later
     * changes to that list show only after another notify.
     */
    public void setItems(List<DefaultPanelItemBean> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Size flags are checked in the order large, middle, small. Within large, the schema
        // checks run integer, enum, boolean, string.
        DefaultPanelItemBean bean = items.get(position);
        String schemaType = bean.getSchemaType();
        // Only one size branch is taken, so a large item never reaches the middle or small checks,
        // even when its schema is unmatched.
        if (bean.isLargeItem()) {
            if (SchemaTypeUtil.isIntegerType(schemaType)) {
                return VIEW_TYPE_LARGE_INTEGER;
            } else if (SchemaTypeUtil.isEnumType(schemaType)) {
                return VIEW_TYPE_LARGE_ENUM;
            } else if (SchemaTypeUtil.isBooleanType(schemaType)) {
                return VIEW_TYPE_LARGE_BOOLEAN;
            } else if (SchemaTypeUtil.isStringType(schemaType)) {
                return VIEW_TYPE_LARGE_STRING;
            }
        } else if(bean.isMiddleItem()) {
            // Every middle item that is not boolean, such as integer or enum, shares the common
            // middle row.
            if(SchemaTypeUtil.isBooleanType(schemaType)) {
                return VIEW_TYPE_MIDDLE_BOOLEAN;
            }
            return VIEW_TYPE_MIDDLE_COMMON;
        } else if(bean.isSmallItem()) {
            return VIEW_TYPE_SMALL;
        }
        // Reached by large items whose schema matches none of the four checks and by beans with no
        // size flag. For example, a large item of an unrecognised type gets 201, and a flagless
        // boolean gets 200.
        if(SchemaTypeUtil.isBooleanType(schemaType)) {
            return VIEW_TYPE_MIDDLE_BOOLEAN;
        }
        return VIEW_TYPE_MIDDLE_COMMON;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LogUtil.i(TAG, "viewType = " + holder.getItemViewType() + " element = "
                + items.get(position).getElement() + " schemaType = "
                + items.get(position).getSchemaType() + " position = " + position);
        DefaultPanelItemBean bean = items.get(position);
        // Switches on the holder's own view type instead of recomputing it, because RecyclerView
        // hands back a holder created for this position's type. Each cast must match the holder
        // class that onCreateViewHolder builds for that type.
        switch (holder.getItemViewType()) {
            // Each holder's item field is its custom row view, which does all the binding from the
            // bean.
            case VIEW_TYPE_LARGE_BOOLEAN:
                ((DefaultPanelLargeBooleanViewHolder) holder).item.setData(bean);
                break;
            case VIEW_TYPE_LARGE_ENUM:
                ((LargeEnumViewHolder) holder).item.setData(bean);
                break;
            case VIEW_TYPE_LARGE_INTEGER:
                ((DefaultPanelLargeIntegerViewHolder) holder).item.setData(bean);
                break;
            case VIEW_TYPE_LARGE_STRING:
                ((DefaultPanelLargeStringViewHolder) holder).item.setData(bean);
                break;
            case VIEW_TYPE_MIDDLE_BOOLEAN:
                ((DefaultPanelMiddleBooleanViewHolder) holder).item.setData(bean);
                break;
            case VIEW_TYPE_MIDDLE_COMMON:
                ((MiddleCommonViewHolder) holder).item.setData(bean);
                break;
            case VIEW_TYPE_SMALL:
                ((DefaultPanelSmallCommonViewHolder) holder).item.setData(bean);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each layout's root view must be the item class it is cast to, or inflation here throws
        // ClassCastException.
        switch (viewType) {
            case VIEW_TYPE_LARGE_BOOLEAN:
                // Inflated with attachToRoot false so that RecyclerView can attach the view
                // itself.
                return new DefaultPanelLargeBooleanViewHolder((DefaultPanelLargeBooleanItem) LayoutInflater
                        .from(parent.getContext()).inflate(R.layout.tuya_standard_panel_layout_item_large_boolean, parent, false));
            case VIEW_TYPE_LARGE_ENUM:
                return new LargeEnumViewHolder((DefaultPanelLargeEnumItem) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.tuya_standard_panel_layout_item_large_enum, parent, false));
            case VIEW_TYPE_LARGE_STRING:
                return new DefaultPanelLargeStringViewHolder((DefaultPanelLargeStringItem) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.tuya_standard_panel_layout_item_large_string, parent, false));
            case VIEW_TYPE_LARGE_INTEGER:
                return new DefaultPanelLargeIntegerViewHolder((DefaultPanelLargeIntegerItem) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.tuya_standard_panel_layout_item_large_integer, parent, false));
            case VIEW_TYPE_MIDDLE_BOOLEAN:
                return new DefaultPanelMiddleBooleanViewHolder((DefaultPanelMiddleBooleanItem) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.tuya_standard_panel_layout_item_middle_boolean, parent, false));
            case VIEW_TYPE_MIDDLE_COMMON:
                return new MiddleCommonViewHolder((DefaultPanelMiddleCommonItem) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.tuya_standard_panel_layout_item_middle_common, parent, false));
            case VIEW_TYPE_SMALL:
                return new DefaultPanelSmallCommonViewHolder((DefaultPanelSmallCommonItem) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.tuya_standard_panel_layout_item_small_common, parent, false));
        }
        // Any view type not listed above gets the same middle-common row as
        // VIEW_TYPE_MIDDLE_COMMON.
        return new MiddleCommonViewHolder((DefaultPanelMiddleCommonItem) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tuya_standard_panel_layout_item_middle_common, parent, false));
    }
}
