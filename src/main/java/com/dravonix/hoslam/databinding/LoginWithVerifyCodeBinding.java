/*
 * Holds one final, public reference for each of 23 widgets, so callers use typed fields rather
 * than looking views up by id. The constructor is the only logic: it hands the component, root and
 * observed-field count to ViewDataBinding, then copies every widget argument into its field.
 * LoginWithVerifyCodeBindingImpl finds the views and calls this constructor, and parameter
 * position alone decides which view each field receives. Nothing reassigns the fields afterwards.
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
 * 验证码登录界面数据绑定类
 */
public abstract class LoginWithVerifyCodeBinding extends ViewDataBinding {

    // ==================== 控件声明 ====================

    /**
     * 返回按钮
     */
    @NonNull
    public final QMUIAlphaImageButton ivBack;

    /**
     * 发送验证码按钮
     */
    @NonNull
    public final QMUIRoundButton btnSendCode;

    /**
     * 清除账号按钮
     */
    @NonNull
    public final QMUIAlphaImageButton btnClearAccount;

    /**
     * 清除验证码按钮
     */
    @NonNull
    public final QMUIAlphaImageButton btnClearCode;

    /**
     * 登录按钮
     */
    @NonNull
    public final QMUIRoundButton btnLogin;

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
    public final TypeFaceEditText etPhone;

    /**
     * 验证码输入框
     */
    @NonNull
    public final TypeFaceEditText etVerifyCode;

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
     * 验证码图标
     */
    @NonNull
    public final QMUIRadiusImageView2 ivCodeIcon;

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
     * 验证码输入区域
     */
    @NonNull
    public final QMUIConstraintLayout layoutCode;

    /**
     * 国家/地区选择区域
     */
    @NonNull
    public final QMUIConstraintLayout llRegion;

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
     * 倒计时文本
     */
    @NonNull
    public final TypeFaceTextView tvLoginAgreement;

    /**
     * 用户协议文本
     */
    @NonNull
    public final TypeFaceTextView tvUserAgreement;

    /**
     * 切换模式文本（账号密码登录）
     */
    @NonNull
    public final TypeFaceTextView tvBack;

    /**
     * 构造方法
     *
     * @param component      DataBindingComponent
     * @param root           根布局View
     * @param localFieldCount 本地字段数量
     * @param ivBack        返回按钮
     * @param btnSendCode    发送验证码按钮
     * @param btnClearAccount 清除账号按钮
     * @param btnClearCode   清除验证码按钮
     * @param btnLogin       登录按钮
     * @param btnHelp        帮助按钮
     * @param cbAgreement    用户协议复选框
     * @param etPhone      账号输入框
     * @param etVerifyCode   验证码输入框
     * @param ivRegionIcon   国家/地区图标
     * @param ivAccountIcon  账号图标
     * @param ivCodeIcon     验证码图标
     * @param ivAvatar       用户头像
     * @param layoutAccount  账号区域
     * @param layoutCode     验证码区域
     * @param llRegion   国家/地区区域
     * @param layoutAgreement 协议区域
     * @param layoutTop      顶部区域
     * @param tvTitle        标题文本
     * @param tvRegion       国家/地区文本
     * @param tvLoginAgreement    倒计时文本
     * @param tvUserAgreement    用户协议文本
     * @param tvBack   切换模式文本
     */
    protected LoginWithVerifyCodeBinding(Object component, View root, int localFieldCount,
                                         QMUIAlphaImageButton ivBack,
                                         QMUIRoundButton btnSendCode,
                                         QMUIAlphaImageButton btnClearAccount,
                                         QMUIAlphaImageButton btnClearCode,
                                         QMUIRoundButton btnLogin,
                                         QMUIAlphaImageButton btnHelp,
                                         CheckBox cbAgreement,
                                         TypeFaceEditText etPhone,
                                         TypeFaceEditText etVerifyCode,
                                         QMUIRadiusImageView2 ivRegionIcon,
                                         QMUIRadiusImageView2 ivAccountIcon,
                                         QMUIRadiusImageView2 ivCodeIcon,
                                         QMUIRadiusImageView2 ivAvatar,
                                         QMUIConstraintLayout layoutAccount,
                                         QMUIConstraintLayout layoutCode,
                                         QMUIConstraintLayout llRegion,
                                         QMUIConstraintLayout layoutAgreement,
                                         QMUIConstraintLayout layoutTop,
                                         TypeFaceTextView tvTitle,
                                         TypeFaceTextView tvRegion,
                                         TypeFaceTextView tvLoginAgreement,
                                         TypeFaceTextView tvUserAgreement,
                                         TypeFaceTextView tvBack) {
        // Must run first. ViewDataBinding keeps the component and root and sizes its observer
        // slots from localFieldCount, which the subclass passes as 0.
        super(component, root, localFieldCount);

        // ivBack has the QMUIAlphaImageButton type shared by three later parameters; the subclass
        // fills it from slot 3.
        this.ivBack = ivBack;
        // btnSendCode and btnLogin are both QMUIRoundButton, so swapping them in the subclass call
        // compiles and exchanges the two views; the subclass uses slots 15 and 18.
        this.btnSendCode = btnSendCode;
        // The three remaining QMUIAlphaImageButton parameters take slots 23, 21 and 22 in the
        // subclass, in that order.
        this.btnClearAccount = btnClearAccount;
        this.btnClearCode = btnClearCode;
        this.btnLogin = btnLogin;
        this.btnHelp = btnHelp;
        // No checks are made, so a null argument is stored as is despite @NonNull and fails only
        // when a caller uses the field.
        this.cbAgreement = cbAgreement;
        // etPhone and etVerifyCode share a type and are told apart only by position.
        this.etPhone = etPhone;
        this.etVerifyCode = etVerifyCode;
        // Four QMUIRadiusImageView2 parameters share one type, so their fields are correct only
        // while the subclass passes slots 8, 7, 14 and 11 in this order.
        this.ivRegionIcon = ivRegionIcon;
        this.ivAccountIcon = ivAccountIcon;
        this.ivCodeIcon = ivCodeIcon;
        this.ivAvatar = ivAvatar;
        // Five QMUIConstraintLayout parameters come next; the subclass passes slots 9, 5, 4, 12
        // and 1.
        this.layoutAccount = layoutAccount;
        this.layoutCode = layoutCode;
        this.llRegion = llRegion;
        this.layoutAgreement = layoutAgreement;
        this.layoutTop = layoutTop;
        // Five TypeFaceTextView parameters end the list; the subclass passes slots 20, 6, 16, 17
        // and 2, so tvBack receives slot 2.
        this.tvTitle = tvTitle;
        this.tvRegion = tvRegion;
        this.tvLoginAgreement = tvLoginAgreement;
        this.tvUserAgreement = tvUserAgreement;
        this.tvBack = tvBack;
    }
}
