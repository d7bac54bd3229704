/*
 * Base activity that inflates a data-binding layout and calls the BaseView setup hooks in a fixed
 * order from onCreate. The order is setupWindow, then the binding, then initParams, initPresenter,
 * initView, loadData and onViewReady. Each hook override only delegates to the BaseView default,
 * so subclasses override them to add behaviour. It also applies a default Configuration whenever
 * resources are read, and owns a main-thread handler that is cleared on destroy.
 */
package com.dravonix.hoslam.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

public abstract class BaseActivity<VDB extends ViewDataBinding> extends FragmentActivity implements BaseView {

    protected VDB binding;
    /**
     * The handler is bound to the main looper, so posted work runs on the UI thread, and onDestroy
     * removes everything still queued.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 初始化参数
     */
    @Override
    public void initParams() {
        BaseView.super.initParams();
    }

    /**
     * 禁止文字缩放
     */
    @Override
    public Resources getResources() {
        // A default Configuration is applied on each call, which sets the font scale back to 1 so
        // the system text size setting has no effect. Every other configuration field is reset to
        // its default as well.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * 数据加载完毕
     *
     */
    @Override
    public void onViewReady() {
        BaseView.super.onViewReady();
    }

    /**
     * 加载数据
     */
    @Override
    public void loadData() {
        BaseView.super.loadData();
    }

    /**
     * 初始化 View 相关代码
     */
    @Override
    public void initView() {
        BaseView.super.initView();
    }

    /**
     * 初始化 Presenter
     */
    @Override
    public void initPresenter() {
        BaseView.super.initPresenter();
    }

    /**
     * 初始化 Window 相关代码
     */
    @Override
    public void setupWindow() {
        BaseView.super.setupWindow();
    }

    /**
     * create activity
     *
     * @param savedInstanceState Bundle
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before the content view is set, so window settings made here apply before the
        // layout is inflated.
        setupWindow();
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // With a lifecycle owner, LiveData bound in the layout updates only while this activity is
        // active.
        binding.setLifecycleOwner(this);
        // The binding already exists for all later hooks, and initParams runs before the presenter
        // and views are set up, so both can use what it prepares.
        initParams();
        initPresenter();
        //初始化 View
        initView();
        loadData();
        onViewReady();
    }

    /**
     * destroy activity
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so nothing posted runs after
        // destruction.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 跳出软键盘
     */
    public void showSoftInput(View view){
        BaseView.super.showSoftInput(view);
    }
}
