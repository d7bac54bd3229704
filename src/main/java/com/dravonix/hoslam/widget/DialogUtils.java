package com.dravonix.hoslam.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravonix.hoslam.R;

/**
 * Shows the app's dialogs. Only one dialog is current: showing another one dismisses it, except
 * that a dialog asking the user waits under one that does not ask and is current again once that
 * one closes. The dismiss methods close the current tip, progress or custom dialog; a dialog that
 * asks the user (buttons or input) closes by its own buttons.
 */
public class DialogUtils {

    /** Button callback. Returning true dismisses the dialog the button belongs to. */
    public interface OnButtonClickListener {
        boolean onClick(View view);
    }

    /** Confirm callback of the input dialog. Returning true dismisses the dialog. */
    public interface OnInputListener {
        boolean onInput(String text, EditText editText);
    }

    private static Dialog currentDialog;
    /** The current dialog asks the user, so the dismiss methods leave it. */
    private static boolean currentAsks;
    /** A dialog that asks, waiting under the current one, which does not ask. */
    private static Dialog waitingDialog;
    /** The robot-offline dialog of the online state methods; it closes once the robot is back online. */
    private static Dialog offlineDialog;

    private DialogUtils() {
    }

    // ---------------------------------------------------------------- dismiss

    public static void dismissDialog() {
        if (!currentAsks) {
            close();
        }
    }

