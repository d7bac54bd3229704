/*
 * Shows a bottom-anchored dialog fragment that lets the user pick one value, either from a list or
 * from a number wheel depending on isNumberPicker. The view is inflated and slid up in
 * onCreateView, the window is made full-width and bottom-aligned in onStart, and onViewCreated
 * sets the title and cancel button before building the list or the picker. A list tap or the
 * confirm button reports a position and value to the listener. Cancel, those picks and a touch
 * released on the window decor all slide the view down and then dismiss.
 */
package com.tuya.smart.androiddefaultpanelbase.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.androiddefaultpanelbase.R;
import com.tuya.smart.androiddefaultpanelbase.common.utils.AnimationUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BottomDialog extends DialogFragment {
    /**
     * In sp. Converted to pixels through the display metrics before it reaches the wheel paint or
     * NumberPicker.setTextSize, which take pixels.
     */
    private static final float NUMBER_PICKER_TEXT_SIZE = 30.0f;

    private View rootView = null;
    private RecyclerView rvContent = null;
    private List<Object> data;
    private BottomDialogListener listener;
    /**
     * In list mode this is the preselected row index; in picker mode it is the starting wheel
     * value, which NumberPicker clamps into minValue..maxValue.
     */
    private int checkedPosition;
    private String title;
    private boolean isNumberPicker;
    private String unit;
    private int minValue;
    private int maxValue;


    /**
     * For recreation by the fragment manager: an empty list with no listener.
     */
    public BottomDialog() {
    }

    /**
     * List mode: no number picker, zero wheel bounds and no unit.
     */
    public BottomDialog(List<Object> data, int checkedPosition, String title, BottomDialogListener listener) {
        this(data, checkedPosition, title, listener, false, 0, 0, null);
    }

    public BottomDialog(List<Object> data, int checkedPosition, String title, BottomDialogListener listener,
                        boolean isNumberPicker, int minValue, int maxValue, String unit) {
        this.data = data;
        this.checkedPosition = checkedPosition;
        this.title = title;
        this.listener = listener;
        this.isNumberPicker = isNumberPicker;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.unit = unit;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Must happen here, before the fragment's view becomes the dialog content, because the
        // window rejects feature requests once content has been added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = inflater.inflate(R.layout.tuya_standard_panel_bottom_dialog_layout, container, false);
        // Starts the entry animation on the root view; slideDown animates the same view out.
        AnimationUtil.slideToUp(rootView);
        return rootView;
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // Replaces the default dialog frame with a fully transparent background.
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        View decorView = window.getDecorView();
        // Clearing the decor padding, together with the MATCH_PARENT width, lets the content span
        // the full screen width.
        decorView.setPadding(0, 0, 0, 0);
        // Receives touches that the content views do not consume.
        decorView.setOnTouchListener((this::onOutsideTouch));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppCompatTextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        AppCompatTextView tvCancel = view.findViewById(R.id.tvCancel);
        tvCancel.setText(R.string.tuya_standard_panel_cancel);
        tvCancel.setOnClickListener(this::onCancelClick);

        if (!isNumberPicker) {
            showRecyclerView(view);
        } else {
            showNumberPicker(view);
        }
    }

    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
    }

    /**
     * With no listener, a tap does nothing, not even close the dialog; the same holds for confirm.
     */
    private void onItemClick(int position, Object value) {
        if (this.listener != null) {
            this.listener.onClick(position, value);
            slideDown();
        }
    }

    private void onCancelClick(View view) {
        slideDown();
    }

    /**
     * Reports the raw wheel value as the position and the shown text as the value. Example:
     * minValue 0, data [16, 17] and wheel value 1 report (1, 17) with 17 as an Integer.
     */
    private void onConfirmClick(NumberPicker picker, View view) {
        if (this.listener != null) {
            this.listener.onClick(picker.getValue(), getCurrentDisplayValue(picker));
            slideDown();
        }
    }

    /**
     * Returning true consumes every touch on the decor. Only the release triggers slideDown, so a
     * press that drags still closes the dialog once the finger lifts.
     */
    private boolean onOutsideTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            slideDown();
        }
        return true;
    }

    //兼容api<29，反射设置NumberPicker的分割线高与颜色
    private void changeDivider(NumberPicker numberPicker) {
        // Private fields are matched by name. If a name is absent on a given Android build, the
        // loop finds nothing and the picker keeps its own divider.
        try {
            Field[] pickerFields = numberPicker.getClass().getDeclaredFields();
            for (Field pf : pickerFields) {
                if (pf.getName().equals("mSelectionDivider")) {
                    pf.setAccessible(true);
                    ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(
                            getContext(), R.color.tuya_standard_panel_divider
                    ));
                    pf.set(numberPicker, colorDrawable);
                } else if (pf.getName().equals("mSelectionDividerHeight")) {
                    pf.setAccessible(true);
                    // The field holds a pixel height, so the divider becomes one pixel thick.
                    pf.set(numberPicker, 1);
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    //api>=29，设置NumberPicker输入框为数字输入、单行
    private void changeInputType(NumberPicker numberPicker) {
        // The picker's input field is found as a child EditText by type, so this path needs no
        // reflection.
        for (int index = 0, length = numberPicker.getChildCount(); index < length; ++index) {
            View view = numberPicker.getChildAt(index);
            if (view instanceof EditText) {
                EditText et = (EditText) view;
                et.setInputType(InputType.TYPE_CLASS_NUMBER);
                et.setMaxLines(1);
            }
        }
        // Redraws the picker so the changed input settings take effect.
        numberPicker.invalidate();
    }

    //兼容api<29，反射设置mSelectorWheelPaint的字体大小
    private void changeTextSize(NumberPicker np, Context context, float sp) {
        try {
            // Unselected numbers are drawn with a private Paint that only reflection can reach on
            // older releases. If the field is missing, the error is logged and the visible input
            // text below is still resized.
            Field fmSelectorWheelPaint = np.getClass().getDeclaredField("mSelectorWheelPaint");
            fmSelectorWheelPaint.setAccessible(true);
            Paint mSelectorWheelPaint = (Paint) fmSelectorWheelPaint.get(np);
            // The Paint needs pixels, while the EditText below takes the size in sp directly.
            mSelectorWheelPaint.setTextSize(spToPixels(sp));
        } catch (IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
        }
        for (int j = 0, length = np.getChildCount(); j < length; ++j) {
            View child = np.getChildAt(j);
            if (child instanceof EditText) {
                EditText et = (EditText) child;
                et.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
                et.setInputType(InputType.TYPE_CLASS_NUMBER);
                et.setMaxLines(1);
            }
        }
        np.invalidate();
    }

    /**
     * Reads the picker's input text by reflection. It returns an Integer, the empty string when
     * the text is blank, or null when the field cannot be read or the text is not a whole number.
     * Example: "25" gives 25, while "25a" gives null through the caught NumberFormatException.
     */
    private Object getCurrentDisplayValue(NumberPicker np) {
        try {
            Field fInputText = np.getClass().getDeclaredField("mInputText");
            fInputText.setAccessible(true);
            Object value = fInputText.get(np);
            if (value instanceof EditText) {
                String curValue = ((EditText) value).getText().toString();
                return curValue.isEmpty() ? curValue : Integer.parseInt(curValue);
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    private void showNumberPicker(View view) {
        NumberPicker numberPicker = view.findViewById(R.id.npContent);
        AppCompatTextView tvTip = view.findViewById(R.id.tvTip);
        LinearLayout npContainer = view.findViewById(R.id.npContainer);
        AppCompatTextView tvUnit = view.findViewById(R.id.tvUnit);
        View bottomLine = view.findViewById(R.id.bottomLine);
        AppCompatTextView tvConfirm = view.findViewById(R.id.tvConfirm);
        npContainer.setVisibility(View.VISIBLE);
        bottomLine.setVisibility(View.VISIBLE);
        tvConfirm.setVisibility(View.VISIBLE);
        tvTip.setVisibility(View.VISIBLE);
        tvUnit.setText(this.unit);

        List<String> stringData = new ArrayList<>();
        // Each item is shown through its toString, so any object type can fill the wheel.
        for (Object dataItem : data) {
            stringData.add(dataItem.toString());
        }

        numberPicker.setDisplayedValues(stringData.toArray(new String[stringData.size()]));
        //手动处理分界值
        numberPicker.setWrapSelectorWheel(false);
        // The data list should have maxValue - minValue + 1 entries, because wheel value v shows
        // the entry at index v - minValue. Example: min 0 and max 10 need 11 entries.
        numberPicker.setMinValue(this.minValue);
        numberPicker.setMaxValue(this.maxValue);
        numberPicker.setValue(checkedPosition);

        // setTextSize and setSelectionDividerHeight exist only from API 29, so older releases take
        // the reflective path instead.
        boolean isApi29New = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        if (isApi29New) {
            numberPicker.setTextSize(spToPixels(NUMBER_PICKER_TEXT_SIZE));
            numberPicker.setSelectionDividerHeight(1);
            changeInputType(numberPicker);
        } else {
            changeTextSize(numberPicker, getContext(), NUMBER_PICKER_TEXT_SIZE);
            changeDivider(numberPicker);
        }
        // The lambda captures this picker, so confirm reads its value at click time.
        tvConfirm.setOnClickListener((view1 -> onConfirmClick(numberPicker, view1)));
    }

    private void showRecyclerView(View view) {
        rvContent = view.findViewById(R.id.rvContent);
        rvContent.setVisibility(View.VISIBLE);
        rvContent.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvContent.setLayoutManager(layoutManager);

        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getContext().getResources().getDrawable(R.drawable.tuya_standard_panel_dialog_recyclerview_divider));
        rvContent.addItemDecoration(decoration);

        // The adapter receives the data list, a callback routed through onItemClick and the
        // preselected index.
        final BottomDialogItemAdapter adapter = new BottomDialogItemAdapter(data, (position, value) -> onItemClick(position, value), checkedPosition);
        rvContent.setAdapter(adapter);
    }

    private void slideDown() {
        // Passes dismiss to AnimationUtil as the completion action, so the animation helper
        // decides when the fragment is dismissed.
        AnimationUtil.slideToDown(rootView, this::dismiss);
    }

    /**
     * Example: 30 sp at a scaled density of 3 gives 90 px.
     */
    private float spToPixels(float spValue) {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        return (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, metrics));
    }
}
