/*
 * Shows one cleaning record: its start and end time, cleaned area, duration and map. The record
 * bean arrives in the fragment arguments under "device_record_bean" and is stored in the view
 * model in initObservers. initState reads it for the text rows and configures the map view, while
 * initData asks the view model for map bytes that come back through getByteData and are drawn. The
 * map view options depend on the product id, and the drawing scale on the product type.
 */
package com.dravonix.hoslam.sweeper.record;

import android.view.View;

import com.dravonix.amicrosweeper.business.base.RobotMapViewCallback;
import com.dravonix.amicrosweeper.logic.bean.AmSwBean;
import com.dravonix.hoslam.R;
import com.dravonix.hoslam.base.BaseMvvmFragment;
import com.dravonix.hoslam.base.model.DeviceRecordBean;
import com.dravonix.hoslam.databinding.DevRecordDetailBinding;
import com.dravonix.hoslam.sweeper.record.viewmodel.DevRecordDetailViewModel;
import com.dravonix.hoslam.ty.TuyaProduct;
import com.dravonix.hoslam.util.TypeFaceUtil;
import com.dravonix.hoslam.util.XLogger;
import com.blankj.utilcode.util.SpanUtils;

public class DevRecordDetailFragment extends BaseMvvmFragment<DevRecordDetailBinding, DevRecordDetailViewModel> {

    private void onBackClick(View view) {
        handleBackPressed();
    }

    private void showRecordMap(byte[] data) {
        // Device type 4 draws the record map at half scale
        float mapScale = viewModel.getProductType() == 4 ? 0.5f : 1.0f;
        // The result code is only logged; a failed draw does not change the screen.
        int result = binding.mapView.showRecordMap(data, mapScale);
        XLogger.logDebug("showRecordMap " + result);
    }

    /**
     * Writes into binding.dateText: a gray 13 dp label, a space, the area in the theme color at 15
     * dp with typeface 11, a space, then the area unit sign in gray at 10 dp.
     */
    private void showAreaText() {
        SpanUtils.with(
                binding.dateText
        ).append(
                getString(R.string.clean_area_label)
        ).setForegroundColor(

                getContext().getColor(R.color.gray)
        ).setFontSize(

                13, true
        ).append(

                " "
        ).append(

                viewModel.getDeviceRecord().getCleanArea()
        ).setForegroundColor(

                getContext().getColor(R.color.theme)
        ).setFontSize(

                15, true
        ).setTypeface(
                TypeFaceUtil.loadTypeface(11)
        ).append(

                " "
        ).append(

                "\u33a1"
        ).setForegroundColor(

                getContext().getColor(R.color.gray)
        ).setFontSize(10, true).create();
    }

    private void showDurationText() {
        // Same span layout as the area row, with the clean time and a "min" unit.
        SpanUtils.with(
                binding.durationText
        ).append(
                getString(R.string.clean_time_label)
        ).setForegroundColor(

                getContext().getColor(R.color.gray)
        ).setFontSize(

                13, true
        ).append(

                " "
        ).append(

                viewModel.getDeviceRecord().getCleanTime()
        ).setForegroundColor(

                getContext().getColor(R.color.theme)
        ).setFontSize(

                15, true
        ).setTypeface(
                TypeFaceUtil.loadTypeface(11)
        ).append(

                " "
        ).append(

                "min"
        ).setForegroundColor(

                getContext().getColor(R.color.gray)
        ).setFontSize(10, true).create();
    }

    private void setupMapView() {
        String productId = viewModel.getProductId();
        // The face is drawn for products that isTypeOne rejects; the suction and water volume
        // overlays appear only for products that isKnownProduct rejects.
        binding.mapView.setSweeperWithFace(!TuyaProduct.isTypeOne(productId));
        binding.mapView.showAreaSuction(!TuyaProduct.isKnownProduct(productId));
        binding.mapView.showAreaWaterVolume(!TuyaProduct.isKnownProduct(productId));
        binding.mapView.setCallback(new RobotMapViewCallback() {
            @Override
            public void itemCountRefreshed(int type, int count) {}

            @Override
            public void mapRefreshed(AmSwBean aiObjectBean) {
                // The info row is hidden when the refreshed map bean carries a bitmap and shown
                // when it has none.
                binding.infoRow.setVisibility(aiObjectBean.getBitmap() != null ? View.GONE : View.VISIBLE);
            }

            @Override
            public void areSelectChangedBlock(int[] selectedIndexes) {}

            @Override
            public void splitAreaLineRefreshed(int verLineCnt) {}

            @Override
            public void forbidAreaSettingRefreshed(int[] pointPosition) {}

            @Override
            public void virtualLineSettingRefreshed(int[] linePosition) {}
        });
    }

    @Override
    protected void observeViewModel() {
        // Every emission of map bytes redraws the record map.
        viewModel.getByteData().observe(this, data -> {
            showRecordMap(data);
        });
    }

    @Override
    public void initObservers() {
        super.initObservers();

        // Reads the bean under the same key that the record list writes; initState relies on it
        // having been set here.
        DeviceRecordBean bean = (DeviceRecordBean) getArguments().getSerializable("device_record_bean");
        viewModel.setDeviceRecord(bean);
    }

    @Override
    public void initData() {
        // Only requests the data; the bytes arrive later through the getByteData observer.
        viewModel.fetchByteDataAfterConfig();
    }

    @Override
    public void initListener() {
        binding.backButton.setOnClickListener(this::onBackClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dev_record_detail;
    }

    @Override
    public void initState() {
        // The date time and end time are joined with one space into cleanTypeText.
        binding.cleanTypeText.setText(viewModel.getDeviceRecord().getDateTime() + " " + viewModel.getDeviceRecord().getEndTime());
        showAreaText();
        showDurationText();
        setupMapView();
    }
}
