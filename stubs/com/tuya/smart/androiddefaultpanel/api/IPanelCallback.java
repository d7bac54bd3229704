// Stand-in for the default-panel module's IPanelCallback (the module is not to be had).
package com.tuya.smart.androiddefaultpanel.api;

public interface IPanelCallback<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMsg);
}
