/*
 * Collects a new feedback entry (a type picked from a dialog list, free text of at most 300
 * characters and a contact value) and asks the view model to submit it. initObservers builds the
 * FeedbackBean from the navigation arguments. initState reads that bean's title, so the bean must
 * be stored before initState runs. initData starts loading the type list, which getTypeAdapter
 * copies into the adapter each time the type dialog opens. Picking a type rewrites the shared
 * bean, and a successful submit, seen through the result event, moves on to the feedback manager
 * screen.
 */
package com.dravonix.hoslam.feedback;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.adapter.FeedbackTypeItemAdapter;
import com.dravonix.hoslam.base.BaseMvvmFragment;
import com.dravonix.hoslam.databinding.AddFeedbackBinding;
import com.dravonix.hoslam.widget.DialogUtils;
import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.thingclips.smart.sdk.bean.feedback.FeedbackBean;
import com.thingclips.smart.sdk.bean.feedback.FeedbackTypeBean;

import java.text.SimpleDateFormat;

public class AddFeedbackFragment extends BaseMvvmFragment<AddFeedbackBinding, AddFeedbackViewModel> {

    /**
     * Shared by the input LengthFilter and the counter text; the filter keeps the editable text at
     * or below this length.
     */
    private final int maxLength = 300;
    private FeedbackTypeItemAdapter typeAdapter;
    /**
     * Updates the "current/max" counter after each edit, e.g. 42 typed characters show "42/300".
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            int currentLength = editable.length();
            // The length filter bounds typed text, so this guard holds; longer text would leave
            // the counter at its last value.
            if (currentLength <= maxLength) {
                binding.tvContentTip.setText(currentLength + "/" + 300);
            }
        }
    };

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        // Each submit result emitted by the view model leads to the feedback manager screen; the
        // bean itself is not read.
        viewModel.getResultLiveData().observe(this, bean -> {
            navigate(R.id.actionToFeedbackManagerFragment);
        });
    }

    @Override
    public void initData() {
        // Starts the asynchronous type fetch; until it succeeds the type list is empty and
        // showTypeDialog shows the failure dialog instead.
        viewModel.loadFeedbackTypes();
    }

    @Override
    public void initListener(){
        binding.btnBack.setOnClickListener(this::onBackClick);
        binding.btnAction.setOnClickListener(this::onSubmitClick);
        binding.etContent.addTextChangedListener(textWatcher);
        binding.layoutOption.setOnClickListener(this::onTypeClick);
        binding.layoutUpperEntry.setOnClickListener(this::onContactClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_feedback;
    }

    @Override
    public void initObservers() {
        super.initObservers();
        // With feedback_bean_exist false, as the manager screen sends, the bean starts with empty
        // title and id and type -1, so the option row is blank until a type is picked.
        FeedbackBean bean = new FeedbackBean();
        boolean beanExist = getArguments().getBoolean("feedback_bean_exist");
        bean.setTitle(beanExist ? getArguments().getString("feedback_bean_title") : "");
        bean.setHdId(beanExist ? getArguments().getString("feedback_bean_hd_id") : "");
        bean.setHdType(beanExist ? getArguments().getInt("feedback_bean_hd_type") : -1);
        viewModel.setFeedbackBean(bean);
    }

    @Override
    public void initState(){
        // 按下时改变透明度
        binding.layoutOption.setChangeAlphaWhenPress(true);
        binding.layoutUpperEntry.setChangeAlphaWhenPress(true);
        // Caps the content at maxLength characters as it is typed, which also bounds what
        // submitFeedback sends.
        InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
        binding.etContent.setFilters(filters);
        binding.tvOptionValue.setText(viewModel.getFeedbackBean().getTitle());
        binding.tvContentTip.setText("0/" + maxLength);
        // Prefills the contact row with the current user's username; the contact dialog can
        // replace it.
        binding.tvUpperEntryValue.setText(viewModel.getUser().getUsername());

        // Shows the time when the screen state was set up; it is display only and is not passed to
        // submitFeedback.
        CharSequence str = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm"));
        binding.tvLowerEntryValue.setText(str);
    }

    private void onBackClick(View view) {
        handleBackPressed();
    }

    private void onSubmitClick(View view) {
        submitFeedback();
    }

    private void onTypeClick(View view) {
        showTypeDialog();
    }

    private void onContactClick(View view) {
        showContactDialog();
    }

    /**
     * Both values are trimmed, so whitespace-only content or contact counts as empty and shows a
     * toast instead of submitting; content is checked first. Id and type come from the view
     * model's bean, so a screen opened without an existing bean and with no type picked sends an
     * empty id and type -1.
     */
    private void submitFeedback() {
        String content = binding.etContent.getText().toString().trim();
        String contact = binding.tvUpperEntryValue.getText().toString().trim();

        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort(R.string.feedback_enter_content);
            return;
        } else if (TextUtils.isEmpty(contact)) {
            ToastUtils.showShort(getString(R.string.phone_email_hint));
            return;
        }
        viewModel.submitFeedback(content, contact);
    }

    private void showTypeDialog() {
        // An empty type list, whether not yet loaded or never loaded, shows the failure dialog
        // instead of an empty picker.
        if (getTypeAdapter().getItems().size() > 0) {
            View view = getLayoutInflater().inflate(R.layout.list_pop, null);
            ((TypeFaceTextView) view.findViewById(R.id.list_title)).setText(getString(R.string.select_feedback_type));
            RecyclerView recycleView = view.findViewById(R.id.recycle_view);
            recycleView.setAdapter(getTypeAdapter());
            recycleView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
            // The confirm button is hidden because tapping an item both selects it and closes the
            // dialog in onTypeSelected.
            view.findViewById(R.id.list_confirm).setVisibility(View.GONE);
            DialogUtils.showCustomDialog(requireActivity(), view);
        } else {
            showErrorDialog(getString(R.string.feedback_failure));
        }
    }

    private void showContactDialog() {
        // Opens an input dialog prefilled with the current contact; onContactInput writes the
        // entered text back to the row.
        DialogUtils.showInputDialog(requireActivity(),
                getString(R.string.feedback_input_account),
                binding.tvUpperEntryValue.getText().toString().trim(),
                null,
                0,
                this::onContactInput,
                (v) -> true
        );
    }

    /**
     * Returns true to accept any input; nothing is checked here, and submitFeedback later trims
     * the text and rejects it when empty.
     */
    private boolean onContactInput(String contact, EditText editText) {
        binding.tvUpperEntryValue.setText(contact);
        return true;
    }

    /**
     * Creates the adapter and its click listener once but reloads the items from the view model on
     * every call, so a type list that arrives after the first dialog opens shows the next time.
     */
    private FeedbackTypeItemAdapter getTypeAdapter() {
        if (typeAdapter == null) {
            typeAdapter = new FeedbackTypeItemAdapter(getContext());
            typeAdapter.setOnItemClickListener(this::onTypeSelected);
        }
        typeAdapter.setItems(viewModel.getTypeList());
        return typeAdapter;
    }
    /**
     * Closes the dialog first, then copies title, type and id into the shared bean so the next
     * submit uses them; setFeedbackBean stores back the same instance.
     */
    private void onTypeSelected(FeedbackTypeBean bean, int position) {
        DialogUtils.dismissDialog();
        FeedbackBean feedbackBean = viewModel.getFeedbackBean();
        feedbackBean.setTitle(bean.getTitle());
        feedbackBean.setHdType(bean.getHdType());
        feedbackBean.setHdId(bean.getHdId());
        viewModel.setFeedbackBean(feedbackBean);
        binding.tvOptionValue.setText(bean.getTitle());
    }
}
