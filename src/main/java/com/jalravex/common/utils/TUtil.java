/*
 * Creates an instance of one type argument declared by the nearest parameterized superclass of an
 * object's class. For A extends Base<P, M>, getT(a, 1) makes a new M through its no-arg
 * constructor; a non-class argument or a missing constructor becomes a RuntimeException.
 */
package com.jalravex.common.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TUtil {
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        Class<?> clazz = o.getClass();
        while (!(clazz.getGenericSuperclass() instanceof ParameterizedType)) clazz = clazz.getSuperclass();
        Type type = ((ParameterizedType) clazz.getGenericSuperclass()).getActualTypeArguments()[i];
        try {
            return ((Class<T>) type).newInstance();
        } catch (Exception e) {
            throw new RuntimeException("cannot create " + type, e);
        }
    }
}
