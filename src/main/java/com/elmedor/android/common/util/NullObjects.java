package com.elmedor.android.common.util;

import java.lang.reflect.Proxy;

/**
 * Null objects: an implementation of an interface whose every method does nothing and returns
 * the type's default (false, 0 or null); equals and hashCode go by identity.
 */
public final class NullObjects {
    private NullObjects() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T create(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Class<?> returnType = method.getReturnType();
            if (method.getName().equals("equals")) return proxy == args[0];
            if (method.getName().equals("hashCode")) return System.identityHashCode(proxy);
            if (returnType == boolean.class) return false;
            if (returnType == char.class) return '\0';
            if (returnType == float.class) return 0f;
            if (returnType == double.class) return 0d;
            if (returnType == long.class) return 0L;
            if (returnType.isPrimitive() && returnType != void.class) {
                return returnType == int.class ? 0 : returnType == short.class ? (short) 0 : (byte) 0;
            }
            return null;
        });
    }
}
