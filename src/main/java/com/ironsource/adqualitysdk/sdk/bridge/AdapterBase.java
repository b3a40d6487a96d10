package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One ad network's adapter: the scripts ask it for the network SDK's classes by key, its version and its table of
 * handlers. Subclasses override one name of each chain below; callers use the first name of each chain.
 */
public abstract class AdapterBase {

    /** A handler a script calls by name; subclasses implement invoke or handle. */
    public interface MethodHandler {
        default Object invoke(List<Object> args, CommandCallback callback) {
            return handle(args, callback);
        }

        default Object handle(List<Object> args, CommandCallback callback) {
            throw new UnsupportedOperationException();
        }
    }

    private final String name;

    public AdapterBase(String name) {
        this.name = name;
    }

    // The handler table.
    Map<String, MethodHandler> createHandlers() {
        return getHandlers();
    }

    Map<String, MethodHandler> getHandlers() {
        return getMethodHandlers();
    }

    Map<String, MethodHandler> getMethodHandlers() {
        return createFunctionMap();
    }

    Map<String, MethodHandler> createFunctionMap() {
        return getFunctionHandlers();
    }

    Map<String, MethodHandler> getFunctionHandlers() {
        return createMethodMap();
    }

    Map<String, MethodHandler> createMethodMap() {
        return new HashMap<>();
    }

    // The network SDK's class for a key, or null.
    Class resolveClass(String key) {
        return classForName(key);
    }

    Class classForName(String key) {
        return findClassByName(key);
    }

    Class findClassByName(String key) {
        return getAdapterClass(key);
    }

    public Class getAdapterClass(String key) {
        return null;
    }

    // The network SDK's version, or null when it can't be read.
    String getKeySource() {
        return getSdkVersion();
    }

    String getSdkVersion() {
        return getVersion();
    }

    String getVersion() {
        return getSdkKey();
    }

    String getSdkKey() {
        return null;
    }

    // The major part of the version, or null.
    String getMajorVersion() {
        return splitToken();
    }

    String splitToken() {
        return getSdkVersionNumber();
    }

    String getSdkVersionNumber() {
        return null;
    }

    /** The version the remote config's per-version entries are matched against. */
    public String getReferer() {
        return getKeySource();
    }

    public String getClick() {
        return getMajorVersion();
    }

    /** Whether the network SDK answered with its version, so its scripts can be set up. */
    public boolean isReady() {
        return getReferer() != null;
    }
}
