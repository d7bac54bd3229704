/*
 * Loads pages of messages and deletes messages through the model, delivering results on
 * single-shot events. Loading asks for a fixed page size of 30 and hands the whole MessageResult
 * to observers. A failed load shows a dialog rather than a tip. Deletion posts true only on
 * success; on failure it logs and shows a tip without posting.
 */
package com.dravonix.hoslam.msg.viewmodel;

import android.app.Application;

import com.dravonix.hoslam.base.BaseModel;
import com.dravonix.hoslam.base.BaseRefreshViewModel;
import com.dravonix.hoslam.base.SingleLiveEvent;
import com.dravonix.hoslam.msg.bean.MessageResult;
import com.dravonix.hoslam.util.XLogger;
import com.thingclips.smart.android.user.api.IBooleanCallback;
import com.thingclips.smart.sdk.api.IThingDataCallback;
import com.thingclips.smart.sdk.bean.message.MessageBean;
import com.thingclips.smart.sdk.bean.message.MessageType;

import java.util.List;

public class MessageViewModel extends BaseRefreshViewModel<BaseModel, MessageBean> {

    private SingleLiveEvent<MessageResult> messageResultEvent;
    private SingleLiveEvent<Boolean> deleteResultEvent;

    /**
     * Message category kept for the screen; it is read and written only through the accessors, and
     * loadMessages takes its type as a parameter instead.
     */
    private MessageType messageType;

    public MessageViewModel(Application application, BaseModel model) {
        super(application, model);
    }

    public void deleteMessages(List<String> messageIds) {
        model.deleteMessages(messageIds, new IBooleanCallback() {
            @Override
            public void onError(String code, String error) {
                XLogger.logInfo("deleteMessages " + error);
                showTip(error);
            }

            @Override
            public void onSuccess() {
                XLogger.logInfo("deleteMessages success");
                // Only success posts to this event, so an observer never receives false from it.
                getDeleteResultEvent().setValue(true);
            }
        });
    }

    public SingleLiveEvent<Boolean> getDeleteResultEvent() {
        deleteResultEvent = getOrCreate(deleteResultEvent);
        return deleteResultEvent;
    }

    public void loadMessages(MessageType type, int page) {
        // The page size is fixed at 30 here; callers choose only the type and the page index.
        model.getMessageList(type, 30, page, new IThingDataCallback<MessageResult>() {
            @Override
            public void onSuccess(MessageResult result) {
                getMessageResultEvent().setValue(result);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                showDialog(errorMessage);
            }
        });
    }

    public SingleLiveEvent<MessageResult> getMessageResultEvent() {
        messageResultEvent = getOrCreate(messageResultEvent);
        return messageResultEvent;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    public void setMessageType(MessageType messageType) {
        this.messageType = messageType;
    }
}
