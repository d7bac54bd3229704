/*
 * Lists saved floor maps. Each row is titled with its formatted timestamp and floor name, and the
 * floor's map data is drawn in a map view with route, area names, suction, water volume, area
 * rects and touch detection turned off. The map callback acts only on mapRefreshed: it logs the
 * floor, map and rooms, and shows thumbImage until a bitmap exists. buttonOne reports code 0 and
 * buttonTwo code 1, calling itemClickListener directly.
 */
package com.dravonix.hoslam.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dravonix.amicrosweeper.business.base.RobotMapViewCallback;
import com.dravonix.amicrosweeper.logic.bean.AmSwBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwMapBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwRoomBean;
import com.dravonix.hoslam.R;
import com.dravonix.hoslam.databinding.ItemFloorManagmentBinding;
import com.dravonix.hoslam.sweeper.floor.bean.MultiFloorBean;
import com.dravonix.hoslam.util.DateUtils;
import com.dravonix.hoslam.util.XLogger;

import java.util.List;

public class MultiFloorItemAdapter extends BaseRecyclerAdapter<MultiFloorBean, ItemFloorManagmentBinding> {

    public MultiFloorItemAdapter(Context context) {
        super(context);
    }

    private void onRenameClicked(MultiFloorBean multiFloorBean, View view) {
        // Unlike the other adapters, this calls the listener field itself; the null check makes
        // the tap do nothing when no listener is set.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(multiFloorBean, 1);
        }
    }

    private void onFloorClicked(MultiFloorBean multiFloorBean, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(multiFloorBean, 0);
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_floor_managment;
    }

    @Override
    protected void bindItem(ItemFloorManagmentBinding binding, MultiFloorBean multiFloorBean, int position) {
        String date = DateUtils.formatTimestamp(multiFloorBean.getTimestamp(), null);
        // TextUtils.isEmpty covers both null and "", so either falls back to floor_default_name
        // and the title reads "<date>  |  <name>".
        String floorName = TextUtils.isEmpty(multiFloorBean.getFloorName()) ? context.getString(R.string.floor_default_name) : multiFloorBean.getFloorName();
        binding.titleText.setText(date + "  |  " + floorName);

        // These flags are set before showFloorMap so the map is drawn with them already in place.
        binding.mapView.hideRoute(true);
        binding.mapView.showAreaName(false);
        binding.mapView.showAreaSuction(false);
        binding.mapView.showAreaWaterVolume(false);
        binding.mapView.setShowAreaRect(false);
        binding.mapView.setTouchDetectorAvailable(false);
        binding.mapView.showFloorMap(multiFloorBean.getMapData());
        // A new callback replaces the one from the view's previous item on every bind, so
        // refreshes on a recycled view update this row's thumbnail and log this row's floor.
        binding.mapView.setCallback(new RobotMapViewCallback() {
            // The empty callbacks are ignored; only map refreshes affect the row.
            @Override
            public void areSelectChangedBlock(int[] ints) {
            }

            @Override
            public void forbidAreaSettingRefreshed(int[] ints) {
            }

            @Override
            public void itemCountRefreshed(int i, int i1) {
            }

            @Override
            public void mapRefreshed(AmSwBean amSwBean) {
                if (multiFloorBean != null) {
                    XLogger.logDebug("MultiCloud RobotMapViewCallback mapRefreshed " + multiFloorBean.getFloorId() + " " + multiFloorBean.getFloorName());
                }

                if (amSwBean != null) {
                    AmSwMapBean mapBean = amSwBean.getMapBean();
                    if (mapBean != null) {
                        XLogger.logDebug("MultiCloud RobotMapViewCallback mapRefreshed " + mapBean.toString());

                        List<AmSwRoomBean> amSwRoomBeanList = mapBean.getRoomBeanList();
                        if (amSwRoomBeanList != null) {
                            for (AmSwRoomBean amSwRoomBean : amSwRoomBeanList) {
                                XLogger.logDebug("MultiCloud RobotMapViewCallback mapRefreshed " + amSwRoomBean.toString());
                            }
                        }

                    }
                }

                // The thumbnail is hidden only when a bitmap arrived. A null bean or a null bitmap
                // keeps it visible.
                binding.thumbImage.setVisibility(amSwBean != null && amSwBean.getBitmap() != null ? View.GONE : View.VISIBLE);

            }

            @Override
            public void splitAreaLineRefreshed(int i) {

            }

            @Override
            public void virtualLineSettingRefreshed(int[] ints) {

            }
        });

        // Code 1 goes to buttonTwo and code 0 to buttonOne, so the listener tells the two buttons
        // apart by that int.
        binding.buttonTwo.setOnClickListener(view -> onRenameClicked(multiFloorBean, view));
        binding.buttonOne.setOnClickListener(view -> onFloorClicked(multiFloorBean, view));
    }

}
