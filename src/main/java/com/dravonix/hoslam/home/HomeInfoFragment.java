/*
 * Shows one home's name, place name and member list, and lets the user rename it, leave it, set
 * its location and handle invitations. Data flows one way: the view model's home, member, result
 * and invite LiveData feed the bind and adapter methods here, while clicks and dialogs call back
 * into the view model (updateHomeName, leaveHome, updateLocation, acceptInvite, rejectInvite).
 * initData must set the home id from the "home_id" argument before refreshHome and loadMembers
 * run. A HomeLocation stored under "home_location" in this screen's back stack entry is forwarded
 * to the view model. Invitation text from the view model is handed to an SMS or e-mail launcher,
 * depending on the invite type.
 */
package com.dravonix.hoslam.home;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravonix.hoslam.adapter.FamilyMemberItemAdapter;
import com.dravonix.hoslam.base.BaseMvvmFragment;
import com.dravonix.hoslam.base.HomeLocation;
import com.dravonix.hoslam.databinding.HomeInfoBinding;
import com.dravonix.hoslam.home.viewmodel.HomeInfoViewModel;
import com.dravonix.hoslam.util.EmailContract;
import com.dravonix.hoslam.util.LocationUtils;
import com.dravonix.hoslam.util.SmsContract;
import com.dravonix.hoslam.widget.DialogUtils;
import com.permissionx.guolindev.PermissionX;
import com.thingclips.sdk.home.bean.InviteMessageBean;
import com.thingclips.smart.home.sdk.bean.HomeBean;
import com.thingclips.smart.home.sdk.bean.MemberBean;
import com.thingclips.sweeper.R;

import java.util.ArrayList;
import java.util.List;

public class HomeInfoFragment extends BaseMvvmFragment<HomeInfoBinding, HomeInfoViewModel> {

    /**
     * Created lazily by getMemberAdapter and shared by setupRecyclerView and onMembersChanged; it
     * stays null until the first of them runs.
     */
    private FamilyMemberItemAdapter memberAdapter;

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment reaches the created state; the launch input is the invitation text.
     */
    private final ActivityResultLauncher<String> smsLauncher =
            registerForActivityResult(new SmsContract(), this::onSmsResult);

    /**
     * Registered for the same reason as smsLauncher; it takes the same invitation text as input.
     */
    private final ActivityResultLauncher<String> emailLauncher =
            registerForActivityResult(new EmailContract(), this::onEmailResult);

    private void onBackClick(View v) {
        handleBackPressed();
    }

    private void onMoreClick(View v) {
        showMoreMenu();
    }

    private void onDeleteClick(View v) {
        showDeleteDialog();
    }

    private void onLocationClick(View v) {
        checkLocationPermission();
    }

    private void onEditNameClick(View v) {
        showEditNameDialog();
    }

    private void onHomeLoaded(HomeBean home) {
        bindHomeInfo(home);
    }

    /**
     * A null list changes nothing. An empty list hides the recycler view with GONE but is still
     * passed to the adapter, so old rows are replaced rather than left behind.
     */
    private void onMembersChanged(List<MemberBean> members) {
        if (members != null) {
            binding.recyclerView.setVisibility(members.size() > 0 ? View.VISIBLE : View.GONE);
            getMemberAdapter().setItems(members);
        }
    }

    private void onLocationChanged(HomeLocation homeLocation) {
        viewModel.updateLocation(homeLocation);
    }

    /**
     * Only a true result pops this screen; false keeps it open.
     */
    private void onFinishChanged(Boolean result) {
        if (result) {
            handleBackPressed();
        }
    }

    /**
     * The invitation text is the launcher input; any invite type other than 1 or 2, such as 0,
     * launches nothing.
     */
    private void onInviteReceived(InviteMessageBean inviteMsgBean) {
        // 1: share by SMS, 2: share by e-mail
        if (viewModel.getInviteType() == 1) {
            smsLauncher.launch(inviteMsgBean.getInvitationMsgContent());
        } else if (viewModel.getInviteType() == 2) {
            emailLauncher.launch(inviteMsgBean.getInvitationMsgContent());
        }
    }

    /**
     * The bottom menu is closed before navigating so it does not stay over the invite screen; the
     * current home id is passed under "home_id".
     */
    private void onInviteClick(View v) {
        DialogUtils.dismissDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("home_id", viewModel.getHomeId());
        navigate(R.id.home_member_invite, bundle);
    }

    private void onOptionOneClick(View v) {
        DialogUtils.dismissDialog();
        viewModel.rejectInvite();
    }

    private void onOptionTwoClick(View v) {
        DialogUtils.dismissDialog();
        viewModel.acceptInvite();
    }

    private void onDismissClick(View v) {
        DialogUtils.dismissDialog();
    }

    /**
     * With location services on, both coarse and fine location are requested together through
     * PermissionX. With services off, no permission is requested; a dialog is shown instead, whose
     * confirm button opens the system location settings.
     */
    private void checkLocationPermission() {
        if (LocationUtils.isLocationEnabled(requireContext())) {
            List<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            PermissionX.init(this)
                    .permissions(permissions)
                    .request((allGranted, grantedList, deniedList) -> {
                    });
        } else {
            DialogUtils.showConfirmDialog(requireActivity(),
                    getString(R.string.location_service_off),
                    getString(R.string.location_service_hint),
                    getString(R.string.go_to_settings),
                    R.color.theme,
                    (view) -> {
                        LocationUtils.openLocationSettings(getContext());
                        return true;
                    },
                    getString(R.string.cancel),
                    R.color.gray,
                    (view) -> {
                        return true;
                    },
                    true,
                    null);
        }
    }

