/*
 * Pages a pager through a list of prebuilt views, adding each view when it is shown and removing
 * it when it is dropped.
 */
package com.dravonix.hoslam.sweeper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

// 以视图列表为页面的切换适配器
class Sweeper$1 extends PagerAdapter {

    /**
     * Must be assigned before the pager queries the adapter.
     */
    List pages;

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the view itself as the page key, so an identity comparison is
        // enough.
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = (View) pages.get(position);
        container.addView(view);
        return view;
    }
}
