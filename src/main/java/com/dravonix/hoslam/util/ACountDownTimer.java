/*
 * Countdown timer that forwards each tick and the final finish to the Callback given at
 * construction; a null callback makes it run silently, and it still needs start() to begin
 * counting.
 */
package com.dravonix.hoslam.util;

import android.os.CountDownTimer;

public class ACountDownTimer extends CountDownTimer {
    private Callback callback;

    public ACountDownTimer(long millisInFuture, long countDownInterval, Callback callback1) {
        super(millisInFuture, countDownInterval);
        callback = callback1;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (callback != null) {
            callback.onTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (callback != null) {
            callback.onFinish();
        }
    }

    public interface Callback {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
