/*
 * Lets the user pick rooms on a robot map for a timed cleaning task and hands the selection back
 * to the previous screen. initState sets up the map view and the mission list. initData starts
 * device data in the view model, whose raw map bytes arrive through getRawDataEvent and are drawn
 * by showMap. Picking a mission row switches the map's edit mode by mission type. Save collects
 * the selected room ids into an AmSwTimer, stores it in the previous back-stack entry's saved
 * state under "timer", then navigates back.
 */
package com.dravonix.hoslam.sweeper.timer;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravonix.amicrosweeper.business.base.RobotMapViewCallback;
import com.dravonix.amicrosweeper.logic.bean.AmSwBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwRoomBean;
import com.dravonix.amicrosweeper.logic.hoslam.bean.AmSwTimer;
import com.dravonix.hoslam.R;
import com.dravonix.hoslam.adapter.TimedTaskMissionItemAdapter;
import com.dravonix.hoslam.base.BaseMvvmFragment;
import com.dravonix.hoslam.databinding.SweeperTimerEditingBinding;
import com.dravonix.hoslam.devtimedtask.util.MissionBean;
import com.dravonix.hoslam.ty.TuyaProduct;

import java.util.List;
import java.util.stream.Collectors;

public class SweeperTimerEditingFragment extends BaseMvvmFragment<SweeperTimerEditingBinding, SweeperTimerEditingViewModel> {
    private TimedTaskMissionItemAdapter adapter;

    //定时保存的房间
    private void saveTimer() {
        // Only room ids are kept, in the order the map view returns them. With nothing selected,
        // the timer gets a room count of 0 and an empty id list.
        List<Integer> list = binding.mapView.getSweeperAreaSelectedList().stream().map(AmSwRoomBean::getRoomId).collect(Collectors.toList());
        //构建timed,只构建了room
        AmSwTimer timer = new AmSwTimer();
        timer.setRoomCount(list.size());
        timer.setRoomIds(list);
        //保存在route的response中
        getNavController().getPreviousBackStackEntry().getSavedStateHandle().set("timer", timer);
        handleBackPressed();
    }
    /**
     * The adapter and its click listener are created once. Items are reloaded from loadMissionList
     * on every call, so each call rebuilds the missions and their enabled flags.
     */
    private TimedTaskMissionItemAdapter getMissionAdapter(){
        if (adapter==null){
            adapter=new TimedTaskMissionItemAdapter(getContext());
            adapter.setOnItemClickListener((missionBean, position) -> onMissionItemSelected(missionBean, position));
        }
        adapter.setItems(viewModel.loadMissionList());
        return adapter;
    }
    private void setupRecyclerView() {
        binding.timerList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.timerList.setAdapter(getMissionAdapter());
    }
    /**
     * Only mapRefreshed acts. The header stays visible until a map bitmap exists and is hidden
     * once one arrives; the other callbacks are ignored while editing.
     */
    private RobotMapViewCallback mapCallback=new RobotMapViewCallback() {
        @Override
        public void mapRefreshed(AmSwBean bean) {
            if (bean.getBitmap()!=null){
                binding.headerLayout.setVisibility(View.GONE);
            }else {
                binding.headerLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void itemCountRefreshed(int item, int count) {
            //不处理
        }

        @Override
        public void areSelectChangedBlock(int[] is) {
            //不处理,编辑中
        }

        @Override
        public void splitAreaLineRefreshed(int i) {
            // 不处理,编辑
        }

        @Override
        public void virtualLineSettingRefreshed(int[] is) {
            //不处理,编辑中
        }

        @Override
        public void forbidAreaSettingRefreshed(int[] is) {
            //不处理,编辑中
        }
    };
    private void setupMap() {
        String productId = viewModel.getProductId();
        // The face flag is set for every product that is not type one.
        binding.mapView.setSweeperWithFace(!TuyaProduct.isTypeOne(productId));
        binding.mapView.hideRoute(false);
        binding.mapView.showAreaName(true);
        binding.mapView.showAreaSuction(false);
        binding.mapView.showAreaWaterVolume(false);
        binding.mapView.setCallback(mapCallback);
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        // Raw bytes posted by the view model go unchanged to the map view.
        viewModel.getRawDataEvent().observe(this,this::showMap);

    }

    @Override
    public void initData() {
        super.initData();
        viewModel.initDeviceData();
    }
    //根据任务类型切换地图的编辑模式
    private void onMissionItemSelected(MissionBean  missionBean, int position) {
        if (missionBean.getType() == 1) {
            binding.mapView.resetEditable();
        }else if (missionBean.getType() == 2) {
            binding.mapView.resetEditable();
            binding.mapView.areaSelectable(true);
            binding.mapView.areaMultipleSelectable(true);
        }else if (missionBean.getType() == 3) {
            binding.mapView.resetEditable();
            binding.mapView.areaRectEditable(true);
        }
    }

    private void onCancelClicked(View view) {
        handleBackPressed();
    }

    private void onSaveClicked(View view) {
        saveTimer();
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.backButton.setOnClickListener(this::onCancelClicked);
        binding.saveButton.setOnClickListener(this::onSaveClicked);
    }

    private void showMap(byte[] mapData) {
        binding.mapView.showMap(mapData);
    }
    @Override
    public int getLayoutId() {
        return R.layout.sweeper_timer_editing;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.clearListeners();
    }

    @Override
    public void initState() {
        // The back and save buttons dim while pressed.
        super.initState();
        binding.backButton.setChangeAlphaWhenPress(true);
        binding.saveButton.setChangeAlphaWhenPress(true);
        setupMap();
        setupRecyclerView();
    }
}
