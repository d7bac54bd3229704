/*
 * Main screen that shows the current home's devices in a vertical card list with custom snapping,
 * plus a side drawer for account, home settings, help, scan, about, cache and logout. initState
 * builds the device list, drawer and button press effects, and initData asks the view model to
 * refresh the user, load the home and stop a running P2P channel. observeViewModel routes the
 * user, home, logout and download events back to the views and to navigation. A device card tap is
 * handled by position in onDeviceItemClick, ending in a dialog, a direct view model command or a
 * navigation action. The home name opens a switch dialog whose choice is saved under home_id and
 * then loaded.
 */
package com.dravonix.hoslam.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravonix.hoslam.Dravonix;
import com.dravonix.hoslam.adapter.DeviceItemAdapter;
import com.dravonix.hoslam.adapter.HomeSwitchItemAdapter;
import com.dravonix.hoslam.base.BaseRefreshFragment;
import com.dravonix.hoslam.databinding.HomeBinding;
import com.dravonix.hoslam.home.viewmodel.HomeViewModel;
import com.dravonix.hoslam.ty.TuyaProduct;
import com.dravonix.hoslam.util.CacheUtils;
import com.dravonix.hoslam.util.CommonUtils;
import com.dravonix.hoslam.util.XLogger;
import com.dravonix.hoslam.widget.CardSnapHelper;
import com.dravonix.hoslam.widget.DialogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.thingclips.smart.android.user.bean.User;
import com.thingclips.smart.home.sdk.bean.HomeBean;
import com.thingclips.smart.sdk.bean.DeviceBean;
import com.thingclips.sweeper.R;
import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * 家庭，作为App首页，家庭的设备操作在这里。
 */
public class HomeFragment extends BaseRefreshFragment<HomeBinding, HomeViewModel, DeviceBean> {
    /**
     * 家庭列表适配器。
     */
    private HomeSwitchItemAdapter switchAdapter;

    /**
     * 设备列表适配器。
     */
    private DeviceItemAdapter deviceAdapter;

    /**
     * 家庭列表适配器。
     *
     * @return HomeSwitchItemAdapter
     * @see {@link #switchAdapter}
     */
    private HomeSwitchItemAdapter getSwitchAdapter() {
        // The adapter and its click listener are created once; the items are replaced on every
        // call, so each opening of the switch dialog lists the current getHomeList.
        if (switchAdapter == null) {
            switchAdapter = new HomeSwitchItemAdapter(getContext());
            switchAdapter.setOnItemClickListener(this::onHomeSwitched);
        }
        //每次都更新家庭列表。
        switchAdapter.setItems(viewModel.getHomeList());
        return switchAdapter;
    }

    /**
     * 获取设备项适配器。
     * <p>
     * 显示当前家庭下的设备集合。
     *
     * @return DeviceItemAdapter
     * @see {@link #deviceAdapter}
     */
    private DeviceItemAdapter getDeviceAdapter() {
        // Created once; initDeviceList calls this first, and createWrapRefresh later reads the
        // field directly.
        if (deviceAdapter == null) {
            deviceAdapter = new DeviceItemAdapter(getContext());
            deviceAdapter.setOnItemClickListener(this::onDeviceItemClick);
        }
        return deviceAdapter;
    }

    ///////////////////////////// 4.Clicks //////////////////////////

    private void onSwitchHomeClick(View view) {
        // In initListener btnClearCache is wired to this handler, so it opens the cache clearing
        // dialog.
        showClearCacheDialog();
    }

    private void onLogoutClick(View view) {
        showLogoutDialog();
    }

    private void onMenuClick(View view) {
        toggleDrawer();
    }

    private void onAddDeviceClick(View view) {
        // The toolbar button and the empty state button both lead to the same device setup action.
        navigate(R.id.actionDeviceInit);
    }

    private void onEmptyAddDeviceClick(View view) {
        navigate(R.id.actionDeviceInit);
    }

    private void onHomeNameClick(View view) {
        showSwitchHomeDialog();
    }

    private void onAvatarClick(View view) {
        // Each drawer entry closes the drawer before navigating; closeDrawer does nothing if it is
        // already shut.
        closeDrawer();
        navigate(R.id.actionUserSetting);
    }

