/*
 * Shows one member's nickname, avatar, masked account and role, and lets the user rename the
 * member, change the role or remove the member. initData sets the home and member ids from the
 * arguments before calling loadMember. The member LiveData then fills the screen, and the remove
 * LiveData closes it. The role is chosen in a dialog listing the view model's role options, and
 * the member's role decides whether the role row and the delete button can be used.
 */
package com.dravonix.hoslam.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravonix.hoslam.adapter.FamilyMemberRoleItemAdapter;
import com.dravonix.hoslam.base.BaseMvvmFragment;
import com.dravonix.hoslam.databinding.HomeMemberInfoBinding;
import com.dravonix.hoslam.home.viewmodel.HomeMemberInfoViewModel;
import com.dravonix.hoslam.util.CommonUtils;
import com.dravonix.hoslam.widget.DialogUtils;
import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.bumptech.glide.Glide;
import com.thingclips.smart.home.sdk.bean.MemberBean;
import com.thingclips.sweeper.R;

public class HomeMemberInfoFragment extends BaseMvvmFragment<HomeMemberInfoBinding, HomeMemberInfoViewModel> {

    /**
     * Options are read from the view model only when this adapter is first created; reopening the
     * role dialog reuses both the adapter and those items.
     */
    private FamilyMemberRoleItemAdapter roleAdapter;

    private FamilyMemberRoleItemAdapter getRoleAdapter() {
        if (roleAdapter == null) {
            roleAdapter = new FamilyMemberRoleItemAdapter(this.getContext());
            roleAdapter.setItems(viewModel.getRoleOptions());
            roleAdapter.setOnItemClickListener((item, position) -> {
                onRoleSelected(item, position);
            });
        }
        return roleAdapter;
    }

    private void onBackClick(View v) {
        handleBackPressed();
    }

    private void onRenameClick(View v) {
        showRenameDialog();
    }

    private void onRoleClick(View v) {
        showRoleDialog();
    }

    private void onDeleteMemberClick(View v) {
        showDeleteMemberDialog();
    }

    private void showMemberInfo(MemberBean member) {
        // The birthday and height rows are made visible on the first member update; the checks
        // skip setVisibility when a row is already visible.
        if (binding.birthdayLayout.getVisibility() != View.VISIBLE) {
            binding.birthdayLayout.setVisibility(View.VISIBLE);
        }
        if (binding.heightLayout.getVisibility() != View.VISIBLE) {
            binding.heightLayout.setVisibility(View.VISIBLE);
        }
        bindMemberInfo(member);
    }

    /**
     * Only position value 0 closes the dialog and calls updateRole; any other value leaves the
     * dialog open.
     */
    private void onRoleSelected(Integer item, int position) {
        if (position == 0) {
            DialogUtils.dismissDialog();
            viewModel.updateRole(item);
        }
    }

    /**
     * The Long value is not read; any emission pops this screen.
     */
    private void onMemberDeleted(Long result) {
        handleBackPressed();
    }

    /**
     * Example: a member with role 1 gets a visible cover image, an enabled role row and a visible
     * delete button. A member with role 2 gets the cover image INVISIBLE (it keeps its space), a
     * disabled role row and a delete button hidden with GONE.
     */
    private void bindMemberInfo(MemberBean member) {
        binding.hintText.setText(member.getNickName());
        Glide.with(this.getContext())
                .load(member.getHeadPic())
                .into(binding.avatarImage);
        binding.accountText.setText(CommonUtils.maskContact(member.getAccount()));
        binding.detailText.setText(viewModel.getRoleName(this.getContext(), member.getRole()));

        binding.coverImage.setVisibility(member.getRole() < 2 ? View.VISIBLE : View.INVISIBLE);
        binding.roleLayout.setEnabled(member.getRole() < 2);
        binding.settingsButton.setVisibility(member.getRole() >= 2 ? View.GONE : View.VISIBLE);
    }

    /**
     * The confirm button is drawn in red; removeMember reports back through the remove LiveData,
     * which closes the screen.
     */
    private void showDeleteMemberDialog() {
        DialogUtils.showConfirmDialog(requireActivity(),
                getString(R.string.tip),
                "是否删除该成员?",
                getString(R.string.confirm),
                R.color.red,
                (view) -> {
                    viewModel.removeMember();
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

    /**
     * The input starts with the nickname as currently displayed, trimmed; the confirmed text goes
     * to updateNickName.
     */
    private void showRenameDialog() {
        DialogUtils.showInputDialog(requireActivity(),
                getString(R.string.rename),
                binding.hintText.getText().toString().trim(),
                null,
                30,
                (result, tip) -> {
                    viewModel.updateNickName(result);
                    return true;
                },
                view -> {
                    return true;
                });
    }

    /**
     * Reuses a generic list dialog layout: it sets the title, attaches the shared role adapter and
     * hides the close icon.
     */
    private void showRoleDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_recycle, null);

        TypeFaceTextView title = view.findViewById(R.id.tv_dialog_title);
        title.setText(getString(R.string.choose_role));
        RecyclerView recyclerView = view.findViewById(R.id.rv_items);
        recyclerView.setAdapter(getRoleAdapter());
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));

        View footer = view.findViewById(R.id.iv_close);
        footer.setVisibility(View.GONE);

        DialogUtils.showCustomDialog(requireActivity(), view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_member_info;
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        viewModel.getMemberLiveData().observe(this, this::showMemberInfo);
        viewModel.getRemoveLiveData().observe(this, this::onMemberDeleted);
    }

    @Override
    public void initArguments() {
        super.initArguments();
        Bundle arguments = getArguments();
        // Bundle.getLong returns 0 for a missing key, so absent ids reach the view model as 0.
        long homeId = arguments.getLong("home_id");
        long memberId = arguments.getLong("member_id");
        viewModel.setHomeId(homeId);
        viewModel.setMemberId(memberId);
    }

    @Override
    public void initListener() {
        binding.backButton.setOnClickListener(this::onBackClick);
        // Tapping the weightLayout row opens the rename dialog.
        binding.weightLayout.setOnClickListener(this::onRenameClick);
        binding.roleLayout.setOnClickListener(this::onRoleClick);
        binding.settingsButton.setOnClickListener(this::onDeleteMemberClick);
    }

    @Override
    public void initState() {
        binding.weightLayout.setChangeAlphaWhenPress(true);
        binding.roleLayout.setChangeAlphaWhenPress(true);
    }

    @Override
    public void initData() {
        // The ids come from the arguments; nothing else calls initArguments on this screen.
        initArguments();
        // Runs after initArguments, so both ids are set before loading.
        viewModel.loadMember();
    }

}
