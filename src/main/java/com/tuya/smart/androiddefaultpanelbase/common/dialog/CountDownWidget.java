/*
 * Compound view that shows a countdown panel. Each of the three constructors ends in init, which
 * inflates the countdown layout into this ConstraintLayout and caches its tip text, countdown row,
 * two time and unit text pairs, progress bar, and reset and close buttons.
 */
package com.tuya.smart.androiddefaultpanelbase.common.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tuya.smart.androiddefaultpanelbase.R;

public class CountDownWidget extends ConstraintLayout {
    private TextView mTvCountDownTip;
    private LinearLayout mLlCountDown;
    private TextView mTime1;
    private TextView mTime1Unit;
    private TextView mTime2;
    private TextView mTime2Unit;
    private ProgressBar mProgressBar;
    private TextView mTvReset;
    private TextView mTvClose;

    /**
     * The code-only constructor and the two XML constructors all run the same init, so the
     * children exist however the view is created.
     */
    public CountDownWidget(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CountDownWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CountDownWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // attach to this so the findViewById lookups below can find the children
        LayoutInflater.from(context).inflate(R.layout.tuya_standard_panel_layout_count_down, this, true);
        mTvCountDownTip = findViewById(R.id.tvCountDownTip);
        mLlCountDown = findViewById(R.id.llCountDown);
        mTime1 = findViewById(R.id.tvTime1);
        mTime1Unit = findViewById(R.id.tvTime1Unit);
        mTime2 = findViewById(R.id.tvTime2);
        mTime2Unit = findViewById(R.id.tvTime2Unit);
        mProgressBar = findViewById(R.id.prgressBar);
        mTvReset = findViewById(R.id.tvReset);
        // The click handlers are static methods, so they receive only the clicked view and none of
        // this widget's cached fields.
        mTvReset.setOnClickListener(view1 -> onResetClick(view1));
        mTvClose = findViewById(R.id.tvClose);
        mTvClose.setOnClickListener(view12 -> onCloseClick(view12));
    }

    private static void onResetClick(View view1) {

    }

    private static void onCloseClick(View view1) {

    }
}
