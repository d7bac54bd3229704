/*
 * Lifecycle and feedback hooks for screens, where every method is a no-op default except the
 * abstract getLayoutId and showSoftInput.
 */
package com.dravonix.hoslam.base;

import android.view.View;

import androidx.annotation.LayoutRes;

public interface BaseView {

    @LayoutRes
    int getLayoutId();

    default void initParams() {
    }

    default void onViewReady() {
    }

    default void loadData() {
    }

    default void initView() {
    }

    default void initPresenter() {
    }

    default void setupWindow() {
    }

    /**
     * Passes this view object itself as the first argument, so KeyboardUtils.showKeyboard must
     * accept a BaseView there.
     */
    default void showSoftInput(View view) {
        KeyboardUtils.showKeyboard(this, view);
    }

    default void initState() {
    }

    default void initComponents() {
    }

    /**
     * The show methods drop their message unless an implementer overrides them.
     */
    default void showMessage(String message) {
    }

    default void showErrorDialog(String message) {
    }

    default void showLoading(String message) {
    }

    default void showSuccess(String message) {
    }

    default void initData() {
    }

    default void initViews() {
    }

    default void initListener() {
    }

    default void initArguments() {
    }

    default void initObservers() {
    }

    default void release() {
    }

}
