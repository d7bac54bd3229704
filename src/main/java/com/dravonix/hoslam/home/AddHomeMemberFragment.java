/*
 * Collects a new home member's nickname, account, area and role, and submits them through
 * AddHomeMemberViewModel. Tapping the name or account row opens an input dialog whose result goes
 * into the view model and into the matching text view. The area row navigates away, and the chosen
 * RegionBean comes back through this back stack entry's saved state under area_bean. The three
 * text views share one watcher that enables submit only when none of them is blank, and the role
 * is picked from a list dialog whose adapter is built lazily. When the view model's member
 * LiveData emits, the fragment leaves through handleBackPressed.
 */
package com.dravonix.hoslam.home;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravonix.hoslam.adapter.FamilyMemberRoleItemAdapter;
import com.dravonix.hoslam.base.BaseMvvmFragment;
import com.dravonix.hoslam.base.model.RegionBean;
import com.dravonix.hoslam.databinding.AddHomeMemberBinding;
import com.dravonix.hoslam.home.viewmodel.AddHomeMemberViewModel;
import com.dravonix.hoslam.ty.api.TuyaHome;
import com.dravonix.hoslam.widget.DialogUtils;
import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.thingclips.smart.home.sdk.bean.MemberBean;
import com.thingclips.sweeper.R;

/**
 * 成员加入。
 *
 * @see AddHomeMemberViewModel
 */
public class AddHomeMemberFragment extends BaseMvvmFragment<AddHomeMemberBinding, AddHomeMemberViewModel> {
    /**
     * Built on first use by getRoleAdapter and then kept, so each later opening of the role dialog
     * reuses the same adapter and item list.
     */
    private FamilyMemberRoleItemAdapter roleAdapter;
    //文本编辑监听，名称、区域、账号都不为空时才可提交。
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // All three views are read on every change, whichever one fired, so the button state
            // reflects the whole form; for example, clearing only the account disables submit even
            // when name and area are still filled.
            String name = binding.tvName.getText().toString().trim();
            String area = binding.tvArea.getText().toString().trim();
            String account = binding.tvAccount.getText().toString().trim();
            // The role takes no part in this check; initState gives it a default label instead.
            binding.btnSubmit.setEnabled(!TextUtils.isEmpty(name) &&
                    !TextUtils.isEmpty(area) &&
                    !TextUtils.isEmpty(account));
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    /**
     * 显示账号对话框。
     */
    private void showAccountDialog() {
        //0.展示对话框。
        DialogUtils.showInputDialog(requireActivity(),
                getString(R.string.account),
                binding.tvAccount.getText().toString().trim(),
                null, 30,
                (input, editText) -> {
                    // 1. 更新数据。
                    viewModel.setAccount(input);
                    // 2. 更新展示。
                    binding.tvAccount.setText(input);

                    return true;
                },
                v -> true);
    }

    /**
     * 显示昵称对话框。
     */
    private void showFamilyNameDialog() {
        //0.展示对话框。
        DialogUtils.showInputDialog(requireActivity(),
                getString(R.string.family_name),
                binding.tvName.getText().toString().trim(),
                null, 30,
                (input, editText) -> {
                    // 1. 更新数据。
                    viewModel.setNickName(input);
                    // 2. 更新展示。
                    binding.tvName.setText(input);

                    return true;
                },
                v -> true);
    }

    /**
     * 角色选择对话。
     */
    private void showRoleDialog() {
        //0.展示对话框。
        View roleDialogView = getLayoutInflater().inflate(R.layout.dialog_recycle, null);
        ((TypeFaceTextView) roleDialogView.findViewById(R.id.tv_dialog_title)).setText(getString(R.string.home_role));
        //1.角色列表。
        RecyclerView itemList = roleDialogView.findViewById(R.id.rv_items);
        // The cached adapter is attached to a newly inflated RecyclerView each time the dialog
        // opens.
        itemList.setAdapter(getRoleAdapter());
        itemList.setLayoutManager(new LinearLayoutManager(roleDialogView.getContext(), LinearLayoutManager.VERTICAL, false));
        //2.关闭图标
        View close = roleDialogView.findViewById(R.id.iv_close);
        // The close icon is hidden, so in this fragment the dialog is dismissed only by picking
        // a role row.
        close.setVisibility(View.GONE);
        //3.展示对话框。
        DialogUtils.showCustomDialog(requireActivity(), roleDialogView);
    }

    //////////////////////// Role List ///////////////////////////////

