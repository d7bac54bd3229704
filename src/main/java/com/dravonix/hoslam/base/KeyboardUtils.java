/*
 * Hides the soft keyboard for a BaseView that is a Fragment or an Activity, and shows it for a
 * given View after moving focus there. The other static hooks that take a BaseView leave all state
 * unchanged when called.
 */
package com.dravonix.hoslam.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

public final class KeyboardUtils {
    public static void setupView(BaseView view) {
    }

    public static void hideKeyboard(BaseView view) {
        Activity activity;
        // A Fragment is resolved through requireActivity, which throws if the fragment is not
        // attached. Any other BaseView type gets null and the method returns early.
        if (view instanceof Fragment)
            activity = ((Fragment) view).requireActivity();
        else if (view instanceof Activity)
            activity = (Activity) view;
        else
            activity = null;

        if (activity == null)
            return;

        // The decor view's window token stands for the whole window, so the keyboard is hidden
        // whichever view inside it holds focus.
        View v = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }


    public static void showKeyboard(BaseView view, View v) {
        final InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        v.requestFocus();
        // Focus is requested first, then the show request runs 200 ms later on the view's message
        // queue, using the manager fetched above.
        v.postDelayed(() -> imm.showSoftInput(v, InputMethodManager.SHOW_FORCED), 200);
    }

    public static void onCreateView(BaseView view) {
    }

    public static void onStartView(BaseView view) {
    }

    public static void onStopView(BaseView view) {
    }

    public static void onPauseView(BaseView view) {
    }

    public static void onResumeView(BaseView view) {
    }

    public static void onDestroyView(BaseView view) {
    }

    public static void setTitle(BaseView view, String title) {
    }


}
