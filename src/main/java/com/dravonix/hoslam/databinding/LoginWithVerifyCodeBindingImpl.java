/*
 * Builds the typed view references of LoginWithVerifyCodeBinding from an inflated tree.
 * mapBindings fills a 24-slot array using the static id table, and the private constructor casts
 * slots 1 to 23 into the base constructor and keeps slot 0 as the root layout. It then tags the
 * root with this binding and marks it dirty. There are no variables or observed fields, so the
 * only state is a dirty flag that invalidateAll sets to 1 and executeBindings clears, both under
 * the instance lock.
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.TypeFaceEditText;
import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * 验证码登录界面数据绑定实现类
 */
public class LoginWithVerifyCodeBindingImpl extends LoginWithVerifyCodeBinding {

    // ==================== 绑定相关 ====================

    /**
     * 包含的子布局（无）
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * 静态ViewId索引（用于快速查找控件）
     */
    @Nullable
    private static final SparseIntArray viewIdCache = new SparseIntArray();

    static {
        // 验证码登录界面控件ID到绑定数组下标的映射
        viewIdCache.put(2131362705, 1);
        // Values are slots from 1 to 23; slot 0 stays reserved for the root.
        viewIdCache.put(2131363420, 2);
        // A symbolic key is looked up like the literal ones; if it is not found in the tree, slot
        // 3 stays null and ivBack receives null.
        viewIdCache.put(com.thingclips.sweeper.R.id.btn_back, 3);
        viewIdCache.put(2131362637, 4);
        viewIdCache.put(2131362548, 5);
        viewIdCache.put(2131363309, 6);
        viewIdCache.put(2131362444, 7);
        viewIdCache.put(2131362426, 8);
        viewIdCache.put(2131362521, 9);
        viewIdCache.put(2131362291, 10);
        viewIdCache.put(2131362502, 11);
        viewIdCache.put(2131362657, 12);
        // Slots 13, 15, 17 and 18 carry different ids from the table in
        // LoginWithPasswordBindingImpl; every other slot uses the same id.
        viewIdCache.put(2131362301, 13);
        viewIdCache.put(2131362469, 14);
        viewIdCache.put(2131362083, 15);
        viewIdCache.put(2131363372, 16);
        viewIdCache.put(2131363398, 17);
        viewIdCache.put(2131362098, 18);
        viewIdCache.put(2131362189, 19);
        viewIdCache.put(2131363278, 20);
        viewIdCache.put(2131362097, 21);
        viewIdCache.put(2131362099, 22);
        viewIdCache.put(2131362095, 23);
    }

    /**
     * 脏标记（用于标记需要更新的数据）
     */
    private long mDirtyFlags = -1;

    /**
     * 根布局
     */
    @NonNull
    private final QMUIWindowInsetLayout2 rootLayout;

    /**
     * 构造方法
     *
     * @param bindingComponent DataBindingComponent
     * @param root             根布局View
     */
    public LoginWithVerifyCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots hold the root plus the 23 table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, includedLayouts, viewIdCache));
    }

    /**
     * 私有构造方法
     *
     * @param bindingComponent DataBindingComponent
     * @param root             根布局View
     * @param bindings         绑定对象数组
     */
    private LoginWithVerifyCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 23 are each cast and passed exactly once, matching the base parameter order,
        // with 0 observed fields. A slot whose view has another type throws ClassCastException
        // here.
        super(bindingComponent, root, 0,
                (QMUIAlphaImageButton) bindings[3],  // ivBack
                (QMUIRoundButton) bindings[15],      // btnSendCode
                (QMUIAlphaImageButton) bindings[23], // btnClearAccount
                (QMUIAlphaImageButton) bindings[21], // btnClearCode
                (QMUIRoundButton) bindings[18],      // btnLogin
                (QMUIAlphaImageButton) bindings[22], // btnHelp
                (CheckBox) bindings[19],             // cbAgreement
                (TypeFaceEditText) bindings[10],     // etPhone
                (TypeFaceEditText) bindings[13],     // etVerifyCode
                (QMUIRadiusImageView2) bindings[8],  // ivRegionIcon
                (QMUIRadiusImageView2) bindings[7],  // ivAccountIcon
                (QMUIRadiusImageView2) bindings[14], // ivCodeIcon
                (QMUIRadiusImageView2) bindings[11], // ivAvatar
                (QMUIConstraintLayout) bindings[9],  // layoutAccount
                (QMUIConstraintLayout) bindings[5],  // layoutCode
                (QMUIConstraintLayout) bindings[4],  // llRegion
                (QMUIConstraintLayout) bindings[12], // layoutAgreement
                (QMUIConstraintLayout) bindings[1],  // layoutTop
                (TypeFaceTextView) bindings[20],     // tvTitle
                (TypeFaceTextView) bindings[6],      // tvRegion
                (TypeFaceTextView) bindings[16],     // tvLoginAgreement
                (TypeFaceTextView) bindings[17],     // tvUserAgreement
                (TypeFaceTextView) bindings[2]       // tvBack
        );

        // 获取根布局
        this.rootLayout = (QMUIWindowInsetLayout2) bindings[0];
        // Clearing slot 0's tag must happen before setRootTag, since slot 0 is the root and a
        // later clear would remove the stored binding.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets the flag to 1 and requests the first rebind.
        invalidateAll();
    }

    // ==================== 绑定方法 ====================

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Locked like every other access, because writes to a long are not guaranteed atomic
            // in Java without a lock.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending for any non-zero value, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields nothing can change underneath the binding, so this always
        // declines a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound to views, so executing only resets the flag to 0 until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
