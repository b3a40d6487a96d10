package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.Arrays;

// Logs the calls made on an object bound by the script, under the name it gave; with excludeInheritance, not those of
// the methods every object has (equals, hashCode, toString).
final class CallLoggingObserver implements ReflectionBinder.CallObserver {
    private final String className;
    private final boolean excludeInheritance;
    private final BridgeContext bridgeContext;

    CallLoggingObserver(WebViewEventCommands commands, String className, boolean excludeInheritance, BridgeContext bridgeContext) {
        this.className = className;
        this.excludeInheritance = excludeInheritance;
        this.bridgeContext = bridgeContext;
    }

    @Override
    public final void onCall(Method method, Object[] args) {
        if (excludeInheritance && method.getDeclaringClass() == Object.class) {
            return;
        }
        AdQualityLogger.logVerboseObject(bridgeContext.getLogTag(), className + "." + method.getName(),
                args == null ? null : Arrays.asList(args));
    }
}
