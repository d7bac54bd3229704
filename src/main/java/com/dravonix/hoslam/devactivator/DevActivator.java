/*
 * Builds and shows a bottom-sheet dialog of pairing help pages in a ViewPager with a dot
 * indicator. Passing a callback gives a five-page mode with text previous and next buttons, a
 * finish button on the last page, and an agreement checkbox. In that mode, both the checkbox state
 * and going past the last page are reported to the callback. Passing null gives six pages and
 * image arrow buttons instead. A page change by swipe or button updates the indicator.
 */
package com.dravonix.hoslam.devactivator;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dravonix.hoslam.widget.BannerIndicatorView;
import com.dravonix.hoslam.widget.DialogUtils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.thingclips.sweeper.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 配网帮助界面
 */
public class DevActivator {

    public DevActivator() {
    }

    public static final String[] SSID_PREFIXES = {"SmartLife-", "ROBOT###"};

    /**
     * The root is used only for its context. The sixth page is added only when there is no
     * callback, so callback mode has five pages and help mode has six.
     */
    private static List<View> createPages(View root, DevActivatorCallback callback) {
        List<View> pages = new ArrayList<>();
        pages.add(LayoutInflater.from(root.getContext()).inflate(R.layout.dev_activator_page1, null));
        pages.add(LayoutInflater.from(root.getContext()).inflate(R.layout.dev_activator_page2, null));
        pages.add(LayoutInflater.from(root.getContext()).inflate(R.layout.dev_activator_page3, null));
        pages.add(LayoutInflater.from(root.getContext()).inflate(R.layout.dev_activator_page4, null));
        pages.add(LayoutInflater.from(root.getContext()).inflate(R.layout.dev_activator_page5, null));
        if (callback == null) {
            pages.add(LayoutInflater.from(root.getContext()).inflate(R.layout.dev_activator_page6, null));
        }
        return pages;
    }

    private static View createDialogView(FragmentActivity activity, DevActivatorCallback callback) {
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.dev_activator_dialog, null);

        List<View> pages = createPages(view, callback);
        BannerIndicatorView indicator = view.findViewById(R.id.indicator_view);
        // The dot count is taken from the page list, so it follows the five- or six-page choice.
        indicator.setIndicatorCount(pages.size());

        ViewPager viewPager = view.findViewById(R.id.view_pager);
        // Identity-based adapter: each page view is its own key, and a page is only detached when
        // destroyed, so the same view is reused.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View item = pages.get(position);
                container.addView(item);
                return item;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // The indicator follows swipes as well as button taps. Button visibility is
                // managed here only in callback mode, since help mode's image arrows stay shown.
                indicator.updateSelection(i);
                if (callback != null) {
                    view.findViewById(R.id.prev_button).setVisibility(i == 0 ? View.GONE : View.VISIBLE);
                    // Inside this branch the callback is non-null, so the next button stays
                    // visible on every page and the finish button joins it on the last. For
                    // example, page index 4 of 5 shows previous, next and finish.
                    view.findViewById(R.id.next_button).setVisibility(i == pages.size() - 1 && callback == null ? View.GONE : View.VISIBLE);
                    view.findViewById(R.id.finish_button).setVisibility(i == pages.size() - 1 && callback != null ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });


        if (callback != null) {
            QMUIRoundButton prevButton = view.findViewById(R.id.prev_button);
            prevButton.setChangeAlphaWhenPress(true);
            // These starting states match what onPageSelected sets for page 0: previous and finish
            // hidden.
            prevButton.setVisibility(viewPager.getCurrentItem() == 0 ? View.GONE : View.VISIBLE);
            prevButton.setOnClickListener(_view -> {
                // Clamped at 0, so pressing previous on the first page keeps the pager in place.
                int i = viewPager.getCurrentItem() - 1;
                if (i < 0) {
                    i = 0;
                }
                viewPager.setCurrentItem(i, true);
                indicator.updateSelection(i);
            });

            QMUIRoundButton nextButton = view.findViewById(R.id.next_button);
            nextButton.setChangeAlphaWhenPress(true);
            nextButton.setVisibility(viewPager.getCurrentItem() == pages.size() - 1 && callback == null ? View.GONE : View.VISIBLE);
            nextButton.setOnClickListener(__view -> {
                int i = viewPager.getCurrentItem() + 1;
                // Past the last page the pager does not move; onDone is reported instead.
                if (i >= pages.size()) {
                    if (callback != null) {
                        callback.onDone();
                    }
                } else {
                    viewPager.setCurrentItem(i, true);
                    indicator.updateSelection(i);
                }
            });
            view.findViewById(R.id.finish_button).setVisibility(viewPager.getCurrentItem() == pages.size() - 1 ? View.VISIBLE : View.GONE);

            CheckBox agreeCheckbox = view.findViewById(R.id.agree_checkbox);
            // Every change of the agreement box is forwarded unchanged.
            agreeCheckbox.setOnCheckedChangeListener((___view, checked) -> {
                if (callback != null) {
                    callback.onCheckedChanged(checked);
                }
            });
        } else {
            // Help mode shows its own action row with image arrows.
            view.findViewById(R.id.action_layout).setVisibility(View.VISIBLE);
            QMUIAlphaImageButton prevButton = view.findViewById(R.id.prev_image_button);
            prevButton.setChangeAlphaWhenPress(true);
            prevButton.setOnClickListener((_view) -> {
                int i = viewPager.getCurrentItem() - 1;
                if (i < 0) {
                    i = 0;
                } else {
                    i = Math.min(i, pages.size() - 1);
                }
                if (i < 0) {
                    i = 0;
                }
                viewPager.setCurrentItem(i, true);
                indicator.updateSelection(i);
            });

            QMUIAlphaImageButton nextButton = view.findViewById(R.id.next_image_button);
            nextButton.setChangeAlphaWhenPress(true);
            nextButton.setOnClickListener((_view) -> {
                // The target is clamped to the last index, so on index 5 of 6 pages, next keeps
                // the pager where it is.
                int i = viewPager.getCurrentItem() + 1;
                if (i < 0) {
                    i = 0;
                } else {
                    i = Math.min(i, pages.size() - 1);
                }
                viewPager.setCurrentItem(i, true);
                indicator.updateSelection(i);

                if (i >= pages.size()) {
                    if (callback != null) {
                        callback.onDone();
                    }
                } else {
                    viewPager.setCurrentItem(i, true);
                    indicator.updateSelection(i);
                }
            });
        }
        return view;
    }

    /**
     * Builds a fresh view on every call; both fragments here pass null, which gives the six-page
     * help mode.
     */
    public static void showActivatorDialog(@NonNull FragmentActivity activity, DevActivatorCallback callback) {
        View view = createDialogView(activity, callback);
        DialogUtils.showBottomSheet(activity,
                view, Gravity.BOTTOM, true, true, R.style.AlertDialogTheme_Purple);
    }

    /**
     * onCheckedChanged carries the agreement box state; onDone fires when next is pressed on the
     * last page.
     */
    public interface DevActivatorCallback {
        void onCheckedChanged(boolean val);

        void onDone();
    }
}
