// Stand-in for the IoT app SDK's ResultListener (no registry serves the SDK).
package com.tuya.iotapp.network.response;

public interface ResultListener<T> {
    void onSuccess(T result);

    void onFailure(String code, String error);
}
