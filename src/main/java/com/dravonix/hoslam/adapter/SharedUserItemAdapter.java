/*
 * Lists the users a home is shared with. Each row shows an avatar loaded by Glide from its URL or
 * the layout's default icon, the remark name as the role, and the account masked as an email or a
 * phone number. alphaButton reports code 1. The default icon and its padding are captured from the
 * first bound view and reused to restore rows without an avatar URL.
 */
package com.dravonix.hoslam.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.databinding.ItemSharedUserBinding;
import com.dravonix.hoslam.util.CommonUtils;
import com.dravonix.hoslam.util.DisplayUtils;
import com.bumptech.glide.Glide;
import com.thingclips.smart.home.sdk.bean.SharedUserInfoBean;

public class SharedUserItemAdapter extends BaseRecyclerAdapter<SharedUserInfoBean, ItemSharedUserBinding> {

    /**
     * The icon's constant state, so each restore builds a fresh Drawable through newDrawable
     * rather than sharing one instance. It is null when the layout has no icon.
     */
    private Drawable.ConstantState defaultIcon;
    /**
     * Left, top, right and bottom padding; a null value also means the defaults have not been
     * captured yet.
     */
    private int[] defaultIconPadding;

    public SharedUserItemAdapter(Context context) {
        super(context);
    }

    private void onRemoveClicked(SharedUserInfoBean sharedUserInfoBean, View v) {
        notifyItemClick(sharedUserInfoBean, 1);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_shared_user;
    }

    @Override
    protected void bindItem(ItemSharedUserBinding binding, SharedUserInfoBean user, int pos) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.swipeLayout.getLayoutParams();
        layoutParams.topMargin = DisplayUtils.dp2px(context, pos == 0 ? 6.0F : 0.0F);
        binding.swipeLayout.setLayoutParams(layoutParams);

        // The padding is cleared only when an avatar URL is loaded. Without one, the layout's icon
        // and padding are restored.
        if (defaultIconPadding == null) {
            // This is read before any padding is cleared, so the stored values are the layout's
            // own.
            Drawable icon = binding.iconView.getDrawable();
            defaultIcon = icon == null ? null : icon.getConstantState();
            defaultIconPadding = new int[]{binding.iconView.getPaddingLeft(), binding.iconView.getPaddingTop(),
                    binding.iconView.getPaddingRight(), binding.iconView.getPaddingBottom()};
        }
        if (!TextUtils.isEmpty(user.getIconUrl())) {
            binding.iconView.setPadding(0, 0, 0, 0);
            Glide.with(context).load(user.getIconUrl()).into(binding.iconView);
        } else {
            // Clearing cancels any Glide load still pending from the view's previous user, so a
            // late avatar cannot replace the default icon.
            Glide.with(context).clear(binding.iconView);
            binding.iconView.setImageDrawable(defaultIcon == null ? null : defaultIcon.newDrawable());
            binding.iconView.setPadding(defaultIconPadding[0], defaultIconPadding[1],
                    defaultIconPadding[2], defaultIconPadding[3]);
        }

        binding.roleView.setText(user.getRemarkName());

        String account = user.getUserName();
        String password;
        // An email account goes through maskEmail; any other account goes through
        // stripBeforeHyphen and then maskPhone. The variable holds the masked account, not a
        // password.
        if (CommonUtils.isEmail(account)) {
            password = CommonUtils.maskEmail(account);
        } else {
            password = CommonUtils.maskPhone(CommonUtils.stripBeforeHyphen(account));
        }
        binding.nameView.setText(context.getString(R.string.share_account_masked, password));

        // The listener captures this bind's user, so code 1 always names the user shown.
        binding.alphaButton.setOnClickListener(v -> onRemoveClicked(user, v));
    }
}
