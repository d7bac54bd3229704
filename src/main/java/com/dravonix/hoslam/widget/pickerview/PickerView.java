package com.dravonix.hoslam.widget.pickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * The scrolling value picker: five rows of the adapter's items with the selected one in the
 * middle and the label beside it. Dragging moves the selection a row at a time, around the ends
 * when cyclic; on release the listener gets the selected index.
 */
public class PickerView extends View {
    private static final int VISIBLE_ROWS = 5;

    private ArrayWheelAdapter<?> adapter;
    private boolean cyclic;
    private String label;
    private int currentItem;
    private OnItemSelectedListener onItemSelectedListener;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastY;
    private float offset;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(sp(16));
        centerPaint.setColor(Color.BLACK);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextSize(sp(20));
        labelPaint.setColor(Color.BLACK);
        labelPaint.setTextSize(sp(12));
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        currentItem = 0;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setLabelColor(int color) {
        labelPaint.setColor(color);
        invalidate();
    }

    public void setTextSizeLabel(float size) {
        labelPaint.setTextSize(sp(size));
        invalidate();
    }

    /**
     * Shows the item without telling the listener.
     */
    public void setCurrentItem(int index) {
        int count = count();
        currentItem = count == 0 ? 0 : Math.max(0, Math.min(count - 1, index));
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float rowHeight() {
        return getHeight() / (float) VISIBLE_ROWS;
    }

    /** Moves the selection by one row; false at an end of a non-cyclic picker. */
    private boolean step(int delta) {
        int count = count();
        int next = currentItem + delta;
        if (cyclic) {
            next = (next % count + count) % count;
        } else if (next < 0 || next >= count) {
            return false;
        }
        currentItem = next;
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = count();
        if (count == 0) {
            return;
        }
        float row = rowHeight();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f + offset;
        for (int i = -VISIBLE_ROWS / 2 - 1; i <= VISIBLE_ROWS / 2 + 1; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = (index % count + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            Paint paint = i == 0 ? centerPaint : textPaint;
            float y = cy + i * row - (paint.descent() + paint.ascent()) / 2;
            String text = String.valueOf(adapter.getItem(index));
            canvas.drawText(text, cx, y, paint);
            if (i == 0 && label != null) {
                canvas.drawText(label, cx + paint.measureText(text) / 2 + sp(4), y, labelPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        float row = rowHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                offset = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // dragging down brings the earlier items into the middle
                while (row > 0 && offset >= row / 2 && step(-1)) {
                    offset -= row;
                }
                while (row > 0 && offset <= -row / 2 && step(1)) {
                    offset += row;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(currentItem);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
