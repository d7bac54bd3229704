/*
 * Forwards the selected page index to the banner indicator; scroll progress and state callbacks
 * are ignored, so the indicator moves only on selection.
 */
package com.dravonix.hoslam.sweeper;

import androidx.viewpager.widget.ViewPager;

import com.dravonix.hoslam.widget.BannerIndicatorView;

// 切换页面时更新指示器
class Sweeper$2 implements ViewPager.OnPageChangeListener {

   BannerIndicatorView indicator;

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   @Override
   public void onPageSelected(int position) {
      indicator.updateSelection(position);
   }

   @Override
   public void onPageScrollStateChanged(int state) {
   }
}
