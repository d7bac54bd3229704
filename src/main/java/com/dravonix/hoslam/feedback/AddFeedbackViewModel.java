/*
 * Holds the add-feedback screen's state: the flattened list of feedback types, the FeedbackBean
 * for the chosen type, and a one-shot event carrying the submit result. loadFeedbackTypes replaces
 * the list when the model answers with success. submitFeedback reads id and type from the bean, so
 * setFeedbackBean must be called before any submit.
 */
package com.dravonix.hoslam.feedback;

import android.app.Application;

import com.dravonix.hoslam.base.BaseModel;
import com.dravonix.hoslam.base.BaseViewModel;
import com.dravonix.hoslam.base.SingleLiveEvent;
import com.thingclips.smart.sdk.api.IThingDataCallback;
import com.thingclips.smart.sdk.bean.feedback.FeedbackBean;
import com.thingclips.smart.sdk.bean.feedback.FeedbackMsgBean;
import com.thingclips.smart.sdk.bean.feedback.FeedbackTypeBean;
import com.thingclips.smart.sdk.bean.feedback.FeedbackTypeRespBean;

import java.util.ArrayList;
import java.util.List;

public class AddFeedbackViewModel extends BaseViewModel {
    /**
     * Starts empty, so callers see an empty list until the first successful load.
     */
    private List<FeedbackTypeBean> typeList = new ArrayList<>();
    private SingleLiveEvent<FeedbackMsgBean> feedbackResultLiveData;
    private FeedbackBean feedbackBean;

    public AddFeedbackViewModel(Application application, BaseModel model) {
        super(application, model);
    }

    public void loadFeedbackTypes() {
        model.getFeedbackTypes(new IThingDataCallback<List<FeedbackTypeRespBean>>() {
            @Override
            public void onSuccess(List<FeedbackTypeRespBean> list) {
                // Each response groups several types; their inner lists are joined in order, e.g.
                // groups of 2 and 3 types give one list of 5. On error the previous list stays.
                List<FeedbackTypeBean> typeList = new ArrayList<>();
                for (FeedbackTypeRespBean resp : list) {
                    typeList.addAll(resp.getList());
                }
                setTypeList(typeList);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
            }
        });
    }

    public List<FeedbackTypeBean> getTypeList() {
        return typeList;
    }

    public SingleLiveEvent<FeedbackMsgBean> getResultLiveData() {
        // Created on first access through getOrCreate and kept in the field, so later calls return
        // the same event.
        return feedbackResultLiveData = getOrCreate(feedbackResultLiveData);
    }

    public void setFeedbackBean(FeedbackBean feedbackBean) {
        this.feedbackBean = feedbackBean;
    }

    public void setTypeList(List<FeedbackTypeBean> typeList) {
        this.typeList = typeList;
    }

    /**
     * On success the result event fires once for the observer. On error only the message is shown
     * and no event is sent, so the screen stays where it is.
     */
    public void submitFeedback(String content, String contact) {
        model.addFeedback(content, contact, getFeedbackBean().getHdId(), getFeedbackBean().getHdType(), new IThingDataCallback<FeedbackMsgBean>() {
            @Override
            public void onSuccess(FeedbackMsgBean bean) {
                getResultLiveData().setValue(bean);
            }
            @Override
            public void onError(String errorCode, String errorMessage) {
                showTip(errorMessage);
            }
        });
    }
    public FeedbackBean getFeedbackBean() {
        return feedbackBean;
    }
}
