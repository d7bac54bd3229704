/*
 * Builds its three children in code, a minus text, the value text and a plus text, and keeps the
 * count in amount. Clicks go through change, which refuses values below 1 and updates the text
 * before notifying the listener; setAmount updates without that check and without notifying.
 */
package com.dravonix.hoslam.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dravonix.hoslam.R;

/**
 * A count with a minus and a plus button (the room settings dialog's passes). The count does not go
 * below 1.
 */
public class AmountView extends LinearLayout {
    private int amount = 1;
    private OnAmountChangeListener listener;
    private final TextView valueView;

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    public AmountView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The value view is built by the same helper as the buttons, so it is also centred, 16 sp
        // and at least 32 dp wide.
        TextView minus = button(context, "−", R.id.amount_minus);
        valueView = button(context, String.valueOf(amount), R.id.amount_value);
        TextView plus = button(context, "+", R.id.amount_plus);
        minus.setOnClickListener(v -> change(amount - 1));
        plus.setOnClickListener(v -> change(amount + 1));
        addView(minus);
        addView(valueView);
        addView(plus);
    }

    private TextView button(Context context, String text, int id) {
        TextView view = new TextView(context);
        view.setId(id);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setMinWidth((int) (32 * context.getResources().getDisplayMetrics().density));
        view.setTextSize(16);
        return view;
    }

    private void change(int value) {
        // Example: at amount 1, minus asks for 0 and is ignored; a value equal to the current one
        // also fires no callback.
        if (value < 1 || value == amount) {
            return;
        }
        setAmount(value);
        if (listener != null) {
            listener.onAmountChange(this, amount);
        }
    }

    /**
     * Never calls the listener, so a caller setting the start value gets no change event.
     */
    public void setAmount(int amount) {
        this.amount = amount;
        valueView.setText(String.valueOf(amount));
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.listener = listener;
    }
}
