/*
 * Shows pairing progress while the view model runs device activation. Bundle arguments are copied
 * into the view model, activation starts once a token and SSID are present, and results from the
 * view model's LiveData drive a four-step indicator and the navigation that follows. A
 * single-thread scheduler flips a two-page ViewPager every 2.5 s, hopping to the UI thread for
 * each flip, and a custom transformer makes the pages cross-fade in place. The back button and the
 * system back press both open an exit confirmation whose confirm choice takes the cancel route.
 * When the view is destroyed, activation is stopped and torn down and the flip timer is shut down.
 */
package com.dravonix.hoslam.devactivator;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.dravonix.hoslam.base.BaseMvvmFragment;
import com.dravonix.hoslam.databinding.DevActivatingBinding;
import com.dravonix.hoslam.devactivator.bean.ActivatorResult;
import com.dravonix.hoslam.devactivator.viewmodel.DevActivatingViewModel;
import com.dravonix.hoslam.ty.TuyaProduct;
import com.dravonix.hoslam.util.XLogger;
import com.dravonix.hoslam.widget.DialogUtils;
import com.thingclips.smart.sdk.bean.DeviceBean;
import com.thingclips.sweeper.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 配网中页面
 *
 */
public class DevActivatingFragment extends BaseMvvmFragment<DevActivatingBinding, DevActivatingViewModel> {
    /**
     * Only ever incremented, never reset; flipPage takes its parity, so a value of 1 shows page 1
     * and 2 shows page 0.
     */
    private int pageIndex; //轮询的页码
    /**
     * Replaced on every startFlipTimer call; stopFlipTimer shuts it down but leaves the field set.
     */
    private ScheduledExecutorService scheduler; //轮询调度器


    private void confirmExit() {
        showExitDialog();
    }

    /**
     * Pages are inflated once with no parent and reused by the adapter; the modulus in flipPage is
     * fixed at 2, so it has to match the number of pages added here.
     */
    private List<View> createPageViews() {
        List<View> pages = new ArrayList<>();
        pages.add(getLayoutInflater().inflate(R.layout.dev_activating_page1, null));
        pages.add(getLayoutInflater().inflate(R.layout.dev_activating_page2, null));

        return pages;
    }

    private void setupPager() {
        List<View> pages = createPageViews();
        // instantiateItem returns the page view itself, so isViewFromObject can compare by
        // identity; destroyItem only detaches the view, so the same instance is added again when
        // that page comes back.
        binding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = pages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // The false flag keeps the normal drawing order; the transformer keeps pages fading in
        // place rather than sliding.
        binding.viewPager.setPageTransformer(false, DevActivatingFragment::applyPageTransform);
        binding.viewPager.setCurrentItem(0);
    }

    /**
     * The translation undoes the pager's horizontal offset, so every page sits at the same spot
     * and alpha falls with distance. At position 0.25 the page is shifted back by a quarter of its
     * width and drawn at alpha 0.75; at ±1 or beyond it is invisible.
     */
    private static void applyPageTransform(View page, float position) {
        page.setTranslationX(page.getWidth() * -position);
        if (position <= -1.0f || position >= 1.0f) {
            page.setAlpha(0.0f);
        } else {
            page.setAlpha(position != 0.0f ? 1.0f - Math.abs(position) : 1.0f);
        }
    }

    private void onBackClicked(View view) {
        confirmExit();
    }

    private void onHelpClicked(View view) {
        DevActivator.showActivatorDialog(requireActivity(), null);
    }

    private void showConnectFail() {
        navigate(R.id.action_fail);
    }

    /**
     * The product type is looked up from the device's product id. Below 3 goes to the cancel
     * route, exactly 10 to the special station-finding route, and any other value to the standard
     * one; for example, type 5 leads to action_findstation.
     */
    private void navigateByProductType(@NonNull DeviceBean dev) {
        int type = TuyaProduct.getProductType(dev.getProductId());
        if (type < 3) {
            navigate(R.id.action_cancel);
        } else if (type == 10) {
            navigate(R.id.action_special_findstation);
        } else {
            navigate(R.id.action_findstation);
        }
    }

