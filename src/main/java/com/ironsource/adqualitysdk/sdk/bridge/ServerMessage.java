package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Message payload with a status header and a timestamp.
 */
public final class ServerMessage {
    private String payload;
    private Header meta;
    private long timestamp;

    /**
     * Creates a server message wrapper.
     *
     * @param payload raw payload
     * @param code status code
     * @param message status message
     * @param timestamp timestamp of the message
     */
    public ServerMessage(String payload, int code, String message, long timestamp) {
        this.payload = payload;
        this.timestamp = timestamp;
        this.meta = new Header(code, message);
    }

    /**
     * Returns the raw payload string.
     *
     * @return raw payload
     */
    public final String getPayload() {
        return this.payload;
    }

    /**
     * Parses the raw payload into a JSON object.
     *
     * @return parsed JSON object, or an empty object when the payload is empty
     * @throws JSONException when the payload is not valid JSON
     */
    public final JSONObject getPayloadJson() throws JSONException {
        return !TextUtils.isEmpty(this.payload)
                ? new JSONObject(this.payload)
                : new JSONObject();
    }

    /**
     * Returns the status metadata of the message.
     *
     * @return header metadata
     */
    public final Header getMeta() {
        return this.meta;
    }

    /**
     * Returns the timestamp associated with the message.
     *
     * @return timestamp
     */
    public final long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Status metadata of a message.
     */
    public static final class Header {
        private int code;
        private String message;

        /**
         * Creates response metadata.
         *
         * @param code status code
         * @param message status message
         */
        public Header(int code, String message) {
            this.code = code;
            this.message = message;
        }

        /**
         * Returns the status code.
         *
         * @return response code
         */
        public final int getCode() {
            return this.code;
        }

        /**
         * Returns the status message.
         *
         * @return response message
         */
        public final String getMessage() {
            return this.message;
        }
    }
}
