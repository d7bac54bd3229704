/*
 * Edit text whose cursor is pinned after the last character, and which ignores a touch down that
 * arrives under 500 ms after the previous one.
 */
package com.dravonix.hoslam.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText {

    private long lastClickTime = 0L;

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // 设置光标始终在最后一位
        setSelection(getText().length());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long currentTime = System.currentTimeMillis();// 记录时间
            long timeD = currentTime - lastClickTime;
            // The time is stored even for ignored touches, so downs at 0, 300 and 700 ms let only
            // the first through, since each gap is under 500.
            lastClickTime = currentTime;
            // 如果前后两次按钮时间间隔少于500毫秒，不去处理
            if (timeD < 500) {
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
