/*
 * Holds one final, public reference for each of 23 widgets of a layout, so callers reach each view
 * through a typed field instead of searching the tree. The only logic is the constructor: it hands
 * the component, root and observed-field count to ViewDataBinding, then copies each widget
 * argument into the field of the same name. A concrete subclass finds the views in the inflated
 * tree and calls this constructor, and the argument order is the only thing that links a view to
 * its field. The fields never change after construction.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.TypeFaceEditText;
import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * 账号密码登录界面数据绑定类
 */
public abstract class LoginWithPasswordBinding extends ViewDataBinding {

    // ==================== 控件声明 ====================

    /**
     * 返回按钮
     */
    @NonNull
    public final QMUIAlphaImageButton btnBack;

    /**
     * 清除账号按钮
     */
    @NonNull
    public final QMUIAlphaImageButton btnClearAccount;

    /**
     * 清除密码按钮
     */
    @NonNull
    public final QMUIAlphaImageButton btnClearPassword;

    /**
     * 登录按钮
     */
    @NonNull
    public final QMUIRoundButton btnLogin;

    /**
     * 切换密码显示/隐藏按钮
     */
    @NonNull
    public final QMUIAlphaImageButton btnTogglePassword;

    /**
     * 帮助按钮
     */
    @NonNull
    public final QMUIAlphaImageButton btnHelp;

    /**
     * 用户协议复选框
     */
    @NonNull
    public final CheckBox cbAgreement;

    /**
     * 账号输入框
     */
    @NonNull
    public final TypeFaceEditText etAccount;

    /**
     * 密码输入框
     */
    @NonNull
    public final TypeFaceEditText etPassword;

    /**
     * 国家/地区图标
     */
    @NonNull
    public final QMUIRadiusImageView2 ivRegionIcon;

    /**
     * 账号图标
     */
    @NonNull
    public final QMUIRadiusImageView2 ivAccountIcon;

    /**
     * 密码锁图标
     */
    @NonNull
    public final QMUIRadiusImageView2 ivPasswordIcon;

    /**
     * 用户头像
     */
    @NonNull
    public final QMUIRadiusImageView2 ivAvatar;

    /**
     * 账号输入区域
     */
    @NonNull
    public final QMUIConstraintLayout layoutAccount;

    /**
     * 密码输入区域
     */
    @NonNull
    public final QMUIConstraintLayout layoutPassword;

    /**
     * 国家/地区选择区域
     */
    @NonNull
    public final QMUIConstraintLayout layoutRegion;

    /**
     * 协议区域
     */
    @NonNull
    public final QMUIConstraintLayout layoutAgreement;

    /**
     * 顶部区域
     */
    @NonNull
    public final QMUIConstraintLayout layoutTop;

    /**
     * 标题文本
     */
    @NonNull
    public final TypeFaceTextView tvTitle;

    /**
     * 国家/地区文本
     */
    @NonNull
    public final TypeFaceTextView tvRegion;

    /**
     * 忘记密码文本
     */
    @NonNull
    public final TypeFaceTextView tvForgotPassword;

    /**
     * 用户协议文本
     */
    @NonNull
    public final TypeFaceTextView tvAgreement;

    /**
     * 切换模式文本（验证码登录）
     */
    @NonNull
    public final TypeFaceTextView tvRegister;

