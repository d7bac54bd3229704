/*
 * Shows a device panel as a vertical list of function rows with an optional power item.
 * newInstance stores the panel bean in the arguments; initView creates the adapter and finds the
 * views, and initData uses them, so it needs initView to have run first. initData reads the bean
 * back, sets up the divider, layout manager and adapter, then hands the bean to the presenter.
 * setData fills the adapter, and onDestroy resets the shared i18n and command utilities.
 */
package com.tuya.smart.androidstandardpanel.defaultpanel;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.androiddefaultpanel.bean.DefaultPanelBean;
import com.tuya.smart.androiddefaultpanel.bean.DefaultPanelItemBean;
import com.tuya.smart.androiddefaultpanelbase.common.utils.DefaultPanelI18NUtil;
import com.tuya.smart.androiddefaultpanelbase.common.utils.LogUtil;
import com.tuya.smart.androiddefaultpanelbase.common.utils.SizeUtils;
import com.tuya.smart.androiddefaultpanelbase.common.widget.CustomDividerItemDecoration;
import com.tuya.smart.androiddefaultpanelbase.mvp.AbsFragment;
import com.tuya.smart.androidstandardpanel.R;
import com.tuya.smart.androidstandardpanel.defaultpanel.adapter.DefaultPanelAdapter;
import com.tuya.smart.androidstandardpanel.defaultpanel.presenter.DefaultPanelPresenter;
import com.tuya.smart.androidstandardpanel.defaultpanel.util.DefaultPanelCommandUtil;
import com.tuya.smart.androidstandardpanel.defaultpanel.widget.DefaultPanelPowerItem;

import java.util.ArrayList;
import java.util.List;

public class DefaultPanelFragment extends AbsFragment<DefaultPanelFragment, DefaultPanelPresenter> {

    public static final String TAG = "DefaultPanelFragment";
    public RecyclerView mRvContainer;
    public DefaultPanelAdapter mAdapter;
    public static final String PANEL_BEAN = "panelBean";
    public DefaultPanelPowerItem mPowerItem;
    public DefaultPanelBean mPanelBean;

    /**
     * The bean goes into the arguments Bundle as a Serializable under PANEL_BEAN, so it must be
     * serializable, and initData reads it back from there.
     */
    public static DefaultPanelFragment newInstance(DefaultPanelBean panelBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(PANEL_BEAN, panelBean);
        DefaultPanelFragment fragment = new DefaultPanelFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.tuya_standard_panel_fragment_default_panel;
    }

    @Override
    public void initView(View view) {
        mAdapter = new DefaultPanelAdapter();
        mRvContainer = view.findViewById(R.id.rvContainer);
        mPowerItem = view.findViewById(R.id.powerItem);
    }

    @Override
    public void initData() {
        mPanelBean  =(DefaultPanelBean) getArguments().getSerializable(PANEL_BEAN);
        if (mPanelBean == null) {
            // With no bean the list gets no layout manager, adapter or divider and the presenter
            // is never bound, so the panel stays blank.
            return;
        }
        int marginStart = 0;
        if (mPanelBean.isShowPower()) {
            // When the power item is shown, the divider decoration gets a 110 dp start inset;
            // otherwise it gets 0.
            marginStart = SizeUtils.dp2px(110);
            mPowerItem.setVisibility(View.VISIBLE);
        }else  {
            mPowerItem.setVisibility(View.GONE);
        }
        DividerItemDecoration decoration = new CustomDividerItemDecoration(getContext()
                , DividerItemDecoration.VERTICAL, marginStart);
        decoration.setDrawable(getResources().getDrawable(R.drawable.tuya_standard_panel_fragment_recyclerview_divider));
        mRvContainer.addItemDecoration(decoration);
        mRvContainer.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvContainer.setAdapter(mAdapter);
        presenter.bindPanel(mPanelBean);
    }

    @Override
    public void initPresenter() {
        presenter = new DefaultPanelPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears data held by the shared i18n and command singletons, which outlive this fragment.
        DefaultPanelI18NUtil.getInstance().resetData();
        DefaultPanelCommandUtil.getInstance().detachPresenter();
    }

    /**
     * With powerPanelSimple true the functions are regrouped by convertBean before display;
     * otherwise the bean's list is shown as is. The power item is refreshed only when the bean
     * asks for it to be shown.
     */
    public void setData(boolean powerPanelSimple) {
        mAdapter.setItems(powerPanelSimple ? convertBean() : mPanelBean.getFunctions());
        if(mPanelBean.isShowPower()) {
            mPowerItem.setData(mPanelBean);
        }
    }

    /**
     * Packs consecutive small items into rows of at most three and drops empty items. For example,
     * S1 S2 S3 S4 M becomes S1 holding [S1,S2,S3], then S4 holding [S4], then M.
     */
    private List<DefaultPanelItemBean> convertBean() {
        List<DefaultPanelItemBean> newBean = new ArrayList<>();
        for(int i = 0; i < mPanelBean.getFunctions().size(); i ++) {
            DefaultPanelItemBean itemBean = mPanelBean.getFunctions().get(i) ;
            if (itemBean.isSmallItem()) {
                // A small item can merge only into the last kept row, so there must be one.
                if (i != 0 && !newBean.isEmpty()) {
                    DefaultPanelItemBean beforeItemBean = newBean.get(newBean.size() - 1 );
                    if (beforeItemBean.isSmallItem() && beforeItemBean.getSmallPanelItems() != null
                        && beforeItemBean.getSmallPanelItems().size() < 3) {
                        beforeItemBean.getSmallPanelItems().add(itemBean);
                        continue;
                    }
                }
                // Starts a new row: the item becomes its own first member, so its
                // getSmallPanelItems list must be non-null here.
                itemBean.getSmallPanelItems().add(itemBean);
            } else if (itemBean.isEmptyItem()) {
                LogUtil.i(TAG,"EMPTY type not show " + itemBean.getCode());
                continue;
            }
            newBean.add(itemBean);
        }
        // Replaces the bean's function list with the grouped rows, so later reads of getFunctions
        // see the grouped form.
        mPanelBean.setFunctions(newBean);
        return newBean;
    }
}
