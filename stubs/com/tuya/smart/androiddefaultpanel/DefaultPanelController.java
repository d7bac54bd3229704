// Stand-in for the default-panel module's controller (the module is not to be had), the
// IDefaultPanelController PluginManager hands out. usePanel makes the panel the one SDKPanelManager
// hands to the panel page; openDefaultPanel loads the device through it and shows the page of the
// "all" category (found through the component framework) over the calling activity, back closing it.
package com.tuya.smart.androiddefaultpanel;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tuya.sdk.core.ComponentServices;
import com.tuya.smart.androiddefaultpanel.api.IDefaultPanel;
import com.tuya.smart.androiddefaultpanel.api.IDefaultPanelController;
import com.tuya.smart.androiddefaultpanel.api.IPanelAllCategory;
import com.tuya.smart.androiddefaultpanel.api.IPanelCallback;
import com.tuya.smart.androiddefaultpanel.bean.DefaultPanelBean;
import com.tuya.smart.androiddefaultpanelbase.SDKPanelManager;

public class DefaultPanelController implements IDefaultPanelController {
    public static final String TAG = "DefaultPanelController";

    private IDefaultPanel panel;

    @Override
    public void usePanel(IDefaultPanel panel) {
        if (this.panel != null && this.panel != panel) this.panel.destroy();
        this.panel = panel;
        SDKPanelManager.getInstance().setSDKPanel(panel);
    }

    @Override
    public void openDefaultPanel(Context context, String devId, Bundle extras) {
        if (panel == null) {
            Log.e(TAG, "no panel set with usePanel");
            return;
        }
        FragmentActivity activity = activity(context);
        if (activity == null) {
            Log.e(TAG, "the panel opens over an activity only");
            return;
        }
        panel.init(devId);
        panel.getDeviceInfo(new IPanelCallback<DefaultPanelBean>() {
            @Override
            public void onSuccess(DefaultPanelBean bean) {
                IPanelAllCategory category = ComponentServices.service(IPanelAllCategory.class,
                        (Application) context.getApplicationContext());
                Fragment page = category == null ? null : category.getFragment(bean);
                if (page == null || activity.isFinishing()) return;
                activity.getSupportFragmentManager().beginTransaction()
                        .add(android.R.id.content, page, TAG)
                        .addToBackStack(TAG)
                        .commitAllowingStateLoss();
                // ahead of the screens' own back handling while the page is up
                activity.getOnBackPressedDispatcher().addCallback(page, new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        activity.getSupportFragmentManager().popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                });
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                Log.e(TAG, "device " + devId + ": " + errorCode + " " + errorMsg);
                Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static FragmentActivity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) return (FragmentActivity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
