/*
 * Shows a searchable list of regions with a letter side bar, and hands the picked region back to
 * the previous screen. The view model loads the regions. Once loaded, the list gets every region
 * and the side bar gets each distinct first letter. Typing text hides the side bar and filters the
 * list; clearing the text shows the full list again. Touching a letter scrolls the list to the
 * first region with that letter. Selecting a region stores it in the previous back-stack entry's
 * saved state and leaves this screen.
 */
package com.dravonix.hoslam.user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.dravonix.hoslam.adapter.CountryItemAdapter;
import com.dravonix.hoslam.base.BaseMvvmFragment;
import com.dravonix.hoslam.base.model.RegionBean;
import com.dravonix.hoslam.databinding.CountryOrAreaBinding;
import com.dravonix.hoslam.user.viewmodel.CountryOrAreaViewModel;
import com.dravonix.hoslam.widget.DravonixSideBar;
import com.blankj.utilcode.util.ToastUtils;
import com.thingclips.sweeper.R;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 国家或地区选择
 */
public class CountryOrAreaFragment extends BaseMvvmFragment<CountryOrAreaBinding, CountryOrAreaViewModel> {
    /**
     * Created lazily by `ensureAdapter`, so the watcher, `initState` and the load callback all
     * share one instance.
     */
    private CountryItemAdapter adapter;

    private final DravonixSideBar.OnTouchingLetterChangedListener sideBarListener = this::scrollToLetter;

    private final TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            String searchText = charSequence.toString().trim();
            // A whitespace-only query counts as empty and restores the full list and side bar.
            if (!TextUtils.isEmpty(searchText)) {
                binding.sideBar.setVisibility(View.GONE);
                filterRegions(searchText);
            } else {
                binding.sideBar.setVisibility(View.VISIBLE);
                ensureAdapter().setItems(viewModel.getRegions());
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    /**
     * Overrides smooth scrolling to snap the target item to the top, so a letter jump shows that
     * letter's first region as the list's first visible row.
     */
    private final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                protected int getVerticalSnapPreference() {
                    return SNAP_TO_START;
                }
            };

            linearSmoothScroller.setTargetPosition(position);
            startSmoothScroll(linearSmoothScroller);
        }
    };
    public CountryOrAreaFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.country_or_area;
    }

    /////////////////////////////////////
    //      Fragment Methods
    ///////////////////////////////////// 
    @Override
    public void initState() {
        binding.countryList.setAdapter(ensureAdapter());
        binding.countryList.setLayoutManager(layoutManager);
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        viewModel.getRegionsEvent().observe(this, this::onRegionsLoaded);
    }

    @Override
    public void initData() {
        viewModel.loadRegions();
    }

    @Override
    public void initListener() {
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.searchEditText.addTextChangedListener(searchWatcher);
        binding.closeButton.setOnClickListener(this::onSearchClick);
        binding.sideBar.setOnTouchingLetterChangedListener(sideBarListener);
    }

    /////////////////////////////////////
    //      Private Methods
    ///////////////////////////////////// 
    private void filterRegions(String query) {
        List<RegionBean> regions = viewModel.getRegions();
        if (regions.size() > 0) {
            List<RegionBean> searchRegions = new ArrayList<>();
            for (int index = 0; index < regions.size(); index++) {
                RegionBean regionBean = regions.get(index);
                String pinyin = regionBean.getPinyin();
                String areaName = regionBean.getAreaName();
                String firstLetter = regionBean.getFirstLetter();
                if (!TextUtils.isEmpty(pinyin) && pinyin.toUpperCase().contains(query.toUpperCase())
                        || areaName.contains(query)
                        || firstLetter.toUpperCase().contains(query.toUpperCase())) {
                    searchRegions.add(regionBean);
                }
            }
            ensureAdapter().setItems(searchRegions);
        }
    }

    private CountryItemAdapter ensureAdapter() {
        if (adapter == null) {
            adapter = new CountryItemAdapter(getContext());
            adapter.setOnItemClickListener(this::onRegionSelected);
        }
        return adapter;
    }

    private String[] getRegionNames() {
        // Keeps each first letter once, in list order; for example, first letters A, A, B, A give
        // [A, B].
        List<String> temp = viewModel.getRegions().stream().map(RegionBean::getFirstLetter).collect(Collectors.toList());
        List<String> data = new ArrayList<>();
        for (String s : temp) {
            if (!data.contains(s)) {
                data.add(s);
            }
        }
        return data.toArray(new String[data.size()]);
    }

    /////////////////////////////////////
    //      Click Event
    ///////////////////////////////////// 
    private void onRegionSelected(RegionBean region, int position) {
        // The previous screen reads the chosen region from its saved state under the key
        // `area_bean`.
        getNavController().getPreviousBackStackEntry().getSavedStateHandle().set("area_bean", region);
        handleBackPressed();
    }

    private void onBackClick(View v) {
        handleBackPressed();
    }

    /**
     * Runs the same filter as typing does, but an empty query matches every region through
     * `contains("")` and leaves the side bar as it is.
     */
    private void onSearchClick(View v) {
        String query = binding.searchEditText.getText().toString().trim();
        filterRegions(query);
    }

    /////////////////////////////////////
    //      Sync Msg
    ///////////////////////////////////// 
    private void onRegionsLoaded(List<RegionBean> regions) {
        binding.sideBar.setStringArray(getRegionNames());
        ensureAdapter().setItems(regions);
    }

    /**
     * Searches the full region list rather than the adapter's current items, so the index is a
     * position in the unfiltered list.
     */
    private void scrollToLetter(String letter) {
        List<RegionBean> regions = viewModel.getRegions();
        if (regions.size() > 0) {
            for (int index = 0; index < regions.size(); index++) {
                RegionBean regionBean = regions.get(index);
                String firstLetter = regionBean.getFirstLetter();
                if (firstLetter.compareToIgnoreCase(letter) == 0) {
                    binding.countryList.smoothScrollToPosition(index);
                    break;
                }
            }
        }
    }

    @Override
    public void showMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
        binding.emptyView.show(getString(R.string.space_is_empty), null);
    }
}
