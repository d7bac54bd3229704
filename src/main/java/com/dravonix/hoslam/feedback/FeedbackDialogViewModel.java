/*
 * Loads one page of messages, 30 per page, for the feedback entry set through setFeedbackBean.
 * Results for page 0 go to refresh data and later pages to load-more data. On error the message is
 * shown and the same stream fires through call() with no list, so the observer still hears back.
 */
package com.dravonix.hoslam.feedback;

import android.app.Application;

import com.dravonix.hoslam.base.BaseModel;
import com.dravonix.hoslam.base.BaseRefreshViewModel;
import com.dravonix.hoslam.feedback.bean.FeedbackDialogBean;
import com.dravonix.hoslam.util.XLogger;
import com.thingclips.smart.sdk.api.IThingDataCallback;
import com.thingclips.smart.sdk.bean.feedback.FeedbackBean;

import java.util.List;

public class FeedbackDialogViewModel extends BaseRefreshViewModel<BaseModel, FeedbackDialogBean> {

    /**
     * Public because the fragment compares (page+1)*pageSize with the adapter's item count to
     * decide whether more pages exist.
     */
    public final int pageSize = 30;
    private FeedbackBean feedbackBean;

    public FeedbackDialogViewModel(Application application, BaseModel model) {
        super(application, model);
        // A blank bean means getFeedbackBean never returns null before the fragment sets the real
        // one.
        feedbackBean = new FeedbackBean();
    }

    public FeedbackBean getFeedbackBean() {
        return feedbackBean;
    }

    public void loadFeedbackDialogList(int page) {
        // The page index is passed as given, with 0 as the first page; the same page value picks
        // the stream inside both callbacks.
        model.getFeedbackDialogList(getFeedbackBean().getHdId(), getFeedbackBean().getHdType(), pageSize, page, new IThingDataCallback<List<FeedbackDialogBean>>() {
            @Override
            public void onSuccess(List<FeedbackDialogBean> list) {
                XLogger.logInfo("getFeedbackDialogList onSuccess ");
                (page == 0 ? getRefreshData() : getLoadMoreData()).setValue(list);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                XLogger.logInfo("getFeedbackDialogList onError " + errorCode + " " + errorMessage);
                showTip(errorMessage);
                (page == 0 ? getRefreshData() : getLoadMoreData()).call();
            }
        });
    }
    public void setFeedbackBean(FeedbackBean feedbackBean) {
        this.feedbackBean = feedbackBean;
    }
}
