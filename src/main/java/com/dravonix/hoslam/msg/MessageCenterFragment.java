/*
 * Shows report and notify messages in two paged lists, one on each page of a ViewPager kept in
 * step with a TabLayout. Messages are deleted one at a time by item click, or as a batch in edit
 * mode. Every load goes through MessageViewModel.loadMessages with a type and the count from the
 * single pageInfo. Every reply comes back through onMessagesLoaded, which replaces the matching
 * adapter's items when the count is 0 and appends them otherwise. A true delete result resets
 * paging and reloads the current type. Both lists share one pageInfo and one editMode flag, so
 * refreshing or switching either list restarts the count for both.
 */
package com.dravonix.hoslam.msg;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.adapter.MessageItemAdapter;
import com.dravonix.hoslam.base.BaseMvvmFragment;
import com.dravonix.hoslam.base.model.PageInfo;
import com.dravonix.hoslam.databinding.MessageCenterBinding;
import com.dravonix.hoslam.msg.bean.MessageResult;
import com.dravonix.hoslam.msg.viewmodel.MessageViewModel;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.thingclips.smart.sdk.bean.message.MessageBean;
import com.thingclips.smart.sdk.bean.message.MessageType;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterFragment extends BaseMvvmFragment<MessageCenterBinding, MessageViewModel> {

    /**
     * Created lazily by getReportAdapter; read it through that getter, since the field stays null
     * until the first call.
     */
    private MessageItemAdapter reportAdapter;
    /**
     * Created lazily by getNotifyAdapter; like reportAdapter, it stays null until its getter runs.
     */
    private MessageItemAdapter notifyAdapter;
    /**
     * Toggled only by toggleEditMode. The pager's touch listener reads it on every touch, while
     * initTabs reads it once for the tab layout's clickability.
     */
    private boolean editMode;

    /**
     * One page counter shared by the report and notify lists; onMessagesLoaded treats a count of 0
     * as a first page to replace and any other count as a page to append.
     */
    private PageInfo pageInfo = new PageInfo();

    /**
     * The first call builds the adapter with the fragment's current Context, and every later call
     * returns that same instance.
     */
    private MessageItemAdapter getReportAdapter() {
        if (reportAdapter == null) {
            reportAdapter = new MessageItemAdapter(getContext());
            // An item click deletes that single message at once, with no edit mode or confirmation
            // step in this class.
            reportAdapter.setOnItemClickListener(this::deleteReportMessage);
        }
        return reportAdapter;
    }

    private MessageItemAdapter getNotifyAdapter() {
        if (notifyAdapter == null) {
            notifyAdapter = new MessageItemAdapter(getContext());
            notifyAdapter.setOnItemClickListener(this::deleteNotifyMessage);
        }
        return notifyAdapter;
    }

    /**
     * Sends a one-element id list; the list on screen is only rebuilt later, when a true delete
     * result reaches onRefreshRequested.
     */
    private void deleteReportMessage(MessageBean messageBean, int position) {
        List<String> delete_ids = new ArrayList<>();
        delete_ids.add(messageBean.getId());
        viewModel.deleteMessages(delete_ids);
    }

    /**
     * Same flow as deleteReportMessage, for an item in the notify list.
     */
    private void deleteNotifyMessage(MessageBean messageBean, int position) {
        List<String> delete_ids = new ArrayList<>();
        delete_ids.add(messageBean.getId());
        viewModel.deleteMessages(delete_ids);
    }

    /**
     * Always asks for MSG_REPORT, whatever the current type; if the current type is notify,
     * onMessagesLoaded only ends this layout's refresh or load-more as unsuccessful.
     */
    private void initReportList() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh restarts the shared counter, so the reply takes the replace
                // branch in onMessagesLoaded.
                pageInfo.reset();
                viewModel.loadMessages(MessageType.MSG_REPORT, pageInfo.getCount());
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is advanced before the request, so the request asks for the page
                // after the last one shown, and the reply takes the append branch whenever the
                // count is non-zero.
                pageInfo.increment();
                viewModel.loadMessages(MessageType.MSG_REPORT, pageInfo.getCount());
            }
        });
        binding.listView.setAdapter(getReportAdapter());
        binding.listView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    /**
     * Mirrors initReportList for MSG_NOTIFY, using refreshLayoutDetails and listViewDetails.
     */
    private void initNotifyList() {
        binding.refreshLayoutDetails.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageInfo.reset();
                viewModel.loadMessages(MessageType.MSG_NOTIFY, pageInfo.getCount());
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageInfo.increment();
                viewModel.loadMessages(MessageType.MSG_NOTIFY, pageInfo.getCount());
            }
        });
        binding.listViewDetails.setAdapter(getNotifyAdapter());
        binding.listViewDetails.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    private void initTabs() {
        String[] tabTitles = new String[]{getString(R.string.message_title), getString(R.string.notification_title)};

        // Clears any tabs first, so calling initTabs again does not add a second pair.
        binding.tabLayout.removeAllTabs();
        for (int i = 0; i < tabTitles.length; i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles[i]));
        }
        // The pager adapter inflates nothing; it hands back child views already in the layout.
        MessagePagerAdapter pagerAdapter = new MessagePagerAdapter();
        binding.viewPager.setAdapter(pagerAdapter);

        // A selected page selects the matching tab and resets paging. It then reloads that tab
        // from the first page, so the list matches the restarted count.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The tab listener below answers by calling setCurrentItem with the same index, so
                // the pager is only asked for the page it already shows.
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(i));
                pageInfo.reset();
                switch (i) {
                    case 0:
                        // The type is set before loading, so onMessagesLoaded accepts this reply
                        // and drops late replies for the other tab.
                        viewModel.setMessageType(MessageType.MSG_REPORT);
                        viewModel.loadMessages(viewModel.getMessageType(), pageInfo.getCount());
                        break;

                    case 1:
                        viewModel.setMessageType(MessageType.MSG_NOTIFY);
                        viewModel.loadMessages(viewModel.getMessageType(), pageInfo.getCount());
                        break;

                    // MessagePagerAdapter reports two pages, so only indices 0 and 1 reach this
                    // switch.
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is used directly as the pager index: 0 is the report page and 1
                // is the notify page.
                int tabIndex = tab.getPosition();
                binding.viewPager.setCurrentItem(tabIndex);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Starts on the report page, matching the MSG_REPORT type that initData loads.
        binding.viewPager.setCurrentItem(0);

        binding.tabLayout.setClickable(!editMode);
        // Swallows touches on the pager while in edit mode
        binding.viewPager.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so the pager cannot be swiped between tabs
                // while editMode is true; returning false lets it scroll as usual.
                return editMode;
            }
        });
    }

    /**
     * Takes the selection from the adapter of the current type only, so items selected on the
     * other tab are not deleted.
     */
    public void deleteSelected() {
        // Starts empty, so if the current type is neither report nor notify, an empty id list is
        // sent.
        List<String> msgIds = new ArrayList<>();
        if (viewModel.getMessageType() == MessageType.MSG_REPORT) {
            msgIds = getReportAdapter().getSelectedIds();
        } else if (viewModel.getMessageType() == MessageType.MSG_NOTIFY) {
            msgIds = getNotifyAdapter().getSelectedIds();
        }        viewModel.deleteMessages(msgIds);

        // Called from btnSelectAll, which is visible only in edit mode, this toggle leaves edit
        // mode after the delete request.
        toggleEditMode();
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        // Load replies go to onMessagesLoaded and delete replies go to onRefreshRequested, both
        // tied to this fragment's lifecycle.
        viewModel.getMessageResultEvent().observe(this, this::onMessagesLoaded);
        viewModel.getDeleteResultEvent().observe(this, this::onRefreshRequested);
    }

    @Override
    public void initData() {
        // The counter is reset and the type is set before loading, so the first reply is accepted
        // and replaces the report list.
        pageInfo.reset();
        viewModel.setMessageType(MessageType.MSG_REPORT);
        viewModel.loadMessages(viewModel.getMessageType(), pageInfo.getCount());
    }

    @Override
    public void initListener() {
        // btnDiscard toggles edit mode, btnSelectAll deletes the selection, and btnSetting opens the
        // help screen but is hidden in initState.
        binding.btnBack.setOnClickListener(this::onBackClick);
        binding.btnDiscard.setOnClickListener(this::onEditClick);
        binding.btnSelectAll.setOnClickListener(this::onDeleteClick);
        binding.btnSetting.setOnClickListener(this::onHelpClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_center;
    }

    private void onBackClick(View view) {
        handleBackPressed();
    }

    private void onEditClick(View view) {
        toggleEditMode();
    }

    private void onDeleteClick(View view) {
        deleteSelected();
    }

    private void onHelpClick(View view) {
        navigate(R.id.action_MessageCenterFragment_to_fragment_ipc_print_network_help);
    }

    /**
     * Results are routed by the type carried in the result. A late reply for a type that is no
     * longer current only ends its loading state, since that tab reloads when selected again.
     */
    private void onMessagesLoaded(MessageResult messageResult) {
        MessageType messageType = messageResult.getMessageType();
        List<MessageBean> messages = messageResult.getDatas();
        // Drops a reply whose type differs from the current one after ending both loading states
        // of that type's layout. Example: a report reply arriving after the user moved to the
        // notify tab only stops the report spinner.
        if (messageType != viewModel.getMessageType()) {
            if (messageType == MessageType.MSG_REPORT) {
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
            } else if (messageType == MessageType.MSG_NOTIFY) {
                binding.refreshLayoutDetails.finishRefresh(false);
                binding.refreshLayoutDetails.finishLoadMore(false);
            }
            return;
        }
        // Count 0 is the initial load, a pull-to-refresh or a page switch, so the adapter's items
        // are replaced rather than extended.
        if (pageInfo.getCount() == 0) {
            // An empty or null first page goes to showMessage(null) and a non-empty one to
            // initArguments; both are inherited from the base fragment.
            if (messages == null || messages.size() == 0) {
                showMessage(null);
            } else {
                initArguments();
            }

            // A short first page means there is nothing more to load
            if (messages == null || messages.size() < 30) {
                if (messageType == MessageType.MSG_REPORT) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else if (messageType == MessageType.MSG_NOTIFY) {
                    binding.refreshLayoutDetails.finishLoadMoreWithNoMoreData();
                }
            }

            if (messageType == MessageType.MSG_REPORT) {
                binding.refreshLayout.finishRefresh(true);
                getReportAdapter().setItems(messages);
            } else if (messageType == MessageType.MSG_NOTIFY) {
                binding.refreshLayoutDetails.finishRefresh(true);
                getNotifyAdapter().setItems(messages);
            }
        } else {
            // A null page ends load-more as unsuccessful without changing the list.
            if (messages == null) {
                if (messageType == MessageType.MSG_REPORT) {
                    binding.refreshLayout.finishLoadMore(false);
                } else if (messageType == MessageType.MSG_NOTIFY) {
                    binding.refreshLayoutDetails.finishLoadMore(false);
                }
                return;
            }

            // An empty later page marks the list as fully loaded, so no further load-more is
            // offered.
            if (messages.size() == 0) {
                if (messageType == MessageType.MSG_REPORT) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else if (messageType == MessageType.MSG_NOTIFY) {
                    binding.refreshLayoutDetails.finishLoadMoreWithNoMoreData();
                }
                return;
            }
            if (messageType == MessageType.MSG_REPORT) {
                binding.refreshLayout.finishLoadMore(true);
                getReportAdapter().addItems(messages);
            } else if (messageType == MessageType.MSG_NOTIFY) {
                binding.refreshLayoutDetails.finishLoadMore(true);
                getNotifyAdapter().addItems(messages);
            }
        }
    }

    /**
     * Only true triggers a reload of the current type from the first page. On false nothing
     * reloads, and the list stays as it is shown.
     */
    private void onRefreshRequested(Boolean res) {
        if (res) {
            pageInfo.reset();
            viewModel.loadMessages(viewModel.getMessageType(), pageInfo.getCount());
        }
    }

    /**
     * Both adapters switch selection mode together, so changing tabs in edit mode keeps selection
     * enabled. btnSelectAll, the delete action, is shown only in edit mode.
     */
    private void toggleEditMode() {
        editMode = !editMode;
        // The discard button's icon shows whether the next tap enters or leaves edit mode.
        binding.btnDiscard.setBackgroundResource(editMode ? R.mipmap.quit_delete : R.mipmap.delete_message);
        binding.btnSelectAll.setVisibility(editMode ? View.VISIBLE : View.GONE);
        getReportAdapter().setSelectionMode(editMode);
        getNotifyAdapter().setSelectionMode(editMode);
    }

    @Override
    public void initState() {
        // Wires the tabs and pager, then the refresh listeners, adapters and layout managers of
        // both lists.
        initTabs();
        initReportList();
        initNotifyList();
        // Hides the help entry wired to btnSetting in initListener.
        binding.btnSetting.setVisibility(View.GONE);
    }

    /**
     * Maps the two pager positions to views that already exist in the layout with the ids
     * message_report and message_notifications. instantiateItem returns the view itself, which is
     * why isViewFromObject can compare by identity. destroyItem does nothing, so both views stay
     * in place.
     */
    private static class MessagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // getCount limits positions to 0 and 1, so the default branch is not reached from the
            // pager.
            int id = 0;
            switch (position) {
                case 0:
                    id = R.id.message_report;
                    break;

                case 1:
                    id = R.id.message_notifications;
                    break;

                default:
                    break;
            }
            // The view is looked up inside the container rather than inflated or added, so the
            // pager's layout must already hold both pages as children with these ids.
            return container.findViewById(id);
        }
    }
}
