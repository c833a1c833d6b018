/*
 * Performs a blocking HTTP GET with 30-second connect and read timeouts and returns the whole body
 * as UTF-8 text. Connection failures and timeouts are thrown to the caller.
 */
package com.ZalviTor;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class CustomHttpClient {
    private static final int TIMEOUT_MILLIS = 30 * 1000;

    /** A plain GET; returns the body of the answer as text. */
    public static String executeHttpGet(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        try {
            int code = connection.getResponseCode();
            // For status 400 and above the error stream is read, so the server's error body comes
            // back as a normal result rather than an exception. A null stream yields an empty
            // string.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                in.close();
            }
            // Decoded as UTF-8 regardless of any charset the response declares.
            return out.toString("UTF-8");
        } finally {
            // finally disconnects even when reading throws, and the exception still reaches the
            // caller.
            connection.disconnect();
        }
    }
}
