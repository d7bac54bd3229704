/*
 * Shows the gesture verification screen: initState styles the pattern lock grid and attaches a
 * pattern listener, and initListener wires the back, reset and confirm buttons. Cell drawing is
 * handed to PatternLockerView as two callbacks, one for hit cells and one for untouched cells. The
 * hit-cell callback reuses one Paint captured from setupPatternLocker and changes its color and
 * style on every draw, so each draw call must set them again itself.
 */
package com.dravonix.hoslam.ipc;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.base.BaseMvvmFragment;
import com.dravonix.hoslam.databinding.IpcGestureVerificationCodeBinding;
import com.dravonix.hoslam.ipc.viewmodel.GestureVerificationCodeViewModel;
import com.dravonix.hoslam.util.DisplayUtils;
import com.github.ihsg.patternlocker.CellBean;
import com.github.ihsg.patternlocker.IHitCellView;
import com.github.ihsg.patternlocker.INormalCellView;
import com.github.ihsg.patternlocker.OnPatternChangeListener;
import com.github.ihsg.patternlocker.PatternLockerView;

import java.util.List;

/**
 * 手势验证码界面
 */
public class GestureVerificationFragment extends BaseMvvmFragment<IpcGestureVerificationCodeBinding, GestureVerificationCodeViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.ipc_gesture_verification_code;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        super.initListener();
        binding.backButton.setOnClickListener(this::onBackClick);
        // These are static method references, so onResetClick and onConfirmClick cannot reach
        // binding or the view model unless they become instance methods referenced through this::.
        binding.resetButton.setOnClickListener(GestureVerificationFragment::onResetClick);
        binding.confirmButton.setOnClickListener(GestureVerificationFragment::onConfirmClick);
    }

    /**
     * 点击顶部返回按钮
     */
    private void onBackClick(View view) {
        handleBackPressed();
    }

    /**
     * 点击重置按钮
     */
    private static void onResetClick(View view) {

    }

    /**
     * 点击确认按钮
     */
    private static void onConfirmClick(View view) {

    }

    @Override
    public void initState() {
        super.initState();
        // 设置画笔
        setupPatternLocker();
    }

    private void setupPatternLocker() {
        // 选中paint样式
        Paint hitCellPaint = new Paint();
        // A 1 px stroke width only affects the STROKE pass that draws the outer ring; the FILL
        // pass ignores it.
        hitCellPaint.setStrokeWidth(1);
        hitCellPaint.setAntiAlias(true);

        binding.patternLockerView.setHitCellView(new IHitCellView() {
            @Override
            public void draw(@NonNull Canvas canvas, @NonNull CellBean cellBean, boolean isValidCollision) {
                // The color is set again on every call because all hit cells share this Paint: red
                // when isValidCollision is true, yellow otherwise.
                hitCellPaint.setColor(getContext().getColor(isValidCollision ? R.color.red : R.color.yellow));

                hitCellPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(
                        cellBean.getX(),
                        cellBean.getY(),
                        DisplayUtils.dp2px(getContext(), 3),
                        hitCellPaint);
                // Switching to STROKE is what makes the 6 dp circle a ring; left at FILL it would
                // be a solid disc that swallows the 3 dp dot.
                hitCellPaint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(
                        cellBean.getX(),
                        cellBean.getY(),
                        DisplayUtils.dp2px(getContext(), 6),
                        hitCellPaint);

            }
        });
        // 未选中paint样式
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getContext().getColor(R.color.nonselected_item_color));
        binding.patternLockerView.setNormalCellView(new INormalCellView() {
            @Override
            public void draw(@NonNull Canvas canvas, @NonNull CellBean cellBean) {
                // Untouched cells get the same 3 dp dot as a hit cell's center, in
                // nonselected_item_color, so a hit shows as a color change plus an added ring.
                canvas.drawCircle(cellBean.getX(),
                        cellBean.getY(),
                        DisplayUtils.dp2px(getContext(), 3),
                        paint);
            }
        });
        // 设置监听
        binding.patternLockerView.setOnPatternChangedListener(patternListener);
    }

    /**
     * Every callback body is empty, so drawing a pattern has no effect beyond the view's own
     * rendering; onChange and onComplete receive the selected cells as a list of integers.
     */
    private OnPatternChangeListener patternListener = new OnPatternChangeListener() {
        @Override
        public void onChange(@NonNull PatternLockerView patternLockerView, @NonNull List<Integer> list) {
        }

        @Override
        public void onStart(@NonNull PatternLockerView patternLockerView) {
        }

        @Override
        public void onClear(@NonNull PatternLockerView patternLockerView) {

        }

        @Override
        public void onComplete(@NonNull PatternLockerView patternLockerView, @NonNull List<Integer> list) {

        }
    };
}