    /**
     * 构造方法
     *
     * @param component      DataBindingComponent
     * @param root           根布局View
     * @param localFieldCount 本地字段数量
     * @param btnBack        返回按钮
     * @param btnClearAccount 清除账号按钮
     * @param btnClearPassword 清除密码按钮
     * @param btnLogin       登录按钮
     * @param btnTogglePassword 切换密码按钮
     * @param btnHelp        帮助按钮
     * @param cbAgreement    用户协议复选框
     * @param etAccount      账号输入框
     * @param etPassword     密码输入框
     * @param ivRegionIcon   国家/地区图标
     * @param ivAccountIcon  账号图标
     * @param ivPasswordIcon 密码图标
     * @param ivAvatar       用户头像
     * @param layoutAccount  账号区域
     * @param layoutPassword 密码区域
     * @param layoutRegion   国家/地区区域
     * @param layoutAgreement 协议区域
     * @param layoutTop      顶部区域
     * @param tvTitle        标题文本
     * @param tvRegion       国家/地区文本
     * @param tvForgotPassword 忘记密码文本
     * @param tvAgreement    用户协议文本
     * @param tvRegister   切换模式文本
     */
    protected LoginWithPasswordBinding(Object component, View root, int localFieldCount,
                                       QMUIAlphaImageButton btnBack,
                                       QMUIAlphaImageButton btnClearAccount,
                                       QMUIAlphaImageButton btnClearPassword,
                                       QMUIRoundButton btnLogin,
                                       QMUIAlphaImageButton btnTogglePassword,
                                       QMUIAlphaImageButton btnHelp,
                                       CheckBox cbAgreement,
                                       TypeFaceEditText etAccount,
                                       TypeFaceEditText etPassword,
                                       QMUIRadiusImageView2 ivRegionIcon,
                                       QMUIRadiusImageView2 ivAccountIcon,
                                       QMUIRadiusImageView2 ivPasswordIcon,
                                       QMUIRadiusImageView2 ivAvatar,
                                       QMUIConstraintLayout layoutAccount,
                                       QMUIConstraintLayout layoutPassword,
                                       QMUIConstraintLayout layoutRegion,
                                       QMUIConstraintLayout layoutAgreement,
                                       QMUIConstraintLayout layoutTop,
                                       TypeFaceTextView tvTitle,
                                       TypeFaceTextView tvRegion,
                                       TypeFaceTextView tvForgotPassword,
                                       TypeFaceTextView tvAgreement,
                                       TypeFaceTextView tvRegister) {
        // Must come first, as Java requires. ViewDataBinding keeps the component and root and
        // sizes its observer slots from localFieldCount, which LoginWithPasswordBindingImpl sets
        // to 0, so this binding observes nothing.
        super(component, root, localFieldCount);

        // Arguments are stored without checks. The @NonNull markers are annotations only, so a
        // null passed in is kept and surfaces later as a NullPointerException wherever a caller
        // uses the field.
        this.btnBack = btnBack;
        // Five parameters share the QMUIAlphaImageButton type, so swapping any two of them in the
        // subclass call still compiles and silently exchanges the views their fields point to.
        this.btnClearAccount = btnClearAccount;
        this.btnClearPassword = btnClearPassword;
        // btnLogin and cbAgreement each have a type no other parameter uses, so a wrong slot for
        // them shows up as a ClassCastException in the subclass cast, provided the view in that
        // slot has a different type.
        this.btnLogin = btnLogin;
        this.btnTogglePassword = btnTogglePassword;
        this.btnHelp = btnHelp;
        this.cbAgreement = cbAgreement;
        // The two TypeFaceEditText parameters are told apart only by position; the subclass fills
        // them from slots 10 and 13.
        this.etAccount = etAccount;
        this.etPassword = etPassword;
        // Four QMUIRadiusImageView2 parameters follow, and their fields match the intended views
        // only while the subclass keeps the same sequence.
        this.ivRegionIcon = ivRegionIcon;
        this.ivAccountIcon = ivAccountIcon;
        this.ivPasswordIcon = ivPasswordIcon;
        this.ivAvatar = ivAvatar;
        // Five QMUIConstraintLayout parameters also share one type, so their order alone decides
        // which container each field holds.
        this.layoutAccount = layoutAccount;
        this.layoutPassword = layoutPassword;
        this.layoutRegion = layoutRegion;
        this.layoutAgreement = layoutAgreement;
        this.layoutTop = layoutTop;
        // Five TypeFaceTextView parameters close the list; tvRegister comes last and receives slot
        // 2 from the subclass.
        this.tvTitle = tvTitle;
        this.tvRegion = tvRegion;
        this.tvForgotPassword = tvForgotPassword;
        this.tvAgreement = tvAgreement;
        this.tvRegister = tvRegister;
    }
}
