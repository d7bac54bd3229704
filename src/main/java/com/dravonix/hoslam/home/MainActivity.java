/*
 * Hosts the navigation graph and chooses the first screen. Once the view is ready it opens the
 * home tabs when the view model reports a login, and the login screen otherwise. loadData
 * registers a need-login listener with the ThingHomeSdk that clears the back stack and navigates
 * to login, and onDestroy removes that listener.
 */
package com.dravonix.hoslam.home;

import android.content.Context;
import android.view.View;

import androidx.navigation.Navigation;

import com.dravonix.hoslam.base.BaseMvvmActivity;
import com.dravonix.hoslam.base.KeyboardUtils;
import com.dravonix.hoslam.databinding.MainBinding;
import com.dravonix.hoslam.home.viewmodel.MainViewModel;
import com.dravonix.hoslam.util.XLogger;
import com.thingclips.smart.home.sdk.ThingHomeSdk;
import com.thingclips.sweeper.R;

public class MainActivity extends BaseMvvmActivity<MainBinding, MainViewModel> {

    /**
     * Both calls look up the controller of R.id.nav_host_fragment; clear is called on its back
     * stack before the login destination is opened.
     */
    private void navigateToLogin(Context context) {
        Navigation.findNavController(this, R.id.nav_host_fragment).getBackStack().clear();
        Navigation.findNavController(this, R.id.nav_host_fragment).navigate(R.id.login_account);
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {
        // The listener is set on the static ThingHomeSdk, so it is cleared again in onDestroy.
        ThingHomeSdk.setOnNeedLoginListener((context) -> {
            navigateToLogin(context);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.main;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // The login state is logged before it decides which destination to open.
        boolean isLogin = viewModel.isLoggedIn();
        XLogger.logInfo("isLogin " + isLogin);
        if (isLogin) {
            Navigation.findNavController(this, R.id.nav_host_fragment).navigate(R.id.home_tabs);
        } else {
            Navigation.findNavController(this, R.id.nav_host_fragment).navigate(R.id.login_account);
        }
    }

    @Override
    public void showSoftInput(View view) {
        KeyboardUtils.showKeyboard(this, view);
    }

    @Override
    protected void onDestroy() {
        // The listener is cleared before super.onDestroy, so no login redirect can target this
        // activity while it is being destroyed.
        ThingHomeSdk.setOnNeedLoginListener(null);
        super.onDestroy();
    }

}