    private static void close() {
        Dialog dialog = currentDialog;
        currentDialog = waitingDialog;
        currentAsks = waitingDialog != null;
        waitingDialog = null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void dismiss() {
        dismissDialog();
    }

    public static void dismissLoading() {
        dismissDialog();
    }

    public static void dismissStatusDialog() {
        dismissDialog();
    }

    // ---------------------------------------------------------------- icon and message

    /**
     * Icon (a drawable or mipmap id) above a message, without buttons. Any other resource id,
     * such as the plurals the progress dialogs pass, shows a spinning progress bar instead.
     */
    public static Dialog showDialog(Activity activity, int iconRes, String message, boolean cancelable) {
        Dialog dialog = newDialog(activity, R.style.DialogUtilsTheme, R.layout.dialog_utils_tip);
        ImageView icon = dialog.findViewById(R.id.dialog_utils_icon);
        String type = activity.getResources().getResourceTypeName(iconRes);
        if ("drawable".equals(type) || "mipmap".equals(type)) {
            icon.setImageResource(iconRes);
        } else {
            icon.setVisibility(View.GONE);
            ProgressBar progress = dialog.findViewById(R.id.dialog_utils_progress);
            progress.setVisibility(View.VISIBLE);
        }
        TextView text = dialog.findViewById(R.id.dialog_utils_message);
        text.setText(message);
        text.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        return show(dialog, cancelable, null, false);
    }

    public static Dialog showTipDialog(Activity activity, int iconRes, String message, boolean cancelable) {
        return showDialog(activity, iconRes, message, cancelable);
    }

    public static Dialog showLoadingDialog(Activity activity, int iconRes, String message, boolean cancelable) {
        return showDialog(activity, iconRes, message, cancelable);
    }

    public static Dialog showProgressDialog(Activity activity, int res, String message, boolean cancelable) {
        return showDialog(activity, res, message, cancelable);
    }

    public static Dialog showMessageDialog(Activity activity, int iconRes, String message, boolean cancelable) {
        return showDialog(activity, iconRes, message, cancelable);
    }

    public static Dialog showStatusDialog(Activity activity, int iconRes, String message, boolean cancelable) {
        return showDialog(activity, iconRes, message, cancelable);
    }

    public static Dialog showIconMessage(Activity activity, int iconRes, String message, boolean cancelable) {
        return showDialog(activity, iconRes, message, cancelable);
    }

    // ---------------------------------------------------------------- title, message, two buttons

    /**
     * Title, message and two buttons. A null title, message or button text hides that part. The
     * int after each button text is a colour for the text, or a drawable for the background. A
     * null callback just dismisses.
     */
    public static Dialog showDialog(Activity activity, String title, String message,
                                    String positiveText, int positiveStyle, OnButtonClickListener positive,
                                    String negativeText, int negativeStyle, OnButtonClickListener negative,
                                    boolean cancelable, DialogInterface.OnDismissListener onDismiss) {
        Dialog dialog = newDialog(activity, R.style.DialogUtilsTheme, R.layout.dialog_utils_alert);
        setText(dialog.findViewById(R.id.dialog_utils_title), title);
        setText(dialog.findViewById(R.id.dialog_utils_message), message);
        setButton(dialog, dialog.findViewById(R.id.dialog_utils_positive), positiveText, positiveStyle, positive);
        setButton(dialog, dialog.findViewById(R.id.dialog_utils_negative), negativeText, negativeStyle, negative);
        return show(dialog, cancelable, onDismiss, true);
    }

    public static Dialog showConfirmDialog(Activity activity, String title, String message,
                                           String positiveText, int positiveStyle, OnButtonClickListener positive,
                                           String negativeText, int negativeStyle, OnButtonClickListener negative,
                                           boolean cancelable, DialogInterface.OnDismissListener onDismiss) {
        return showDialog(activity, title, message, positiveText, positiveStyle, positive,
                negativeText, negativeStyle, negative, cancelable, onDismiss);
    }

    public static Dialog showAlertDialog(Activity activity, String title, String message,
                                         String positiveText, int positiveStyle, OnButtonClickListener positive,
                                         String negativeText, int negativeStyle, OnButtonClickListener negative,
                                         boolean cancelable, DialogInterface.OnDismissListener onDismiss) {
        return showDialog(activity, title, message, positiveText, positiveStyle, positive,
                negativeText, negativeStyle, negative, cancelable, onDismiss);
    }

    public static Dialog showTwoButtonDialog(Activity activity, String title, String message,
                                             String positiveText, int positiveStyle, OnButtonClickListener positive,
                                             String negativeText, int negativeStyle, OnButtonClickListener negative,
                                             boolean cancelable, DialogInterface.OnDismissListener onDismiss) {
        return showDialog(activity, title, message, positiveText, positiveStyle, positive,
                negativeText, negativeStyle, negative, cancelable, onDismiss);
    }

    public static Dialog showChoiceDialog(Activity activity, String title, String message,
                                          String positiveText, int positiveStyle, OnButtonClickListener positive,
                                          String negativeText, int negativeStyle, OnButtonClickListener negative,
                                          boolean cancelable, DialogInterface.OnDismissListener onDismiss) {
        return showDialog(activity, title, message, positiveText, positiveStyle, positive,
                negativeText, negativeStyle, negative, cancelable, onDismiss);
    }

    // ---------------------------------------------------------------- state with one button

    /**
     * state is the robot's online state: while it is offline, an offline icon above one button
     * with the given text, not cancelable; once it is back online, that dialog closes.
     */
    public static Dialog showConfirmDialog(Activity activity, boolean state, String buttonText,
                                           OnButtonClickListener listener) {
        if (offlineDialog != null && offlineDialog.isShowing()) {
            offlineDialog.dismiss();
        }
        if (state) {
            return null;
        }
        offlineDialog = showDeviceStateDialog(activity, false, buttonText, listener, false);
        return offlineDialog;
    }

    public static Dialog showDisconnectDialog(Activity activity, boolean state, String buttonText,
                                              OnButtonClickListener listener) {
        return showConfirmDialog(activity, state, buttonText, listener);
    }

    public static Dialog showOfflineDialog(Activity activity, boolean state, String buttonText,
                                           OnButtonClickListener listener) {
        return showConfirmDialog(activity, state, buttonText, listener);
    }

    public static Dialog showStateDialog(Activity activity, boolean state, String buttonText,
                                         OnButtonClickListener listener) {
        return showConfirmDialog(activity, state, buttonText, listener);
    }

    public static Dialog showActionDialog(Activity activity, boolean state, String buttonText,
                                          OnButtonClickListener listener) {
        return showConfirmDialog(activity, state, buttonText, listener);
    }

    public static Dialog showDeviceStateDialog(Activity activity, boolean state, String buttonText,
                                               OnButtonClickListener listener, boolean cancelable) {
        Dialog dialog = newDialog(activity, R.style.DialogUtilsTheme, R.layout.dialog_utils_tip);
        ImageView icon = dialog.findViewById(R.id.dialog_utils_icon);
        icon.setImageResource(state ? android.R.drawable.ic_dialog_info : android.R.drawable.ic_dialog_alert);
        dialog.findViewById(R.id.dialog_utils_message).setVisibility(View.GONE);
        setButton(dialog, dialog.findViewById(R.id.dialog_utils_positive), buttonText, 0, listener);
        return show(dialog, cancelable, null, true);
    }

    // ---------------------------------------------------------------- input

    /**
     * Title and a one-line input holding text, with OK and cancel. maxLength 0 sets no limit.
     */
    public static Dialog showInputDialog(Activity activity, String title, String text, String hint,
                                         int maxLength, OnInputListener positive, OnButtonClickListener negative) {
        Dialog dialog = newDialog(activity, R.style.DialogUtilsTheme, R.layout.dialog_utils_alert);
        setText(dialog.findViewById(R.id.dialog_utils_title), title);
        dialog.findViewById(R.id.dialog_utils_message).setVisibility(View.GONE);
        EditText input = dialog.findViewById(R.id.dialog_utils_input);
        input.setVisibility(View.VISIBLE);
        if (maxLength > 0) {
            input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        input.setHint(hint);
        input.setText(text);
        input.setSelection(input.getText().length());
        setButton(dialog, dialog.findViewById(R.id.dialog_utils_positive),
                activity.getString(android.R.string.ok), 0,
                positive == null ? null : v -> positive.onInput(input.getText().toString().trim(), input));
        setButton(dialog, dialog.findViewById(R.id.dialog_utils_negative),
                activity.getString(android.R.string.cancel), 0, negative);
        return show(dialog, true, null, true);
    }

    // ---------------------------------------------------------------- custom content

    public static Dialog showCustomDialog(Activity activity, View view) {
        return showCustomDialog(activity, view, Gravity.CENTER, true, false, R.style.DialogUtilsTheme);
    }

    public static Dialog showContentDialog(Activity activity, View view) {
        return showCustomDialog(activity, view);
    }

    public static Dialog showCustomDialog(Activity activity, View view, DialogInterface.OnDismissListener onDismiss) {
        Dialog dialog = showCustomDialog(activity, view);
        dialog.setOnDismissListener(d -> {
            clear(dialog);
            onDismiss.onDismiss(d);
        });
        return dialog;
    }

    /**
     * The caller's view in a dialog of the given theme, placed by gravity; matchWidth stretches
     * it over the screen's width.
     */
    public static Dialog showCustomDialog(Activity activity, View view, int gravity, boolean cancelable,
                                          boolean matchWidth, int themeRes) {
        Dialog dialog = new Dialog(activity, themeRes);
        dialog.setOwnerActivity(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(gravity);
        if (matchWidth) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return show(dialog, cancelable, null, false);
    }

    public static Dialog showGravityDialog(Activity activity, View view, int gravity, boolean cancelable,
                                           boolean matchWidth, int themeRes) {
        return showCustomDialog(activity, view, gravity, cancelable, matchWidth, themeRes);
    }

    public static Dialog showBottomDialog(Activity activity, View view, int gravity, boolean cancelable,
                                          boolean matchWidth, int themeRes) {
        return showCustomDialog(activity, view, gravity, cancelable, matchWidth, themeRes);
    }

    public static Dialog showBottomSheet(Activity activity, View view, int gravity, boolean cancelable,
                                         boolean matchWidth, int themeRes) {
        return showCustomDialog(activity, view, gravity, cancelable, matchWidth, themeRes);
    }

    // ---------------------------------------------------------------- helpers

    private static Dialog newDialog(Activity activity, int themeRes, int layoutRes) {
        Dialog dialog = new Dialog(activity, themeRes);
        dialog.setOwnerActivity(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutRes);
        return dialog;
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /** styleRes: a colour for the text, a drawable for the background, or 0 for neither. */
    private static void setButton(Dialog dialog, Button button, String text, int styleRes,
                                  OnButtonClickListener listener) {
        if (text == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setVisibility(View.VISIBLE);
        button.setText(text);
        if (styleRes != 0) {
            if ("color".equals(button.getResources().getResourceTypeName(styleRes))) {
                button.setTextColor(ContextCompat.getColorStateList(button.getContext(), styleRes));
            } else {
                button.setBackgroundResource(styleRes);
            }
        }
        button.setOnClickListener(v -> {
            if (listener == null || listener.onClick(v)) {
                clear(dialog);
                dialog.dismiss();
            }
        });
    }

    private static Dialog show(Dialog dialog, boolean cancelable, DialogInterface.OnDismissListener onDismiss,
                               boolean asks) {
        // A new dialog replaces the current one of the same screen and the one waiting under it, but one
        // that does not ask leaves a dialog that asks waiting under it. Another activity's stays its own.
        while (currentDialog != null && currentDialog.getOwnerActivity() == dialog.getOwnerActivity()) {
            if (currentAsks && !asks) {
                waitingDialog = currentDialog;
                break;
            }
            close();
        }
        dialog.setCancelable(cancelable);
        dialog.setOnDismissListener(d -> {
            clear(dialog);
            if (onDismiss != null) {
                onDismiss.onDismiss(d);
            }
        });
        currentDialog = dialog;
        currentAsks = asks;
        dialog.show();
        return dialog;
    }

    private static void clear(Dialog dialog) {
        if (currentDialog == dialog) {
            close();
        }
        if (waitingDialog == dialog) {
            waitingDialog = null;
        }
        if (offlineDialog == dialog) {
            offlineDialog = null;
        }
    }
}
