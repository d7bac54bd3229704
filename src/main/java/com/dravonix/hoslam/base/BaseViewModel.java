/*
 * Base view model holding a model M that serves user data, plus lazily built helpers: a thread
 * pool, a main-thread handler, and single-delivery events that carry dialog, tip, toast, message
 * and user updates to the view. The show methods post to those events, and refreshUser emits the
 * model's user once an update succeeds. onCleared shuts down the pool and drops pending handler
 * work.
 */
package com.dravonix.hoslam.base;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.AndroidViewModel;

import com.thingclips.smart.android.user.bean.User;
import com.thingclips.smart.sdk.api.IResultCallback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BaseViewModel<M extends BaseModel> extends AndroidViewModel {

    public M model;
    private ExecutorService executor;
    private Handler handler;
    private Context context;

    public BaseViewModel(Application application, M model) {
        super(application);
        this.model = model;
        // Uses the application context, so this view model keeps no activity alive.
        context = getApplication().getApplicationContext();
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        if (null != executor){
            executor.shutdown();
        }
        if (null != handler){
            // A null token removes every pending callback and message on this handler.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Returns the given event or a new one without storing it. Callers must assign the result, as
     * each getter here does, or every call makes a fresh event.
     */
    protected <T> SingleLiveEvent<T> getOrCreate(SingleLiveEvent<T> event){
        if (null == event){
            return new SingleLiveEvent<>();
        }
        return event;
    }

    protected Context getContext(){
        return context;
    }

    protected ExecutorService getExecutor(){
        // Rebuilds the pool if it was shut down, as onCleared does. Its size matches the available
        // processors, e.g. 8 threads on an 8-core device.
        if (null == executor || executor.isShutdown()){
            executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        }
        return executor;
    }

    protected Handler getHandler(){
        if (null == handler){
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /**
     * 获取用户账户信息
     * @return
     */
    public User getUser(){
        return model.getUser();
    }

    /**
     * 判断用户时候已登录
     * @return
     */
    public boolean isLoggedIn(){
        return model.isLoggedIn();
    }

    /*----------------------------各种事件------------------------------*/

    /**
     * 基类默认定义几种事件，具体ViewModel可以定义特有的业务事件
     */

    protected SingleLiveEvent<String> dialogEvent;
    /**
     * Subclasses that read these fields directly see null until the matching getter has run once.
     */
    protected SingleLiveEvent<String> tipEvent;
    protected  SingleLiveEvent<String> toastEvent;
    protected SingleLiveEvent<String> messageEvent;
    protected SingleLiveEvent<User> userEvent;

    public SingleLiveEvent<String> getDialogEvent() {
        return dialogEvent = getOrCreate(dialogEvent);
    }
    public SingleLiveEvent<String> getTipEvent() {
        return tipEvent = getOrCreate(tipEvent);
    }
    public SingleLiveEvent<String> getToastEvent() {
        return toastEvent = getOrCreate(toastEvent);
    }
    public SingleLiveEvent<String> getMessageEvent() {
        return messageEvent = getOrCreate(messageEvent);
    }
    public SingleLiveEvent<User> getUserEvent() {
        return userEvent = getOrCreate(userEvent);
    }

    /**
     * 以dialog形式告知用户
     * @param message
     */
    protected void showDialog(String message){
        // postValue can be called off the main thread; if several values are posted before
        // delivery, observers get only the last.
        getDialogEvent().postValue(message);
    }

    /**
     * 以tip形式告知用户
     * @param message
     */
    public void showTip(String message){
        getTipEvent().postValue(message);
    }

    /**
     * 以toast形式告知用户
     * @param message
     */
    protected void showToast(String message) {
        getToastEvent().postValue(message);
    }

    /**
     * 以长toast提示告知用户
     * @param message
     */
    protected void showMessage(String message){
        getMessageEvent().postValue(message);
    }

    /**
     * 获取用户账户信息
     */
    public void refreshUser(){
        model.updateUserInfo(new IResultCallback() {
            @Override
            public void onError(String code, String error) {

            }

            @Override
            public void onSuccess() {
                // setValue is a main-thread call, so this line assumes the callback arrives on the
                // main thread; on error no user event is sent.
                getUserEvent().setValue(getUser());
            }
        });
    }

}
