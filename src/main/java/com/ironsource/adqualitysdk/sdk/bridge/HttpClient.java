/*
 * Sends one HTTP GET or JSON POST request through HttpURLConnection and turns the reply into a
 * ServerMessage holding the body, the status code, the status text and the time the reply was
 * read. get and post only set up the connection and hand it to response, which picks the success
 * or error stream by status code. Both disconnect in a finally block, whether reading succeeded or
 * threw.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP GET: the response's status and body as a ServerMessage.
 */
public final class HttpClient {
    /**
     * Used as both the connect and the read timeout, so a request can wait up to 15 seconds to
     * connect and again up to 15 seconds on a blocked read.
     */
    private static final int TIMEOUT_MILLIS = 15000;

    public static ServerMessage get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            return response(connection);
        } finally {
            connection.disconnect();
        }
    }

    public static String readBody(ServerMessage message) {
        return message.getPayload();
    }

    public static ServerMessage post(String url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            // The body goes out as UTF-8 bytes and is written before response(), because asking
            // for the response code completes the request.
            connection.getOutputStream().write(body.getBytes("UTF-8"));
            return response(connection);
        } finally {
            connection.disconnect();
        }
    }

    // The response's status and body (the error body for a failed status).
    private static ServerMessage response(HttpURLConnection connection) throws IOException {
        int code = connection.getResponseCode();
        // A status of 400 or above reads the error stream, which can be null when the server sent
        // no error body; the payload then stays an empty string.
        InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            byte[] buffer = new byte[4096];
            // Reads in 4096-byte chunks until read reports the end of the stream with -1.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
        }
        return new ServerMessage(out.toString("UTF-8"), code, connection.getResponseMessage(), System.currentTimeMillis());
    }
}
