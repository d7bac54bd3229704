// Stand-in for the cloud SDK's ThingCameraView (no registry serves the SDK). The video renderer is
// not rebuilt: the view holds a plain black surface, and tapping it reaches the callback.
package com.thingclips.smart.camera.middleware.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ThingCameraView extends FrameLayout {
    private AbsVideoViewCallback callback;
    private View surface;

    public ThingCameraView(Context context) {
        super(context);
    }

    public ThingCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThingCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setViewCallback(AbsVideoViewCallback callback) {
        this.callback = callback;
    }

    public void createVideoView(String devId) {
        if (surface == null) {
            surface = new View(getContext());
            surface.setBackgroundColor(Color.BLACK);
            surface.setOnClickListener(v -> {
                if (callback != null) callback.videoViewClick();
            });
            addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (callback != null) callback.onCreated(surface);
    }

    public Object createdView() {
        return surface;
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
