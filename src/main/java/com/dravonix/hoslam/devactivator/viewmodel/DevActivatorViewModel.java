/*
 * Fetches the pairing token for the stored home and hands it to the screen. fetchActivatorToken
 * reads home_id from SharedPreferences and asks the model for a token. On success it keeps the
 * token in the field and emits it on tokenLiveData; any failure is only shown as a tip and emits
 * nothing.
 */
package com.dravonix.hoslam.devactivator.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dravonix.hoslam.base.BaseModel;
import com.dravonix.hoslam.base.BaseViewModel;
import com.dravonix.hoslam.base.SingleLiveEvent;
import com.dravonix.hoslam.util.XLogger;
import com.blankj.utilcode.util.SPStaticUtils;
import com.thingclips.smart.sdk.api.IThingActivatorGetToken;
import com.thingclips.sweeper.R;

public class DevActivatorViewModel extends BaseViewModel<BaseModel> {
    private int activatorType;
    private String token;

    private SingleLiveEvent<String> tokenLiveData;

    public DevActivatorViewModel(@NonNull Application application, BaseModel model) {
        super(application, model);
    }

    public int getActivatorType() {
        return activatorType;
    }

    public String getToken() {
        return token;
    }

    public void setActivatorType(int activatorType) {
        this.activatorType = activatorType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public SingleLiveEvent<String> getTokenLiveData() {
        tokenLiveData = getOrCreate(tokenLiveData);
        return tokenLiveData;
    }

    public void fetchActivatorToken() {
        long homeId = SPStaticUtils.getLong("home_id");
        // blankj's getLong returns -1 when the key is absent, so -1 means no home has been saved,
        // and no request is made.
        if (homeId == -1) {
            XLogger.logInfo("getActivatorToken onFailure homeId not exist");
            showTip(getContext().getString(R.string.home_id_not_exist));
            return;
        }

        XLogger.logInfo("getActivatorToken " + homeId);

        model.getActivatorToken(homeId, new IThingActivatorGetToken() {
            @Override
            public void onSuccess(String token) {
                XLogger.logInfo("getActivatorToken onSuccess");
                // The token is kept in the field as well as emitted, so getToken returns it later
                // without observing the event.
                setToken(token);
                getTokenLiveData().setValue(token);
            }

            @Override
            public void onFailure(String code, String msg) {
                XLogger.logInfo("getActivatorToken onFailure " + code + " " + msg);
                showTip(msg);
            }
        });
    }
}
