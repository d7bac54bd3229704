// Stand-in for the optimus framework's @TuyaOptimusService (the framework is not to be had): marks
// the manager class the framework hands out for the interface value.
package com.tuya.smart.optimus.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TuyaOptimusService {
    Class<?> value();
}
