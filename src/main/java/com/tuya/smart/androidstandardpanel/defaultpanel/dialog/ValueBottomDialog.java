package com.tuya.smart.androidstandardpanel.defaultpanel.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.tuya.smart.androiddefaultpanel.bean.DefaultPanelItemBean;
import com.tuya.smart.androiddefaultpanelbase.bean.property.PanelValueBean;
import com.tuya.smart.androiddefaultpanelbase.common.utils.AnimationUtil;
import com.tuya.smart.androiddefaultpanelbase.common.utils.LogUtil;
import com.tuya.smart.androiddefaultpanelbase.common.utils.ToastUtil;
import com.tuya.smart.androiddefaultpanelbase.util.PropertyUtils;
import com.tuya.smart.androidstandardpanel.R;

/**
 * Bottom sheet for editing an integer dp value within the item's min, max and step. The listener
 * gets the entered value on confirm.
 */
public class ValueBottomDialog extends DialogFragment {
    public static final String TAG = "ValueBottomDialog";
    public AppCompatImageButton mIvAdd;
    public AppCompatImageButton mIvSub;
    public AppCompatEditText mEtNum;
    public AppCompatTextView mTvConfirm;
    public int mValueSchemaBeanMin;
    public int mValueSchemaBeanMax;
    public int mValueSchemaBeanStep;
    public View rootView = null;
    public String mTitle;
    public DefaultPanelItemBean defaultPanelItemBean;
    public String mValue;
    public ValueBottomDialogListener mValueBottomDialogListener;

    /**
     * For recreation by the fragment manager: an empty item with no listener.
     */
    public ValueBottomDialog() {
        this(null, new DefaultPanelItemBean(), null);
    }

    public ValueBottomDialog(String title, DefaultPanelItemBean defaultPanelItemBean, ValueBottomDialogListener longClickBack) {
        mTitle = title;
        this.defaultPanelItemBean = defaultPanelItemBean;
        mValueBottomDialogListener = longClickBack;

    }

    private void onCancelClick(View view) {
        slideDown();
    }

    private void initData() {
        // The input length is capped at the digit count of max. For example, max 1000 allows 4
        // characters.
        int length = String.valueOf(mValueSchemaBeanMax).length();
        mEtNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        mEtNum.setText(mValue);
        setChangeButtonState();
    }

