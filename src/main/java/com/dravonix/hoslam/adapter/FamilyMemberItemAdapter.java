/*
 * Lists home members with avatar, nickname, masked account and role label, and reports a tap on a
 * row as type 0.
 */
package com.dravonix.hoslam.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.databinding.ItemFamilyMemberBinding;
import com.dravonix.hoslam.ty.api.TuyaHome;
import com.dravonix.hoslam.util.CommonUtils;
import com.bumptech.glide.Glide;
import com.thingclips.smart.home.sdk.bean.MemberBean;

public class FamilyMemberItemAdapter extends BaseRecyclerAdapter<MemberBean, ItemFamilyMemberBinding> {

    public FamilyMemberItemAdapter(Context context){
        super(context);
    }

    private void onMemberClick(MemberBean item, View view) {
        notifyItemClick(item, 0);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_family_member;
    }

    @Override
    protected void bindItem(ItemFamilyMemberBinding binding, MemberBean item, int pos) {
        // A null or empty picture URL shows the default head image. Otherwise Glide loads the URL,
        // which also replaces a recycled row's old image.
        if (TextUtils.isEmpty(item.getHeadPic())) {
            binding.badgeImage.setImageResource(R.drawable.ic_head_boy);

        } else {
            Glide.with(context).load(item.getHeadPic()).into(binding.badgeImage);
        }

        // View ids don't match their content: roleText holds the nickname, nameText the masked
        // account and phoneText the role label.
        binding.roleText.setText(item.getNickName());
        // The account is masked by CommonUtils.maskContact before it is shown.
        binding.nameText.setText(CommonUtils.maskContact(item.getAccount()));
        binding.phoneText.setText(TuyaHome.getSourceLabel(context, item.getRole()));
        binding.rootLayout.setOnClickListener(v -> onMemberClick(item, v));

        // Row 0 hides the top divider. Other rows show it at full alpha.
        if (pos == 0) {
            binding.rootLayout.setTopDividerAlpha(0);
        } else {
            binding.rootLayout.setTopDividerAlpha(255);
        }
    }
}