    private void onHomeClick(View view) {
        closeDrawer();
        navigate(R.id.actionHomeSettings);
    }

    private void onHelpClick(View view) {
        closeDrawer();
        navigate(R.id.actionHelp);
    }

    private void onScanClick(View view) {
        closeDrawer();
        navigate(R.id.actionHomeQRScan);
    }

    private void onWebClick(View view) {
        closeDrawer();
        Bundle args = new Bundle();
        // The about URL goes under web_url; openHelp uses the same key and also adds web_title.
        args.putString("web_url", Dravonix.getAboutUrl(requireContext()));
        navigate(R.id.actionWebFrag, args);
    }

    private void onHelpPageClick(View view) {
        openHelp();
    }

    /////////////////////////// 5.Method //////////////////////////

    /**
     * 返回键直接结束页面，并注册推送。
     */
    @Override
    public void registerBackCallback() {
        // The callback is registered with this fragment as lifecycle owner, so it is active only
        // while the fragment is started. Back then finishes the whole activity instead of popping
        // the navigation stack.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                requireActivity().finish();
            }
        });

        MiPushClient.registerPush(requireContext(), "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
    }

    /**
     * 初始化状态栏。
     */
    @Override
    public void setupImmersionBar() {
        super.setupImmersionBar();
        // The base setup runs first and is then followed by a transparent status bar with light
        // text.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * 显示空状态视图，隐藏添加设备按钮。
     *
     * @param msg 提示信息。
     */
    @Override
    public void showMessage(String msg) {
        // msg is ignored: any message shows the empty view and hides the add button, which
        // initArguments reverses.
        binding.layoutEmpty.setVisibility(View.VISIBLE);
        binding.btnAddDevice.setVisibility(View.GONE);
    }

    /**
     * 关闭侧边栏。
     */
    private void closeDrawer() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * 侧边栏未打开时打开。
     */
    private void toggleDrawer() {
        // This only ever opens the drawer; tapping the menu while the drawer is open does nothing,
        // and closing goes through closeDrawer.
        boolean mOpen = !binding.drawerLayout.isDrawerOpen(GravityCompat.START);
        if (mOpen) {
            binding.drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    ///////////////////////// 2.BaseFragment ///////////////////////////////

    @Override
    public int getLayoutId() {
        return R.layout.home;
    }

    @Override
    public void initArguments() {
        //隐藏空状态视图，显示添加设备按钮。
        binding.layoutEmpty.setVisibility(View.GONE);
        // Resets to the non-empty layout each time this runs, undoing an earlier showMessage.
        binding.btnAddDevice.setVisibility(View.VISIBLE);
    }

    @Override
    public void initViews() {
        // reset clears earlier ImmersionBar settings before the fixed status bar color is applied.
        ImmersionBar.with(this)
                .reset()
                .statusBarColor("#BAD2EA")
                .init();
    }

    @Override
    public void initState() {
        // initDeviceList creates deviceAdapter, the field that createWrapRefresh hands to the
        // refresh wrapper.
        initDeviceList();
        initDrawer();
        initButtons();
        //更新缓存数据
        binding.tvCacheInfo.setText(CacheUtils.getCacheInfo(requireContext()));
        // The size goes in its own label and is refreshed through refreshCacheSize, which keeps
        // the old text if reading the size throws.
        refreshCacheSize();
    }

    @Override
    public void initData() {
        viewModel.refreshUser();
        viewModel.initHome();
        // The user, the home and the P2P stop are requested in that order, and their results
        // arrive through the events observed in observeViewModel.
        viewModel.stopP2PIfRunning();
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.btnMenu.setOnClickListener(this::onMenuClick);
        binding.btnAddDevice.setOnClickListener(this::onAddDeviceClick);
        binding.btnEmptyAddDevice.setOnClickListener(this::onEmptyAddDeviceClick);
        binding.tvHomeName.setOnClickListener(this::onHomeNameClick);
        binding.ivAvatar.setOnClickListener(this::onAvatarClick);
        binding.btnHomeSettings.setOnClickListener(this::onHomeClick);
        binding.btnHelp.setOnClickListener(this::onHelpClick);
        binding.btnScan.setOnClickListener(this::onScanClick);
        binding.btnAbout.setOnClickListener(this::onWebClick);
        binding.btnClearCache.setOnClickListener(this::onSwitchHomeClick);
        binding.btnLogout.setOnClickListener(this::onLogoutClick);
        binding.btnFeedback.setOnClickListener(this::onHelpPageClick);
    }

    @Override
    @NonNull
    protected BaseRefreshFragment.WrapRefresh createWrapRefresh() {
        // Passes the deviceAdapter field as it stands; it is non-null only after getDeviceAdapter
        // has run.
        return new WrapRefresh<>(binding.refreshLayout, deviceAdapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        viewModel.loadHomeDetail();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        // Load more ends at once with no more data, so new data comes only from pull to refresh
        // through loadHomeDetail.
        layout.finishLoadMoreWithNoMoreData();
    }

    /**
     * 初始化按钮，这里只有按压透明度调整。
     */
    private void initButtons() {
        binding.ivAvatar.setChangeAlphaWhenPress(true);
        binding.btnHomeSettings.setChangeAlphaWhenPress(true);
        binding.btnHelp.setChangeAlphaWhenPress(true);
        binding.btnAbout.setChangeAlphaWhenPress(true);
        binding.btnClearCache.setChangeAlphaWhenPress(true);
        binding.btnLogout.setChangeAlphaWhenPress(true);
    }

    /**
     * 初始化设备列表界面。
     */
    private void initDeviceList() {
        binding.rvDevices.setAdapter(getDeviceAdapter());
        binding.rvDevices.setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // Disable default snapping(禁止默认捕捉)
        binding.rvDevices.setOnFlingListener(null);

        // Enable custom snapping(启用自定义捕捉)
        CardSnapHelper mSnapHelper = new CardSnapHelper();
        // The fling listener is cleared first because a SnapHelper throws IllegalStateException
        // when the RecyclerView already has an OnFlingListener.
        mSnapHelper.attachToRecyclerView(binding.rvDevices);
    }

    ///////////////////////// Drawer //////////////////////////////////////

    /**
     * 家庭侧边栏初始化。
     */
    private void initDrawer() {
        // The toggle listens to the drawer, and syncState aligns its indicator with the drawer's
        // current open or closed state.
        ActionBarDrawerToggle mActionBarDrawerToggle = new ActionBarDrawerToggle(activity, binding.drawerLayout,
                R.string.account_drawer_open, R.string.account_drawer_close);
        binding.drawerLayout.addDrawerListener(mActionBarDrawerToggle);
        mActionBarDrawerToggle.syncState();
    }

    ///////////////////////// 6.Dialog ///////////////////////////

    /**
     * 清理缓存对话框。
     */
    private void showClearCacheDialog() {
        DialogUtils.showConfirmDialog(requireActivity(),
                getString(R.string.clear_cache),
                null,
                getString(R.string.confirm_yes),
                R.color.color_theme_left,
                view -> {
                    // The success message is shown before the clearing runs; the size is then read
                    // again, so the label shows the size after clearing.
                    closeDrawer();
                    showSuccess(getString(R.string.clean_finish));
                    CacheUtils.clearAllCache(getContext());
                    refreshCacheSize();
                    return true;
                },
                getString(R.string.cancel),
                R.color.color_minor_left,
                view -> true,
                true,
                null);
    }

    /**
     * 家庭列表对话框。
     * <p>
     * 显示家庭列表。
     */
    private void showSwitchHomeDialog() {
        //0.展示对话框。
        View view = getLayoutInflater().inflate(R.layout.dialog_home_switch, null);
        // The close button also navigates to actionHome, so it does more than dismiss the dialog.
        view.findViewById(R.id.btn_dialog_close).setOnClickListener(this::onDialogClose);
        RecyclerView recycler = view.findViewById(R.id.rv_list);
        // getSwitchAdapter reloads the home list here, so the dialog shows the homes as they are
        // when it opens.
        recycler.setAdapter(getSwitchAdapter());
        recycler.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
        //3.展示对话框。
        DialogUtils.showGravityDialog(requireActivity(),
                view,
                Gravity.TOP, false,
                true, R.style.myDialog);
    }

    /**
     * 退出登录对话框。
     */
    private void showLogoutDialog() {
        DialogUtils.showConfirmDialog(requireActivity(),
                getString(R.string.logout),
                null,
                getString(R.string.confirm_yes),
                R.color.color_theme_left,
                view -> {
                    //1.确认退出后,调用退出接口。
                    viewModel.logout();

                    // Only the logout request is made here; the drawer closes and the app moves to
                    // login once the logout event emits.
                    return true;
                },
                getString(R.string.cancel),
                R.color.color_minor_left,
                view -> true,
                true,
                null);
    }

    ///////////////////////// 1.Event ///////////////////////////////////

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        //0.刷新用户信息。
        viewModel.getUserEvent().observe(this, this::showUser);

        //1.1账号退出 执行事件。
        viewModel.getLogoutEvent().observe(this, this::onUpgradeFinished);
        //1.2.当前家庭 显示名称。
        viewModel.getHomeEvent().observe(this, this::showHomeName);
        //1.3.跳转下载界面 执行事件。
        viewModel.getVoidEvent().observe(this, this::onUpgradeReady);
    }


    //////////////////////////////// 2.Subscribe //////////////////////////////////////

    /**
     * @param total 当前家庭。
     */
    private void showHomeName(HomeBean total) {
        // Runs on each home event, including after a home switch, so the title follows the home
        // that was loaded last.
        binding.tvHomeName.setText(total.getName());
    }

    /**
     * 显示账号、昵称和头像。
     */
    private void showUser(User user) {
        // The username is shown through CommonUtils.maskContact, while the nickname is shown as
        // is.
        binding.tvUsername.setText(CommonUtils.maskContact(user.getUsername()));
        binding.tvNickname.setText(user.getNickName());

        // TextUtils.isEmpty covers both null and "", so a user with no head picture gets the
        // bundled mipmap instead of a Glide load.
        if (TextUtils.isEmpty(user.getHeadPic())) {
            binding.ivAvatar.setImageResource(R.mipmap.otamobile);
        } else {
            Glide.with(requireContext()).load(user.getHeadPic()).into(binding.ivAvatar);
        }
    }

    ///////////////////////////////// Update ////////////////////////////////////////

    private void onUpgradeReady(Void total) {
        // Any dialog still open is dismissed before navigating to the download screen.
        DialogUtils.dismissDialog();
        navigate(R.id.actionDownloadUI);
    }

    private void onUpgradeFinished(Void total) {
        // The logout event closes the drawer and goes to the login action.
        closeDrawer();
        navigate(R.id.actionLogin);
    }

    ///////////////////////////////// 2.1.Button ////////////////////////////////////////////

    /**
     * 设备项点击，按点击项跳转到对应的界面。
     *
     * @param device   设备
     * @param position 点击项
     */
    private void onDeviceItemClick(DeviceBean device, int position) {
        XLogger.logInfo("onDeviceItemClick " + device.getDevId() + " " + position);

        // The device is selected first, and getProductType and getProductId are read only after
        // that.
        viewModel.selectDevice(device);

        int deviceState = viewModel.getProductType();
        // Types below 3 block every position except 7. For example, type 2 at position 3 shows the
        // not-connected dialog and returns, while type 2 at position 7 still reaches the delete
        // dialog.
        if (deviceState < 3 && position != 7) {
            //设备未连接。
            DialogUtils.showConfirmDialog(requireActivity(),
                    getString(R.string.device_noconnect),
                    null,
                    getString(R.string.confirm_yes),
                    R.color.color_warn_left,
                    view -> true,
                    null,
                    R.color.color_minor_left,
                    null,
                    true, null);
            return;
        }

        // resId stays 0 only on branches that return early, so navigate receives an action set by
        // one of the branches below.
        int resId = 0;
        if (position == 0) {
            // An offline device gets the state dialog at position 0, whatever its type.
            boolean isOnline = device.getIsOnline();
            if (!isOnline) {
                DialogUtils.showDeviceStateDialog(requireActivity(),
                        isOnline,
                        getString(R.string.confirm_yes),
                        v -> true,
                        true);
                return;
            } else if (deviceState == 10) {
                // Type 10 leads to the upgrade screen. Both this branch and types 3 to 6 set
                // show_upgrade_status to true before navigating.
                SPStaticUtils.put("show_upgrade_status", true);
                resId = R.id.actionUpgradeUI;
            } else if (deviceState >= 3 && deviceState <= 6) {
                // The P2P channel starts only when isTypeFiveOrSix accepts the product id; other
                // types 3 to 6 go straight to the download screen.
                if (TuyaProduct.isTypeFiveOrSix(viewModel.getProductId())) {
                    viewModel.startP2PChannel();
                }

                SPStaticUtils.put("show_upgrade_status", true);
                resId = R.id.actionDownloadUI;
            } else {
                // An online device of type 7, 8 or 9, or above 10, does nothing at position 0.
                return;
            }
        } else if (position == 1) {
            // Positions 1 and 2 only send a command through the view model and do not navigate.
            viewModel.returnToDock();
            // Position 1 sends returnToDock and position 2 sends startSmartCleaning; neither
            // navigates.
            return;
        } else if (position == 2) {
            viewModel.startSmartCleaning();
            return;
        } else if (position == 3) {
            resId = R.id.actionSuction;
        } else if (position == 4) {
            resId = R.id.actionEditMapsListFromNewNav;
        } else if (position == 5) {
            // supportsTimer chooses the screen: true leads to regular suction, after starting P2P
            // for types accepted by isTypeFiveOrSix; false leads to the operate record.
            boolean isLocalTimeOrTimeSync = viewModel.supportsTimer();
            XLogger.logInfo("isLocalTimer " + isLocalTimeOrTimeSync);
            if (isLocalTimeOrTimeSync) {
                if (TuyaProduct.isTypeFiveOrSix(viewModel.getProductId())) {
                    viewModel.startP2PChannel();
                }
                resId = R.id.actionRegularSuction;
            } else {
                resId = R.id.actionOperateRecord;
            }
        } else if (position == 6) {
            resId = R.id.actionToFtp;
        } else if (position == 7) {// 删除设备。
            // Confirming calls removeCurrentDevice; cancelling only closes the dialog.
            DialogUtils.showConfirmDialog(requireActivity(),
                    getString(R.string.delete_tip),
                    getString(R.string.delete_tip_content),
                    getString(R.string.confirm_yes),
                    R.color.color_theme_left,
                    view -> {
                        viewModel.removeCurrentDevice();
                        return true;
                    },
                    getString(R.string.cancel),
                    R.color.color_minor_left,
                    view -> true,
                    true,
                    null);
            return;
        } else {
            // Positions above 7, or below 0, are ignored.
            return;
        }

        navigate(resId);
    }

    /**
     * 家庭切换。
     *
     * @param bean     家庭数据
     * @param position 点击项
     */
    private void onHomeSwitched(HomeBean bean, int position) {
        // The adapter reports click type 0 for a tap on any row, so every row is acted on.
        if (position == 0) {
            //1.关闭对话框。
            DialogUtils.dismissDialog();
            //2.设置家庭ID。
            long homeId = bean.getHomeId();
            // The home id is stored under home_id before fetchHomeDetail runs, so the stored id
            // matches the home being loaded.
            SPStaticUtils.put("home_id", homeId);
            //3.加载家庭。
            viewModel.fetchHomeDetail(homeId);
        }
    }

    /**
     * 关闭家庭切换对话框。
     *
     * @param view 点击的按钮
     */
    private void onDialogClose(View view) {
        //1.关闭对话框。
        DialogUtils.dismissDialog();

        // Closing the switch dialog also navigates to actionHome.
        navigate(R.id.actionHome);
    }

    private void openHelp() {
        closeDrawer();
        Bundle args = new Bundle();
        // The feedback entry opens the web screen with Dravonix.icpUrl and the online feedback
        // title.
        args.putString("web_url", Dravonix.icpUrl);
        args.putString("web_title", getString(R.string.online_feedback));
        navigate(R.id.actionWebFrag, args);
    }

    /**
     * 设置缓存大小
     */
    private void refreshCacheSize() {
        // An exception from getTotalCacheSize is only printed, and tvCacheSize keeps its previous
        // text.
        try {
            binding.tvCacheSize.setText(CacheUtils.getTotalCacheSize(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
