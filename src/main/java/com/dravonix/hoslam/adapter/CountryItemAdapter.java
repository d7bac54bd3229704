/*
 * Lists regions by area name under letter headers, and reports a tap on a row's left part as a
 * click of type 0. A header shows only where the first letter changes from the row above, so the
 * list must be sorted by first letter.
 */
package com.dravonix.hoslam.adapter;

import android.content.Context;
import android.view.View;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.base.model.RegionBean;
import com.dravonix.hoslam.databinding.ItemCountryBinding;

public class CountryItemAdapter extends BaseRecyclerAdapter<RegionBean, ItemCountryBinding> {

    public CountryItemAdapter(Context context){
        super(context);
    }

    private void onRegionClick(RegionBean item, View view) {
        notifyItemClick(item, 0);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_country;
    }

    @Override
    protected void bindItem(ItemCountryBinding binding, RegionBean item, int pos) {
        // Case is ignored, so 'b' after 'B' shows no second header.
        String header = item.getFirstLetter().toUpperCase();
        // show the letter header only for the first item of each letter group
        if (pos == 0 || !header.equals(getItems().get(pos-1).getFirstLetter().toUpperCase())) {
            binding.rightLayout.setVisibility(View.VISIBLE);
            binding.secondText.setText(header);

        } else {
            binding.rightLayout.setVisibility(View.GONE);
        }

        binding.firstText.setText(item.getAreaName());

        binding.leftLayout.setOnClickListener(v -> onRegionClick(item, v));
    }
}