    /**
     * 获取角色项适配器。
     * <p>
     * 用于角色选择列表。
     *
     * @return FamilyMemberRoleItemAdapter
     * @see {@link #roleAdapter}
     */
    private FamilyMemberRoleItemAdapter getRoleAdapter() {
        // The items and the click listener are set only when the adapter is created, so later
        // changes to getRoleOptions don't reach an existing list.
        if (roleAdapter == null) {
            roleAdapter = new FamilyMemberRoleItemAdapter(getContext());
            roleAdapter.setItems(viewModel.getRoleOptions());
            roleAdapter.setOnItemClickListener((item, position) -> {
                // The adapter reports click type 0 for a tap on any row, so every row is acted on.
                if (position == 0) {
                    //1.关闭对话框。
                    DialogUtils.dismissDialog();
                    //2.设置角色。
                    viewModel.setRole(item);
                    //3.设置新角色。
                    binding.tvRole.setText(TuyaHome.getSourceLabel(getContext(), item));
                }
            });
        }
        return roleAdapter;
    }

    /////////////////////// Subscribe ///////////////////////////////////

    /**
     * @param total 添加的成员。
     */
    private void onMemberAdded(MemberBean total) {
        // The emitted member is not read; any emission ends the screen.
        handleBackPressed();
    }

    /**
     * 区域选择回传。
     *
     * @param bean 区域信息。
     */
    private void onAreaSelected(RegionBean bean) {
        // Only the phone code goes to the view model, while the area name is shown on screen.
        // Setting tvArea fires textWatcher, so picking an area can be what enables submit.
        viewModel.setCountryCode(bean.getPhoneCode());

        binding.tvArea.setText(bean.getAreaName());
    }

    /////////////////////// 3.Clicks ///////////////////////////////

    private void onBackClick(View view) {
        handleBackPressed();
    }

    private void onSubmitClick(View view) {
        // The view model submits the values that the dialogs and the area callback stored in it,
        // not the text shown in the views.
        viewModel.submitAddMember();
    }

    private void onFamilyNameClick(View view) {
        showFamilyNameDialog();
    }

    private void onAccountClick(View view) {
        showAccountDialog();
    }

    private void onRoleClick(View view) {
        showRoleDialog();
    }
    /////////////////////// 2.BaseFragment ///////////////////////////////

    @Override
    public int getLayoutId() {
        return R.layout.add_home_member;
    }

    @Override
    public void initObservers() {
        super.initObservers();

        //0.1 获取家庭ID。
        long mHomeId = getArguments().getLong("home_id");
        //0.2 保存家庭ID。
        viewModel.setHomeId(mHomeId);

    }

    @Override
    protected void observeViewModel() {
        //1.成员加入后返回。
        viewModel.getMemberLiveData().observe(this, this::onMemberAdded);

        //3.区域选择回传,并更新区号。
        getNavController()
                .getCurrentBackStackEntry()
                .getSavedStateHandle()
                .<RegionBean>getLiveData("area_bean")
                .observe(this, this::onAreaSelected);

    }

    @Override
    public void initListener() {
        binding.btnBack.setOnClickListener(this::onBackClick);
        binding.btnSubmit.setOnClickListener(this::onSubmitClick);
        binding.layoutName.setOnClickListener(this::onFamilyNameClick);

        // Unlike name and account, the area row opens no dialog; it navigates, and its result
        // returns through observeViewModel.
        binding.layoutArea.setOnClickListener(Navigation.createNavigateOnClickListener(R.id.actionAddHomeArea));
        binding.layoutAccount.setOnClickListener(this::onAccountClick);
        binding.layoutRole.setOnClickListener(this::onRoleClick);

        // One shared watcher is attached to each of the three views, so an edit in any of them
        // re-evaluates the whole form.
        binding.tvName.addTextChangedListener(textWatcher);
        binding.tvArea.addTextChangedListener(textWatcher);
        binding.tvAccount.addTextChangedListener(textWatcher);
    }

    @Override
    public void initState() {
        //0.设置按钮按压效果。
        binding.layoutName.setChangeAlphaWhenPress(true);
        binding.layoutRole.setChangeAlphaWhenPress(true);
        binding.layoutArea.setChangeAlphaWhenPress(true);
        binding.layoutAccount.setChangeAlphaWhenPress(true);
        binding.btnSubmit.setChangeAlphaWhenPress(true);
        binding.btnSubmit.setChangeAlphaWhenDisable(true);
        // Submit starts disabled because the watcher runs only on text changes and the fields
        // start empty.
        binding.btnSubmit.setEnabled(false);

        //1.设置默认角色。
        binding.tvRole.setText(TuyaHome.getSourceLabel(getContext(), 0));
    }
}
