/*
 * Renders a single-choice list of MissionBean rows in the shared item_selector layout and
 * remembers which row is chosen. A row tap first reports the bean with code 0 to the click
 * listener. It then records that bean as selected, marks each bean enabled only when its type
 * matches the tapped one, and hands the same beans back through setItems. During binding, any
 * enabled bean also becomes the selected one, so the selection follows the enabled flags in the
 * list.
 */
package com.dravonix.hoslam.adapter;

import android.content.Context;
import android.view.View;

import com.dravonix.hoslam.databinding.ItemSelectorBinding;
import com.dravonix.hoslam.devtimedtask.util.MissionBean;
import com.thingclips.sweeper.R;

import java.util.stream.Collectors;

public class TimedTaskMissionItemAdapter extends BaseRecyclerAdapter<MissionBean, ItemSelectorBinding> {

    // 当前选择的任务
    private MissionBean selectedMission;

    public TimedTaskMissionItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_selector;
    }

    // 任务对象点击处理
    private void onMissionClick(MissionBean missionBean, View view) {
        // The listener is told before the enabled flags change, so at this point the other beans
        // still carry their old state.
        notifyItemClick(missionBean, 0);
        // 更新选择的任务
        setSelectedMission(missionBean);
        // 更新列表对应的启用状态
        setItems(getItems().stream().filter(bean -> syncSelection(missionBean, bean)).collect(Collectors.toList()));
    }

    // 更新列表对应的选择状态，返回true保证全部数据保留
    private static boolean syncSelection(MissionBean missionBean, MissionBean bean) {
        // Matching is by type, so with types 1, 2, 1, tapping a type-1 bean enables both the first
        // and the third bean.
        bean.setEnabled(missionBean.getType() == bean.getType());
        return true;
    }

    @Override
    protected void bindItem(ItemSelectorBinding binding, MissionBean bean, int position) {
        // The last row hides its bottom divider with alpha 0, and every other row shows it fully
        // at 255.
        if (position == getItemCount() - 1) {
            binding.contentLayout.setBottomDividerAlpha(0);
        } else {
            binding.contentLayout.setBottomDividerAlpha(255);
        }
        // If several beans are enabled, the last enabled row to be bound overwrites the selection.
        if (bean.isEnabled()) {
            // 更新选择的任务
            setSelectedMission(bean);
        }
        binding.titleView.setText(bean.getTitle());
        binding.titleView.setTextColor(context.getColor(bean.isEnabled() ? R.color.colorPrimary : R.color.colorBlack));
        binding.imageView.setVisibility(bean.isEnabled() ? View.VISIBLE : View.GONE);
        binding.contentLayout.setOnClickListener(v -> onMissionClick(bean, v));
    }

    public MissionBean getSelectedMission() {
        return selectedMission;
    }

    public void setSelectedMission(MissionBean selectedMission) {
        this.selectedMission = selectedMission;
    }

}
