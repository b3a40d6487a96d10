package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Callback for success or failure results carrying a server message.
 */
public interface ResponseListener {

    /**
     * Called on success.
     *
     * @param serverMessage The response message.
     */
    void onSuccess(ServerMessage serverMessage);

    /**
     * Called on failure.
     *
     * @param serverMessage The response message.
     * @param errorMessage  A description of the failure.
     */
    void onFailure(ServerMessage serverMessage, String errorMessage);
}