    private void initListener() {
        mIvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sub and add move one step from the current text. Empty or unparsable text counts
                // as 0, so with min 0 and step 5 a tap on add gives "5". A result below min becomes
                // min, and the text watcher pulls a result above max back to max.
                setNumValue(String.valueOf(Math.max(getCurrentValue() - mValueSchemaBeanStep, mValueSchemaBeanMin)));

            }
        });
        mIvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNumValue(String.valueOf(Math.max(getCurrentValue() + mValueSchemaBeanStep, mValueSchemaBeanMin)));

            }
        });
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mValueBottomDialogListener != null) {
                    // Null (empty or unparsable text) skips the checks and reaches the
                    // listener as null. A value below min or not a whole number of steps above min
                    // shows a toast and closes without notifying anyone. With min 0 and step 5, 12
                    // is rejected and 15 is passed on.
                    if (getCurrentObjectValue() != null && (Integer.parseInt(getCurrentObjectValue().toString()) < mValueSchemaBeanMin || (Integer.parseInt(getCurrentObjectValue().toString()) - mValueSchemaBeanMin) % mValueSchemaBeanStep != 0)) {
                        ToastUtil.showCommonToast(getActivity(), getString(R.string.tuya_standard_panel_invalid_dp));
                        slideDown();
                    } else {
                        mValueBottomDialogListener.onClick(getCurrentObjectValue());
                        slideDown();
                    }
                }
            }
        });

        mEtNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s) || "-".equals(s.toString())) {   // empty or only a minus sign so far
                    return;
                }
                // Text above max is replaced by max. Text below min is left as typed so longer
                // values can still be entered; confirm rejects it. That setText re-enters this
                // watcher, which then finds the value in range and does nothing more.
                if (Integer.parseInt(s.toString()) > mValueSchemaBeanMax) {
                    setNumValue(mValueSchemaBeanMax);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.d(TAG, "afterTextChanged: s=" + s.toString());
                // This runs after every edit, including button taps and clamping, so button
                // visibility tracks the text.
                setChangeButtonState();
            }
        });
    }

    private void initView(View layout) {
        mIvAdd = layout.findViewById(R.id.iv_add);
        mIvSub = layout.findViewById(R.id.iv_sub);
        mEtNum = layout.findViewById(R.id.et_num);
        mTvConfirm = layout.findViewById(R.id.tvConfirm);
        mTvConfirm.setVisibility(View.VISIBLE);
        // Bounds, step and the starting value must be loaded here before initData, which reads max
        // and mValue.
        PanelValueBean panelValueBean = PropertyUtils.toPanelValue(defaultPanelItemBean.getProperty());
        mValueSchemaBeanMin = panelValueBean.getMin();
        mValueSchemaBeanMax = panelValueBean.getMax();
        mValueSchemaBeanStep = panelValueBean.getStep();
        // A null dp becomes empty text, which the parse helpers treat as unparsable.
        mValue = defaultPanelItemBean.getDps() == null ? "" : defaultPanelItemBean.getDps() + "";
        LogUtil.d(TAG, "initView: mValueSchemaBeanMin=" + mValueSchemaBeanMin);
        LogUtil.d(TAG, "initView: mValueSchemaBeanMax=" + mValueSchemaBeanMax);
        LogUtil.d(TAG, "initView: mValueSchemaBeanStep=" + mValueSchemaBeanStep);
    }

    /**
     * At or above max add is hidden, and at or below min sub is hidden. Each button is shown
     * otherwise.
     */
    private void setChangeButtonState() {
        mIvAdd.setVisibility(getCurrentValue() >= mValueSchemaBeanMax ? View.INVISIBLE : View.VISIBLE);
        mIvSub.setVisibility(getCurrentValue() <= mValueSchemaBeanMin ? View.INVISIBLE : View.VISIBLE);
    }

    private void setNumValue(int i) {
        setNumValue(String.valueOf(i));
    }

    private void setNumValue(String s) {
        mEtNum.setText(s);
        // Moving the cursor to the end makes further typing append after the value.
        mEtNum.setSelection(mEtNum.getText().length());
    }

    private void slideDown() {
        // The dialog is dismissed from the animation's completion callback, not immediately.
        AnimationUtil.slideToDown(rootView, () -> {
            this.dismiss();
        });
    }

    /**
     * Returns the parsed Integer, or null when the text is empty or not an int.
     */
    public Object getCurrentObjectValue() {
        try {
            return Integer.parseInt(mEtNum.getText().toString());
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Same parse, but it falls back to 0 so button arithmetic and visibility checks always get a
     * number.
     */
    public int getCurrentValue() {
        try {
            return Integer.parseInt(mEtNum.getText().toString());
        } catch (Exception e) {
            return 0;
        }

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature must be requested before the dialog's content is set, which is why it
        // happens here.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = inflater.inflate(R.layout.tuya_standard_panel_layout_value_bottom_dialog, container, false);
        AnimationUtil.slideToUp(rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is set up in onStart because it exists by then. Bottom gravity, full width,
        // zero decor padding and a transparent background make the sheet sit flush along the
        // bottom edge.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        decorView.setBackground(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppCompatTextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(mTitle);
        AppCompatTextView tvCancel = view.findViewById(R.id.tvCancel);
        tvCancel.setText(R.string.tuya_standard_panel_cancel);
        tvCancel.setOnClickListener(this::onCancelClick);
        // Order matters. initView loads the bounds and value, initData fills the text, and
        // listeners come last so the initial text is not clamped or reported.
        initView(view);
        initData();
        initListener();

    }

    /**
     * The value is an Integer, or null when the field held no valid int.
     */
    public interface ValueBottomDialogListener {
        void onClick(Object value);
    }
}
