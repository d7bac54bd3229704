// Stand-in for the pattern-lock library com.github.ihsg.patternlocker (not served by the registry):
// a 3 x 3 grid of cells; a finger drawn across it hits cells, each once, and the listener follows.
package com.github.ihsg.patternlocker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PatternLockerView extends View {
    private final List<CellBean> cells = new ArrayList<>();
    private final List<Integer> hitIndexList = new ArrayList<>();
    private IHitCellView hitCellView;
    private INormalCellView normalCellView;
    private OnPatternChangeListener listener;

    public PatternLockerView(Context context) {
        super(context);
    }

    public PatternLockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHitCellView(IHitCellView hitCellView) {
        this.hitCellView = hitCellView;
        invalidate();
    }

    public void setNormalCellView(INormalCellView normalCellView) {
        this.normalCellView = normalCellView;
        invalidate();
    }

    public void setOnPatternChangedListener(OnPatternChangeListener listener) {
        this.listener = listener;
    }

    public void clearHitState() {
        hitIndexList.clear();
        for (CellBean c : cells) c.hit = false;
        invalidate();
        if (listener != null) listener.onClear(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        cells.clear();
        float step = Math.min(w, h) / 3f;
        for (int i = 0; i < 9; i++) {
            cells.add(new CellBean(i, step * (i % 3) + step / 2, step * (i / 3) + step / 2, step / 4));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the cells are drawn in this stub, and isError is always false; the library's view
        // also draws the line that links the hit cells.
        for (CellBean c : cells) {
            if (c.hit && hitCellView != null) hitCellView.draw(canvas, c, false);
            else if (!c.hit && normalCellView != null) normalCellView.draw(canvas, c);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                hitIndexList.clear();
                for (CellBean c : cells) c.hit = false;
                if (listener != null) listener.onStart(this);
                hit(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                hit(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                hit(event.getX(), event.getY());
                if (listener != null) listener.onComplete(this, new ArrayList<>(hitIndexList));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void hit(float x, float y) {
        for (CellBean c : cells) {
            if (!c.hit && Math.hypot(x - c.getX(), y - c.getY()) <= c.getRadius()) {
                c.hit = true;
                hitIndexList.add(c.getId());
                invalidate();
                if (listener != null) listener.onChange(this, new ArrayList<>(hitIndexList));
            }
        }
    }
}
