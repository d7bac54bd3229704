/*
 * Shows the options of an enum function as cells in a RecyclerView and highlights the one equal to
 * the selected value. setData supplies the option list, the selected value and the i18n key, and
 * each cell shows the translated label. A tap passes the cell's raw value, not its label, to the
 * CommandSender set through setListener. The highlight is a rounded, theme-coloured ShapeDrawable
 * built once in the constructor.
 */
package com.tuya.smart.androidstandardpanel.defaultpanel.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.androiddefaultpanelbase.common.utils.DefaultPanelI18NUtil;
import com.tuya.smart.androiddefaultpanelbase.common.utils.DefaultPanelThemeUtil;
import com.tuya.smart.androiddefaultpanelbase.common.utils.LogUtil;
import com.tuya.smart.androiddefaultpanelbase.common.utils.SizeUtils;
import com.tuya.smart.androidstandardpanel.R;

import java.util.List;

public class DefaultPanelEnumAdapter extends RecyclerView.Adapter<DefaultPanelEnumAdapter.EnumViewHolder> {

    public List<String> items = null;
    public Context context;
    public Drawable normalBackground;
    public ShapeDrawable selectedBackground;
    public String selectedValue;
    public CommandSender listener;
    public String i18nKey;
    public static final String TAG = "DefaultPanelEnumAdapter";

    public interface CommandSender {
        void sendCommand(String value );
    }

    public DefaultPanelEnumAdapter(Context context) {
        this.context =context;
        normalBackground = context.getResources().getDrawable(R.drawable.tuya_standard_panel_bg_stoken_corner);
        selectedBackground = createSelectedBackground();
    }

    private ShapeDrawable createSelectedBackground() {
        // Using 25 dp for all eight radii, x and y of each of the four corners, gives every corner
        // the same rounding.
        float radius = SizeUtils.dp2px(25);
        float[] outerRadii = new float[]
            { radius, radius, radius, radius, radius, radius, radius, radius };
        RoundRectShape roundRectShape = new RoundRectShape(outerRadii, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        // The theme colour is read once at construction, so an adapter keeps the colour it started
        // with.
        shapeDrawable.getPaint().setColor(DefaultPanelThemeUtil.getInstance().getThemeColor());
        return shapeDrawable;
    }

    @Override
    public void onBindViewHolder(@NonNull EnumViewHolder holder, int position) {
        LogUtil.i(TAG, "" + holder.textView.getHeight() + " height");
        final String value= items.get(position);
        holder.textView.setText(DefaultPanelI18NUtil.getInstance()
                .getI18nValue(i18nKey, value, value));
        // Uses value.equals, so a null selectedValue selects nothing and every option must be
        // non-null; options that duplicate the selection are all highlighted.
        if(value.equals(selectedValue)) {
            // Every selected cell shares this one drawable instance.
            holder.textView.setBackground(selectedBackground);
            holder.textView.setTextColor(context.getResources().getColor(R.color.tuya_standard_panel_white));
        } else {
            holder.textView.setBackground(normalBackground);
            holder.textView.setTextColor(context.getResources().getColor(R.color.tuya_standard_panel_3d3d3d));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the cell is tapped, not when it is bound. A listener
                // set after binding still receives taps, and a null listener makes taps do
                // nothing.
                if (getListener(DefaultPanelEnumAdapter.this) != null) {
                    getListener(DefaultPanelEnumAdapter.this).sendCommand(value);
                }
            }
        });
    }

    public void setListener(CommandSender listener) {
        this.listener = listener;
    }

    /**
     * Takes the list by reference and rebinds every cell, so a new selection shows only after this
     * call.
     */
    public void setData(List<String> list, String value, String i18nKey) {
        this.selectedValue = value;
        this.items = list;
        this.i18nKey = i18nKey;
        this.notifyDataSetChanged();
    }

    public static CommandSender getListener(DefaultPanelEnumAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public EnumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EnumViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tuya_stanard_panel_layout_item_enum_grid, parent, false));
    }

    public static class EnumViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView textView;
        public EnumViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tvValue);
        }
    }
}
