/*
 * Registers, through the optimus service annotation, a second IPanelAllCategory for the "all"
 * category that reports identifier 51 and version "2.1.0"; it creates no panel, so getFragment
 * returns null for every bean and init does nothing.
 */
package com.tuya.smart.androidstandardpanel.defaultpanel;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.tuya.smart.androiddefaultpanel.api.IPanelAllCategory;
import com.tuya.smart.androiddefaultpanel.bean.DefaultPanelBean;
import com.tuya.smart.optimus.annotation.TuyaOptimusService;
import com.tuya.smart.optimus.sdk.AbstractOptimusManager;

@TuyaOptimusService(IPanelAllCategory.class)
public class AllCategoryPanelSDK extends AbstractOptimusManager implements IPanelAllCategory {

    @Override
    public Fragment getFragment(DefaultPanelBean bean) {
        return null;
    }

    @Override
    public String getCategory() {
        // Matches the category key returned by AllCategoryPanel.
        return "all";
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public long identifier() {
        return 51;
    }

    @Override
    public String version() {
        return "2.1.0";
    }
}
