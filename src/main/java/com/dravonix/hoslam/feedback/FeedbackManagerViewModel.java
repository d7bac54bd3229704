/*
 * Fetches all feedback entries from the model in one call and publishes them as refresh data. The
 * last successful list is kept in a field. On error the tip is shown and that kept list, which is
 * empty before any success, is published again, so the observer still gets a result.
 */
package com.dravonix.hoslam.feedback;

import android.app.Application;

import com.dravonix.hoslam.base.BaseModel;
import com.dravonix.hoslam.base.BaseRefreshViewModel;
import com.dravonix.hoslam.util.XLogger;
import com.thingclips.smart.sdk.api.IThingDataCallback;
import com.thingclips.smart.sdk.bean.feedback.FeedbackBean;

import java.util.ArrayList;
import java.util.List;

public class FeedbackManagerViewModel extends BaseRefreshViewModel<BaseModel, FeedbackBean> {

    private List<FeedbackBean> feedbackList = new ArrayList<>();

    public FeedbackManagerViewModel(Application application, BaseModel model) {
        super(application, model);
    }

    public void loadFeedbackList() {
        model.getFeedbackList(new IThingDataCallback<List<FeedbackBean>>() {
            @Override
            public void onSuccess(List<FeedbackBean> list) {
                XLogger.logInfo("getFeedbackList onSuccess ");
                // Keeps the list so that a later error can publish it again.
                FeedbackManagerViewModel.this.feedbackList = list;
                getRefreshData().setValue(feedbackList);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                XLogger.logInfo("getFeedbackList onError "+ errorCode + " " + errorMessage);
                showTip(errorMessage);
                getRefreshData().setValue(feedbackList);
            }
        });
    }
}