    /**
     * Code 2 carries a device and leads on by product type, code 1 (an error or a time-out) goes to
     * the fail screen, and code 3 only moves the indicator. Other codes are ignored. Both end codes
     * set step 4 and wait 1.5 s so the finished indicator is seen.
     */
    private void handleResult(ActivatorResult result) {
        switch (result.getCode()) {
            case 2: {
                // The label text is set before updateStepIndicator(4), which then only changes the
                // label's colour and size.
                binding.label2.setText(R.string.dev_activating_tips2);
                updateStepIndicator(4);
                DeviceBean dev = result.getDevice();
                // Saved at once, so the device is stored before the delayed navigation runs.
                viewModel.saveDeviceInfo(dev);
                postDelayed(() -> navigateByProductType(dev), 1500);
                break;
            }
            case 1: {
                binding.label2.setText(R.string.dev_activating_tips1);
                updateStepIndicator(4);
                postDelayed(this::showConnectFail, 1500); // 等待1.5秒再进行下一步动作
                break;
            }
            case 3: {
                String token = result.getToken();
                // Tokens other than these two leave the indicator as it is.
                if ("device_find".equals(token)) {
                    updateStepIndicator(2);
                } else if ("device_bind_success".equals(token)) {
                    updateStepIndicator(3);
                }
                break;
            }
        }
    }

    /**
     * Confirm handler of the exit dialog: it leaves through the cancel route, and its boolean
     * result goes back to DialogUtils.
     */
    private boolean onExitConfirmed(View view) {
        navigate(R.id.action_cancel);
        return true;
    }

    /**
     * Cancel handler: it does nothing besides returning true.
     */
    private static boolean ignoreCancel(View view) {
        return true;
    }

    /**
     * Runs on the UI thread via postFlipPage. Because of the pre-increment, the first tick shows
     * page 1, since the pager starts on page 0.
     */
    private void flipPage() {
        int index = ++pageIndex;
        binding.viewPager.setCurrentItem(index % 2);
    }

    /**
     * Called on the scheduler's background thread, so the ViewPager change is handed to the UI
     * thread; requireActivity needs the fragment to still be attached.
     */
    private void postFlipPage() {
        FragmentActivity activity = requireActivity();
        activity.runOnUiThread(this::flipPage);
    }

