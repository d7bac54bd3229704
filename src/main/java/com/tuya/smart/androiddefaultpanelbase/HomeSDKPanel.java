package com.tuya.smart.androiddefaultpanelbase;

import com.tuya.smart.androiddefaultpanel.api.IDefaultPanel;

/**
 * The panel's data source over the Home SDK (the twin of IoTAppSDKPanel), handed to the panel
 * controller when the robot settings open the panel. Its members come with the panel screens
 * that call them.
 */
public class HomeSDKPanel implements IDefaultPanel {
}
