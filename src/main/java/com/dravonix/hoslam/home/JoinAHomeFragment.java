/*
 * Lets the user type a code to join a home. The submit button passes the trimmed text to the view
 * model's joinHome. The view model's join event then closes the screen only when it emits true.
 */
package com.dravonix.hoslam.home;

import android.view.View;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.base.BaseMvvmFragment;
import com.dravonix.hoslam.databinding.JoinAHomeBinding;
import com.dravonix.hoslam.home.viewmodel.JoinAHomeViewModel;

public class JoinAHomeFragment extends BaseMvvmFragment<JoinAHomeBinding, JoinAHomeViewModel> {

    private void onBackClick(View v) {
        handleBackPressed();
    }

    private void onJoinClick(View v) {
        joinHome();
    }

    private void onJoinResult(Boolean result) {
        if (result) {
            handleBackPressed();
        }
    }

    private void joinHome() {
        // The text is trimmed but not checked, so an empty code is still sent to joinHome.
        String code = binding.inputField.getText().toString().trim();
        viewModel.joinHome(code);
    }

    @Override
    public int getLayoutId() {
        return R.layout.join_a_home;
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        viewModel.getJoinEvent().observe(this, this::onJoinResult);
    }

    @Override
    public void initListener() {
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.submitButton.setOnClickListener(this::onJoinClick);
    }

}
