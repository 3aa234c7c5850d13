/*
 * Proxies one interface to the wrapped target, serializing calls under this handler's lock. After
 * a no-argument close, repeat closes return null and other interface calls throw
 * IllegalStateException.
 */
package com.fendalia.agphoto2.api;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Hands a native resource out through its interface so that it is closed at most once and not
 * used after it is closed.
 */
public class CloseableWrapper implements InvocationHandler {
    private final Closeable target;
    private boolean closed;

    private CloseableWrapper(Closeable target) {
        this.target = target;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Closeable> T wrap(Class<T> type, T target) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, new CloseableWrapper(target));
    }

    @Override
    public synchronized Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Object methods run on this handler and skip the closed check.
        if (method.getDeclaringClass() == Object.class)
            return method.invoke(this, args);
        boolean close = method.getName().equals("close") && method.getParameterTypes().length == 0;
        if (closed) {
            if (close)
                return null;
            throw new IllegalStateException(method.getName() + " called after close");
        }
        // Set before the call, so a close that throws still counts as done.
        closed = close;
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            // Unwrapping gives callers the target's own exception.
            throw e.getCause();
        }
    }
}
