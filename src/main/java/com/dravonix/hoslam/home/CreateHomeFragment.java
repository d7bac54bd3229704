/*
 * Lets the user name a new home, set its location and create it through CreateHomeViewModel. The
 * name dialog stores the input in the view model and mirrors it in tvName. A HomeLocation
 * delivered under home_location in this back stack entry's saved state sets the location unless
 * either coordinate is zero. Create calls createHome, and the screen leaves through
 * handleBackPressed once the view model's home LiveData emits.
 */
package com.dravonix.hoslam.home;

import android.view.View;

import com.dravonix.hoslam.base.BaseMvvmFragment;
import com.dravonix.hoslam.base.HomeLocation;
import com.dravonix.hoslam.databinding.CreateHomeBinding;
import com.dravonix.hoslam.home.viewmodel.CreateHomeViewModel;
import com.dravonix.hoslam.widget.DialogUtils;
import com.thingclips.smart.home.sdk.bean.HomeBean;
import com.thingclips.sweeper.R;

/**
 * 家庭创建。
 */
public class CreateHomeFragment extends BaseMvvmFragment<CreateHomeBinding, CreateHomeViewModel> {

    //////////////////////////////////// 2.3 Clicks /////////////////////////////////////////

    private void onConfirmClick() {
        // createHome works from the name and location already stored in the view model by the
        // dialog and the location callback.
        viewModel.createHome();
    }

    private void onBackClick(View view) {
        handleBackPressed();
    }

    private void onCreateClick(View view) {
        onConfirmClick();
    }

    private void onNameClick(View view) {
        showNameDialog();
    }
    ///////////////////////////////////////// 2.BaseFragment///////////////////////////////////////////

    @Override
    public int getLayoutId() {
        return R.layout.create_home;
    }

    @Override
    protected void observeViewModel() {
        //1.家庭创建后返回。
        viewModel.getHomeLiveData().observe(this, this::onHomeCreated);

        //2.位置选择回传,并更新位置。
        getNavController()
                .getCurrentBackStackEntry()
                .getSavedStateHandle()
                .<HomeLocation>getLiveData("home_location")
                .observe(this, this::onLocationSelected);
    }

    @Override
    public void initListener() {
        binding.btnBack.setOnClickListener(this::onBackClick);
        binding.btnCreate.setOnClickListener(this::onCreateClick);
        binding.layoutName.setOnClickListener(this::onNameClick);
    }


    /**
     * 显示名称对话框。
     */
    private void showNameDialog() {
        //0.展示对话框。
        DialogUtils.showInputDialog(requireActivity(),
                getString(R.string.family_name),
                binding.tvName.getText().toString().trim(),
                null, 30,
                (input, editText) -> {
                    // 1. 更新数据。
                    viewModel.setName(input);

                    // 2. 更新展示。
                    binding.tvName.setText(input);
                    return true;
                },
                v -> true);
    }

    /////////////////////// Subscribe ///////////////////////////////////

    private void onHomeCreated(HomeBean bean) {
        handleBackPressed();
    }

    /**
     * 接收回传的经纬度位置，经度或纬度为0时忽略。
     *
     * @param bean 经纬度和位置。
     */
    private void onLocationSelected(HomeLocation bean) {
        // A coordinate exactly 0 on either axis counts as no location. For example, longitude 0
        // with latitude 30 is dropped, and the location set before it and its label stay as they
        // were.
        if (bean.getLongitude() == 0 || bean.getLatitude() == 0) {
            return;
        }

        //1.设置经纬度和位置。
        viewModel.setLocation(bean);

        //2.设置显示位置。
        binding.tvLocation.setText(bean.getAddress());
    }
}
