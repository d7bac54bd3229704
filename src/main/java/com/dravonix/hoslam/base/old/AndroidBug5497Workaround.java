package com.dravonix.hoslam.base.old;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

public class AndroidBug5497Workaround {

    private View contentView;
    private int lastVisibleHeight;
    private FrameLayout.LayoutParams contentParams;

    // Works on the activity's content view and resizes it on every global layout pass.
    public AndroidBug5497Workaround(Activity activity) {
        contentView = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        AndroidBug5497Workaround$1 listener = new AndroidBug5497Workaround$1();
        listener.workaround = this;
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    /**
     * Static bridge that the global-layout listener calls on each layout pass.
     */
    static void onLayoutChanged(AndroidBug5497Workaround workaround) {
        workaround.resizeContentIfNeeded();
    }

    /**
     * Visible frame height; for example a 2000 px window with an 800 px keyboard gives 1200.
     */
    private int getVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }

    // Resize only when the visible height changed; a difference above a quarter of the root height means the keyboard is shown
    private void resizeContentIfNeeded(){
        int visibleHeight = getVisibleHeight();
        if(visibleHeight != lastVisibleHeight){
            int usableHeightSansKeyboard = contentView.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - visibleHeight;
            // Root 2000, visible 1200: difference 800 exceeds 500, so height becomes 1200. A 100
            // px difference restores 2000.
            if(heightDifference > usableHeightSansKeyboard / 4){
                contentParams.height = usableHeightSansKeyboard - heightDifference;
            }else{
                contentParams.height = usableHeightSansKeyboard;
            }
            contentView.requestLayout();
            // Stored so later passes at the same height skip requestLayout instead of relaying out
            // again.
            lastVisibleHeight = visibleHeight;
        }
    }
}