    /**
     * Every menu action first calls DialogUtils.dismissDialog(), including the plain dismiss button.
     */
    private void showMoreMenu() {
        // Inflated without a parent because the view only becomes attached once DialogUtils puts
        // it in the bottom dialog.
        View view = getLayoutInflater().inflate(R.layout.dialog_home_invite, null);
        view.findViewById(R.id.text_view_one).setOnClickListener(this::onInviteClick);
        // The second entry rejects the pending invitation and the fourth entry accepts it; the
        // first opens the invite screen.
        view.findViewById(R.id.text_view_two).setOnClickListener(this::onOptionOneClick);
        view.findViewById(R.id.text_view_four).setOnClickListener(this::onOptionTwoClick);
        view.findViewById(R.id.alpha_button_two).setOnClickListener(this::onDismissClick);
        DialogUtils.showGravityDialog(requireActivity(), view, Gravity.BOTTOM, true, true, R.style.BottomDialog);
    }

    /**
     * The input starts with the home name as currently displayed, trimmed; the confirmed text goes
     * to updateHomeName, and the screen is refreshed through the home LiveData.
     */
    private void showEditNameDialog() {
        DialogUtils.showInputDialog(requireActivity(),
                getString(R.string.family_name),
                binding.textViewFive.getText().toString().trim(),
                null,
                30,
                (name, tip) -> {
                    viewModel.updateHomeName(name);
                    return true;
                },
                view -> {
                    return true;
                });
    }

    /**
     * Confirming calls leaveHome on the view model; cancelling has no further effect.
     */
    private void showDeleteDialog() {
        DialogUtils.showConfirmDialog(requireActivity(),
                getString(R.string.are_you_sure),
                "确认删除该家庭单位?",
                getString(R.string.confirm),
                R.color.theme,
                (view) -> {
                    viewModel.leaveHome();
                    return true;
                },
                getString(R.string.cancel),
                R.color.gray,
                (view) -> {
                    return true;
                },
                true,
                null);
    }

    private void bindHomeInfo(HomeBean home) {
        binding.textViewFive.setText(home.getName());
        binding.textViewTwo.setText(home.getGeoName());
        // Role 2 or higher shows the delete button; a lower role, such as 1, hides it with GONE so
        // it takes no space.
        binding.alphaButtonSecondary.setVisibility(home.getRole() >= 2 ? View.VISIBLE : View.GONE);
    }

    private void onSmsResult(Uri uri) {
    }

    private void onEmailResult(Uri uri) {
    }

    /**
     * The click listener is attached only once, when the adapter is created, so the recycler view
     * and later member updates share this one configured instance.
     */
    private FamilyMemberItemAdapter getMemberAdapter() {
        if (memberAdapter == null) {
            memberAdapter = new FamilyMemberItemAdapter(this.getContext());
            memberAdapter.setOnItemClickListener((item, position) -> {
                onMemberClick(item, position);
            });
        }
        return memberAdapter;
    }

    /**
     * Only position value 0 acts. It opens the member screen with the home and member ids taken
     * from the clicked member, not from the view model.
     */
    private void onMemberClick(MemberBean item, int position) {
        if (position == 0) {
            Bundle bundle = new Bundle();
            bundle.putLong("home_id", item.getHomeId());
            bundle.putLong("member_id", item.getMemberId());
            navigate(R.id.home_member_info, bundle);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_info;
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        viewModel.getHomeLiveData().observe(this, this::onHomeLoaded);
        // The saved state handle belongs to the back stack entry that is current when observing
        // starts. A HomeLocation stored there under "home_location" is passed on to
        // updateLocation.
        getNavController().getCurrentBackStackEntry().getSavedStateHandle().<HomeLocation>getLiveData("home_location").observe(this, (item) -> {
            onLocationChanged(item);
        });
        viewModel.getResultLiveData().observe(this, this::onFinishChanged);
        viewModel.getMembersLiveData().observe(this, this::onMembersChanged);
        viewModel.getInviteLiveData().observe(this, this::onInviteReceived);
    }

    @Override
    public void initArguments() {
        super.initArguments();
        Bundle arguments = getArguments();
        // Bundle.getLong returns 0 when "home_id" is absent, so a missing argument shows up as
        // home id 0.
        long homeId = arguments.getLong("home_id");
        viewModel.setHomeId(homeId);
    }

    @Override
    public void initListener() {
        binding.alphaButtonPrimary.setOnClickListener(this::onBackClick);
        binding.containerLayoutFour.setOnClickListener(this::onEditNameClick);
        binding.containerLayoutThree.setOnClickListener(this::onLocationClick);
        binding.containerLayoutOne.setOnClickListener(this::onMoreClick);
        binding.alphaButtonSecondary.setOnClickListener(this::onDeleteClick);
    }

    public void setupRecyclerView() {
        binding.recyclerView.setAdapter(getMemberAdapter());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void initData() {
        // The ids come from the arguments; nothing else calls initArguments on this screen.
        initArguments();
        // The home details are requested first and the member list second, both using the id that
        // initArguments has just set.
        viewModel.refreshHome();
        viewModel.loadMembers();
    }

    @Override
    public void initState() {
        // The adapter is attached here, so member updates that arrive later have a list to fill.
        setupRecyclerView();
    }

}