    @Override
    public void registerBackCallback() {
        // Registered with this fragment as lifecycle owner, so the callback goes away with it.
        // While enabled, it replaces the default back behaviour with the exit dialog.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                DevActivatingFragment.this.confirmExit();
            }
        });
    }

    /**
     * Four groups switch on at thresholds 1 to 4. At step >= n a group's divider, point and label
     * turn active and its caption hides; its progress bar shows only when step == n and its check
     * icon only when step > n. For step 3, the first two groups show icons, the third shows its
     * bar and the fourth is idle. Callers here pass only 1 to 4, so secondIcon stays hidden and
     * progressBar2 shows at the end.
     */
    private void updateStepIndicator(int step) {
        binding.divider5.setBackgroundColor(step >= 1 ? getContext().getColor(R.color.activating_icon) : getContext().getColor(R.color.font_caption_icon));
        binding.stepLayout7.setBackground(step >= 1 ? getContext().getDrawable(R.drawable.bg_step_point3) : getContext().getDrawable(R.drawable.bg_step_point4));
        binding.footerText.setVisibility(step >= 1 ? View.GONE : View.VISIBLE);
        binding.fourthIcon.setVisibility(step > 1 ? View.VISIBLE : View.GONE);
        binding.progressBar4.setVisibility(step == 1 ? View.VISIBLE : View.GONE);
        binding.label5.setTextColor(step >= 1 ? getContext().getColor(R.color.activating_icon) : getContext().getColor(R.color.font_caption_icon));
        binding.label5.setTextSize(step >= 1 ? 13f : 12f);

        binding.divider1.setBackgroundColor(step >= 2 ? getContext().getColor(R.color.activating_icon) : getContext().getColor(R.color.font_caption_icon));
        binding.stepLayout4.setBackground(step >= 2 ? getContext().getDrawable(R.drawable.bg_step_point3) : getContext().getDrawable(R.drawable.bg_step_point4));
        binding.titleText.setVisibility(step >= 2 ? View.GONE : View.VISIBLE);
        binding.firstIcon.setVisibility(step > 2 ? View.VISIBLE : View.GONE);
        binding.progressBar1.setVisibility(step == 2 ? View.VISIBLE : View.GONE);
        binding.label1.setTextColor(step >= 2 ? getContext().getColor(R.color.activating_icon) : getContext().getColor(R.color.font_caption_icon));
        binding.label1.setTextSize(step >= 2 ? 13f : 12f);

        binding.divider4.setBackgroundColor(step >= 3 ? getContext().getColor(R.color.activating_icon) : getContext().getColor(R.color.font_caption_icon));
        binding.stepLayout6.setBackground(step >= 3 ? getContext().getDrawable(R.drawable.bg_step_point3) : getContext().getDrawable(R.drawable.bg_step_point4));
        binding.hintText.setVisibility(step >= 3 ? View.GONE : View.VISIBLE);
        binding.thirdIcon.setVisibility(step > 3 ? View.VISIBLE : View.GONE);
        binding.progressBar3.setVisibility(step == 3 ? View.VISIBLE : View.GONE);
        binding.label3.setTextColor(step >= 3 ? getContext().getColor(R.color.activating_icon) : getContext().getColor(R.color.font_caption_icon));
        binding.label3.setTextSize(step >= 3 ? 13f : 12f);

        binding.divider2.setBackgroundColor(step >= 4 ? getContext().getColor(R.color.activating_icon) : getContext().getColor(R.color.font_caption_icon));
        binding.stepLayout5.setBackground(step >= 4 ? getContext().getDrawable(R.drawable.bg_step_point3) : getContext().getDrawable(R.drawable.bg_step_point4));
        binding.subtitleText.setVisibility(step >= 4 ? View.GONE : View.VISIBLE);
        binding.secondIcon.setVisibility(step > 4 ? View.VISIBLE : View.GONE);
        binding.progressBar2.setVisibility(step == 4 ? View.VISIBLE : View.GONE);
        binding.label2.setTextColor(step >= 4 ? getContext().getColor(R.color.activating_icon) : getContext().getColor(R.color.font_caption_icon));
        binding.label2.setTextSize(step >= 4 ? 13f : 12f);
        // divider3 shares the last threshold with divider2, so both turn active together at step
        // 4.
        binding.divider3.setBackgroundColor(step >= 4 ? getContext().getColor(R.color.activating_icon) : getContext().getColor(R.color.font_caption_icon));
    }

    /**
     * Shared by the back button and the system back press; only the confirm choice leaves the
     * screen.
     */
    private void showExitDialog() {
        DialogUtils.showConfirmDialog(requireActivity(),
                getString(R.string.dev_activating_exit_title),
                getString(R.string.dev_activating_exit_message),
                getString(R.string.dev_activating_exit_continus), R.color.warning,
                DevActivatingFragment.this::onExitConfirmed,
                getString(R.string.cancel), R.color.general_forbidden, DevActivatingFragment::ignoreCancel,
                false, null);
    }

    /**
     * The token is checked before the SSID, so with both empty only the program-error text is
     * shown. Only when both are non-empty does activation start and step 1 light up.
     */
    private void checkWifiAndStart() {
        String errorMessage = null;

        String token = viewModel.getToken();
        if (TextUtils.isEmpty(token)) {
            errorMessage = getString(R.string.program_error);
        } else {
            String ssid = viewModel.getSsid();
            if (TextUtils.isEmpty(ssid)) {
                // This message is a literal rather than a string resource.
                errorMessage = "ssid is empty";
            } else {
                viewModel.startActivating(getContext());
                updateStepIndicator(1);
                return;
            }
        }
        showErrorDialog(errorMessage);
    }

    private void startFlipTimer() {
        // Stopping first means a second call does not leave the previous executor running.
        stopFlipTimer();
        scheduler = Executors.newSingleThreadScheduledExecutor();
        // The first flip comes after 2.5 s, then one every 2.5 s, with the period measured from
        // each start.
        scheduler.scheduleAtFixedRate(this::postFlipPage, 2500, 2500, TimeUnit.MILLISECONDS);
    }

    private void stopFlipTimer() {
        if (scheduler != null) {
            // shutdownNow also cancels the periodic task; calling it again on an executor that is
            // already shut down has no effect.
            scheduler.shutdownNow();
        }
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        // LiveData delivers results on the main thread, and only while this fragment is at least
        // started.
        viewModel.getResultLiveData().observe(this, this::handleResult);
    }

    @Override
    public void initData() {
        checkWifiAndStart();
    }

    @Override
    public void initListener() {
        binding.backButton.setOnClickListener(this::onBackClicked);
        binding.helpButton.setOnClickListener(this::onHelpClicked);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dev_activating;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Activation is stopped before the activator is destroyed, and the flip timer is shut down
        // so that no later flip reaches a destroyed view.
        viewModel.stopThingActivator();
        viewModel.destroyActivator();
        stopFlipTimer();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Arguments must be set with ssid, pwd, token and type. Neither the password nor the token is
     * logged.
     */
    @Override
    public void initObservers() {
        super.initObservers();
        Bundle args = getArguments();
        // A missing ssid or token becomes null here, which checkWifiAndStart turns into an error
        // dialog; a missing type reads as 0.
        String ssid = args.getString("ssid");
        viewModel.setSsid(ssid);
        String pwd = args.getString("pwd");
        viewModel.setPassword(pwd);
        String token = args.getString("token");
        viewModel.setToken(token);
        int type = args.getInt("type");
        viewModel.setActivatorType(type);

        XLogger.logInfo("TuyaActivator " + ssid + ";" + type);
    }

    @Override
    public void initState() {
        // The pager is set up before the timer starts, so every flip targets the two-page adapter.
        setupPager();
        startFlipTimer();
    }
}
