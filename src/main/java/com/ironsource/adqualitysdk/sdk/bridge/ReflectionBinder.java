package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Binds an observer to an object seen through one of its interfaces: the object returned implements the interface,
 * tells the observer of each call and passes the call on to the object.
 */
final class ReflectionBinder {

    interface CallObserver {
        void onCall(Method method, Object[] args);
    }

    private static final class Binding implements InvocationHandler {
        private final Object target;
        private final CallObserver observer;

        Binding(Object target, CallObserver observer) {
            this.target = target;
            this.observer = observer;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            observer.onCall(method, args);
            try {
                return method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
    }

    static Object bind(Class<?> type, Object target, CallObserver observer) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, new Binding(target, observer));
    }

    // The object was made by bind.
    static boolean isValid(Object object) {
        return object != null && Proxy.isProxyClass(object.getClass())
                && Proxy.getInvocationHandler(object) instanceof Binding;
    }
}
