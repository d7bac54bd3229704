// Stand-in for the default-panel module's IPanelAllCategory (the module is not to be had): the panel
// page for the devices of a category ("all" for any); the app's AllCategoryPanel implements it.
package com.tuya.smart.androiddefaultpanel.api;

import androidx.fragment.app.Fragment;

import com.tuya.smart.androiddefaultpanel.bean.DefaultPanelBean;

public interface IPanelAllCategory {
    Fragment getFragment(DefaultPanelBean bean);

    String getCategory();
}
