// Stand-in for the cloud SDK's pairing service (ThingHomeSdk.getActivatorInstance). A token ties a
// pairing run to a home. A run (EZ or AP) asks the device stand-ins registered with
// Cloud.addDeviceFactory, once a second, whether one joins the Wi-Fi given; the first that does is
// added to the token's home. Steps and the new device go to the run's listener; with no device
// before the time-out, the run fails.
package com.thingclips.smart.home.sdk;

import android.os.SystemClock;
import android.util.Log;

import com.thingclips.smart.home.sdk.builder.ActivatorBuilder;
import com.thingclips.smart.sdk.api.IThingActivator;
import com.thingclips.smart.sdk.api.IThingActivatorGetToken;
import com.thingclips.smart.sdk.api.IThingSmartActivatorListener;
import com.thingclips.smart.sdk.bean.DeviceBean;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class CloudActivator {
    private static final long TOKEN_LIFETIME_MS = 10 * 60 * 1000;
    private static final long ATTEMPT_MS = 1000;
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Tokens given out: the home and when the token expires. */
    private static final Map<String, long[]> TOKENS = new HashMap<>();

    public void getActivatorToken(long homeId, IThingActivatorGetToken callback) {
        Cloud.run(() -> {
            Cloud.get().myHome(homeId);
            String token = Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE);
            synchronized (TOKENS) {
                TOKENS.put(token, new long[]{homeId, System.currentTimeMillis() + TOKEN_LIFETIME_MS});
            }
            return token;
        }, callback::onSuccess, callback::onFailure);
    }

    private static long homeOfToken(String token) {
        synchronized (TOKENS) {
            long[] t = token == null ? null : TOKENS.get(token);
            if (t == null) throw new Cloud.Failure("TOKEN_INVALID", "The pairing token is not valid");
            if (System.currentTimeMillis() > t[1]) throw new Cloud.Failure("TOKEN_EXPIRED", "The pairing token has expired");
            return t[0];
        }
    }

    /** AP (hotspot) pairing. */
    public IThingActivator newActivator(ActivatorBuilder builder) {
        return new Run(builder);
    }

    /** EZ (smart config) pairing. */
    public IThingActivator newMultiActivator(ActivatorBuilder builder) {
        return new Run(builder);
    }

    private static final class Run implements IThingActivator {
        private final ActivatorBuilder builder;
        private boolean running;
        private long deadline;

        Run(ActivatorBuilder builder) {
            this.builder = builder;
        }

        @Override
        public void start() {
            if (running) return;
            running = true;
            deadline = SystemClock.uptimeMillis() + builder.getTimeOut() * 1000;
            Log.i(Cloud.TAG, builder.getActivatorModel() + " pairing started on Wi-Fi " + builder.getSsid());
            Cloud.post(this::attempt);
        }

        private void attempt() {
            if (!running) return;
            IThingSmartActivatorListener l = builder.getListener();
            try {
                long homeId = homeOfToken(builder.getToken());
                for (Cloud.DeviceFactory f : Cloud.get().deviceFactories()) {
                    Cloud.Found found = f.find(builder.getSsid(), builder.getPassword());
                    if (found == null) continue;
                    running = false;
                    l.onStep("device_find", found.name);
                    DeviceBean bean = Cloud.get().addDevice(homeId, found.productId, found.name, found.dps, found.handler);
                    l.onStep("device_bind_success", bean);
                    l.onActiveSuccess(bean);
                    return;
                }
            } catch (Cloud.Failure e) {
                running = false;
                l.onError(e.code, e.getMessage());
                return;
            }
            if (SystemClock.uptimeMillis() >= deadline) {
                running = false;
                l.onError("TIMEOUT", "No device joined Wi-Fi " + builder.getSsid() + " in time");
                return;
            }
            Cloud.postDelayed(this::attempt, ATTEMPT_MS);
        }

        @Override
        public void stop() {
            running = false;
        }

        @Override
        public void onDestroy() {
            running = false;
        }
    }
}
