/*
 * Serves as the base fragment for data-binding screens: it maps the Android lifecycle onto the
 * BaseView init hooks and adds shared navigation, back handling, system-bar styling and dialogs.
 * onAttach captures the application and activity and registers the back callback. onCreate runs
 * initComponents. onCreateView inflates the layout only once, then reruns initViews,
 * initObservers, initState and initListener on every view creation. onViewCreated runs initData,
 * and onDetach calls release. The navigation, back and immersion-bar helpers use the activity
 * field, which onAttach sets before any of them can run.
 */
package com.dravonix.hoslam.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;

import com.dravonix.hoslam.DravonixApp;
import com.dravonix.hoslam.util.XLogger;
import com.dravonix.hoslam.widget.DialogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.thingclips.sweeper.R;

public abstract class BaseFragment<VDB extends ViewDataBinding> extends Fragment implements BaseView {

    /**
     * Bound to the main looper for postDelayed. onDestroyView clears every callback it holds.
     */
    protected Handler handler;
    public VDB binding;
    /**
     * Kept across view destruction, so a returning fragment reuses the same views and binding
     * instead of inflating again.
     */
    protected View rootView;
    protected Application application;
    protected FragmentActivity activity;
    /**
     * True only between onResume and onPause.
     */
    protected boolean resumed;

    public BaseFragment() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * navigateUp returns false when the back stack has nothing left to pop. In that case back
     * closes the activity.
     */
    protected void handleBackPressed() {
        if (getNavController() != null && !getNavController().navigateUp()) {
            activity.finish();
        }
    }

    /**
     * The action must exist on the current destination, and its target must be a non-zero id found
     * in the graph that owns that destination. Otherwise the call does nothing instead of reaching
     * NavController.navigate with an action it cannot resolve. For example, on a double tap the
     * first navigate changes the current destination, the second lookup finds no action, and the
     * second tap is ignored.
     */
    private void navigateInternal(int actionId, Bundle bundle) {
        if (getNavController() != null) {
            NavDestination navigationDestination = getNavController().getCurrentDestination();
            if (navigationDestination != null) {
                NavAction navigationAction = navigationDestination.getAction(actionId);
                if (navigationAction != null) {
                    int destId = navigationAction.getDestinationId();
                    NavGraph graph;
                    if (navigationDestination instanceof NavGraph) {
                        graph = (NavGraph) navigationDestination;
                    } else {
                        graph = navigationDestination.getParent();
                    }
                    if (destId != 0 && graph != null && graph.findNode(destId) != null) {
                        getNavController().navigate(actionId, bundle);
                    }
                }
            }
        }
    }

    protected void navigate(int actionId) {
        navigateInternal(actionId, null);
    }

    protected void navigate(int actionId, Bundle bundle) {
        navigateInternal(actionId, bundle);
    }

    /**
     * Looks up the host by nav_host_fragment in the activity, so activity must already be set by
     * onAttach.
     */
    protected NavController getNavController() {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    @Override
    public void initState() {
        BaseView.super.initState();
    }

    /**
     * Tied to this fragment's lifecycle, so the dispatcher drops the callback when the fragment is
     * destroyed. Because it is enabled from the start, it replaces the default back behavior while
     * the fragment is started.
     */
    public void registerBackCallback() {
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPressed();
            }
        });
    }

    protected void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    /**
     * Runs on every onResume. It locks the screen to portrait, sets the window background and
     * applies white system bars with dark icons.
     */
    public void setupImmersionBar() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Drawable root_bg = activity.getDrawable(R.mipmap.bg_window);
        activity.getWindow().setBackgroundDrawable(root_bg);
        ImmersionBar.with(this)
                .reset()
                .fitsSystemWindows(true)
                .statusBarColorInt(Color.WHITE)
                .statusBarDarkFont(true)
                .navigationBarColorInt(Color.WHITE)
                .navigationBarDarkIcon(true)
                .init();
        ImmersionBar.showStatusBar(activity.getWindow());
    }

    @Override
    public void initComponents() {
        BaseView.super.initComponents();
    }

    @Override
    public void showMessage(String message) {
        BaseView.super.showMessage(message);
    }

    @Override
    public void showErrorDialog(String message) {
        // Error and success dialogs dismiss themselves after 800 ms through a main-looper handler
        // that is separate from the fragment handler, so the dismissal survives view destruction.
        DialogUtils.showDialog(requireActivity(), R.mipmap.ic_error, TextUtils.isEmpty(message) ? getString(R.string.program_error) : message, false);
        new Handler(Looper.getMainLooper()).postDelayed(DialogUtils::dismissDialog, 800);
    }

    @Override
    public void showLoading(String message) {
        // Loading dialogs are not auto-dismissed and stay until DialogUtils dismisses them.
        DialogUtils.showDialog(requireActivity(), R.mipmap.loading, TextUtils.isEmpty(message) ? getString(R.string.loading) : message, true);
    }

    @Override
    public void showSuccess(String message) {
        DialogUtils.showDialog(requireActivity(), R.mipmap.ic_success, TextUtils.isEmpty(message) ? getString(R.string.success) : message, false);
        new Handler(Looper.getMainLooper()).postDelayed(DialogUtils::dismissDialog, 800);
    }

    @Override
    public void initData() {
        BaseView.super.initData();
    }

    public void initViews() {
        BaseView.super.initViews();
    }

    @Override
    public void initListener() {
        BaseView.super.initListener();
    }

    @Override
    public void initArguments() {
        BaseView.super.initArguments();
    }

    @Override
    public void initObservers() {
        BaseView.super.initObservers();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        XLogger.logError("onAttach " + getClass().getSimpleName());
        // The application comes from the app singleton, not from the context that was passed in.
        application = DravonixApp.getInstance();
        activity = requireActivity();
        registerBackCallback();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XLogger.logError("onCreate " + getClass().getSimpleName());
        initComponents();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        XLogger.logError("onViewCreated " + getClass().getSimpleName());
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        XLogger.logError("onResume " + getClass().getSimpleName());
        resumed = true;
        setupImmersionBar();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        XLogger.logError("onCreateView " + getClass().getSimpleName());
        // The first creation inflates with no parent and no attach, because the fragment manager
        // attaches the returned view itself.
        if (rootView == null) {
            int layoutId = getLayoutId();
            binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
            rootView = binding.getRoot();
            binding.setLifecycleOwner(this);
        } else {
            // A view that still has a parent cannot be added to a new container, so the reused
            // root is detached from its old one first.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        // These hooks rerun on every view creation, including when the view is reused, so they
        // must tolerate being called more than once.
        initViews();
        initObservers();
        initState();
        initListener();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        XLogger.logError("onPause " + getClass().getSimpleName());
        resumed = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        XLogger.logError("onStop " + getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        XLogger.logError("onDestroyView " + getClass().getSimpleName());
        // Drops every pending callback on the fragment handler. The auto-dismissals posted by
        // showErrorDialog and showSuccess use a separate handler and are kept.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        XLogger.logError("onDetach " + getClass().getSimpleName());
        // Called on detach, which comes after onDestroy, so release runs last in the fragment
        // lifecycle.
        release();
    }

    @Override
    public void release() { BaseView.super.release(); }

    @Override
    public void onDestroy() {
        super.onDestroy();
        XLogger.logError("onDestroy " + getClass().getSimpleName());
    }

}
