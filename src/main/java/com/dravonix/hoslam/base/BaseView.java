package com.dravonix.hoslam.base;

import androidx.annotation.LayoutRes;

public interface BaseView {

    @LayoutRes
    int getLayoutId();

}
