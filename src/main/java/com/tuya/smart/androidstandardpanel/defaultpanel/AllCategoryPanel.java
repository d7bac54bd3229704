/*
 * Registers, through the components service annotation, a provider for the "all" panel category
 * whose getFragment wraps the given panel bean in a new DefaultPanelFragment; the init and
 * dependencies callbacks do no work.
 */
package com.tuya.smart.androidstandardpanel.defaultpanel;

import android.app.Application;

import androidx.fragment.app.Fragment;

import com.tuya.sdk.core.AbstractComponentService;
import com.tuya.smart.androiddefaultpanel.api.IPanelAllCategory;
import com.tuya.smart.androiddefaultpanel.bean.DefaultPanelBean;
import com.tuya.smart.components.annotation.TuyaComponentsService;

@TuyaComponentsService(IPanelAllCategory.class)
public class AllCategoryPanel extends AbstractComponentService implements IPanelAllCategory {
    @Override
    public Fragment getFragment(DefaultPanelBean bean) {
        // Each call builds a new fragment, and the bean travels in that fragment's arguments
        // rather than in a field.
        return DefaultPanelFragment.newInstance(bean);
    }

    @Override
    public String getCategory() {
        return "all";
    }

    @Override
    public void init(Application application) {

    }

    @Override
    public void dependencies() {

    }
}
