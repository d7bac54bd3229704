/*
 * Base for RecyclerView adapters whose rows are data-binding layouts. onCreateViewHolder inflates
 * the layout that getLayoutId gives for the view type and wraps its root in a plain holder.
 * onBindViewHolder gets the binding back from that root and passes it, the item and its position
 * to the subclass's bindItem. The item list is created on first use, and both list setters refresh
 * the whole view. Subclasses report row events through notifyItemClick and notifyItemSwitch, which
 * drop the event when no listener is set.
 */
package com.dravonix.hoslam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter {

    /**
     * Null until getItems, addItems or setItems creates it. getItemCount counts null as empty.
     */
    protected List<T> items;

    protected Context context;

    protected OnRvItemClickListener<T> itemClickListener;

    protected OnRvItemSwitchListener<T> itemSwitchListener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }


    @LayoutRes
    protected abstract int getLayoutId(int viewType);

    protected abstract void bindItem(B binding, T item, int pos);

    protected void notifyItemClick(T item, int type) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(item, type);
        }
    }

    protected void notifyItemSwitch(T item, boolean check) {
        if (itemSwitchListener != null) {
            itemSwitchListener.onItemSwitch(item, check);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Returns the live list, so changes made through it reach the view only after a notify call.
     */
    public List<T> getItems() {
        if (items == null) {
            items = new ArrayList<>();
        }

        return items;
    }

    public void addItems(List<T> list) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void setItems(List<T> list) {
        if (items == null) {
            items = new ArrayList<>();
        }
        // Copying first lets a caller pass getItems() itself. Without the copy, clear() would
        // empty the source before addAll reads it.
        List<T> copy = new ArrayList<>(list);
        items.clear();
        items.addAll(copy);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRvItemClickListener<T> listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemSwitchListener(OnRvItemSwitchListener<T> listener) {
        this.itemSwitchListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The holder keeps no binding, so the binding is looked up again from the row root on each
        // bind.
        B binding = DataBindingUtil.bind(viewHolder.itemView);
        bindItem(binding, items.get(i), i);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        B binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(viewType), viewGroup, false);
        return new RecyclerHolder(binding.getRoot());
    }

    static class RecyclerHolder extends RecyclerView.ViewHolder {
        public RecyclerHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
