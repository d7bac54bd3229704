package com.tuya.smart.androiddefaultpanelbase.mvp;

/**
 * A presenter and the view it drives (set by AbsFragment).
 */
public class AbsPresenter<V> {
    public V view;
}
