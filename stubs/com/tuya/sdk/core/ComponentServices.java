// Stand-in for the component framework's service lookup (the framework is not to be had). The
// framework's annotation processor indexes the classes marked @TuyaComponentsService; this index
// lists them by name. service(type) creates and starts the first one marked for type, once.
package com.tuya.sdk.core;

import android.app.Application;

import com.tuya.smart.components.annotation.TuyaComponentsService;

import java.util.HashMap;
import java.util.Map;

public class ComponentServices {
    private static final String[] INDEX = {
            "com.tuya.smart.androidstandardpanel.defaultpanel.AllCategoryPanel",
    };
    private static final Map<Class<?>, Object> STARTED = new HashMap<>();

    public static synchronized <T> T service(Class<T> type, Application application) {
        Object started = STARTED.get(type);
        if (started != null) return type.cast(started);
        for (String name : INDEX) {
            try {
                Class<?> c = Class.forName(name);
                TuyaComponentsService mark = c.getAnnotation(TuyaComponentsService.class);
                if (mark == null || mark.value() != type) continue;
                AbstractComponentService service = (AbstractComponentService) c.getDeclaredConstructor().newInstance();
                service.init(application);
                STARTED.put(type, service);
                return type.cast(service);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Component " + name + " cannot be started", e);
            }
        }
        return null;
    }
}
