package com.zalrito.mz_seller.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates the i-th type argument of an object's generic superclass, e.g. the presenter (0) and
 * model (1) of a screen. Gives null when there is none, as for a raw BaseActivity.
 */
public class TUtil {
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        Type type = o.getClass().getGenericSuperclass();
        // Only the direct superclass is read: a subclass of a parameterized screen sees its own,
        // possibly raw, superclass and gets null.
        if (!(type instanceof ParameterizedType))
            return null;
        Type[] args = ((ParameterizedType) type).getActualTypeArguments();
        // A type variable or nested generic type is not a Class and gives null.
        if (i >= args.length || !(args[i] instanceof Class))
            return null;
        try {
            // Needs an accessible no-argument constructor, else null after the stack trace.
            return ((Class<T>) args[i]).newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
            return null;
        }
    }
}
