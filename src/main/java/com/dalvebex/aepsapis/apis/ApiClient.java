/*
 * Builds Retrofit services for the SDK's API and runs their calls, turning each answer into either
 * a JSONObject or an ApiError. getApiInterface sets the timeouts and, for STATIC_HEADER, adds an
 * interceptor that reads SessionManager on every request, so a later start() changes the headers
 * without rebuilding the service. postApiJsonRequestRetrofit enqueues a call, parses the body and
 * judges success from its status. deliver then posts exactly one callback to the main looper.
 */
package com.dalvebex.aepsapis.apis;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dalvebex.aepsapis.SessionManager;

import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/** Retrofit calls to the SDK's API, answered on the main thread as JSON or an ApiError. */
public class ApiClient {
    private static final ApiClient INSTANCE = new ApiClient();
    /**
     * Every result passes through this handler, so callbacks may touch views.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public enum HeaderType { STATIC_HEADER }

    public interface ApiResponse {
        void onSuccess(JSONObject response);

        void onFailure(ApiError error);
    }

    public interface Listener<T, E> {
        void onSuccess(T response);

        void onFailure(E error);
    }

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    /** The service at this base URL; STATIC_HEADER sends the partner's session with each call. */
    public AepsService getApiInterface(String baseUrl, int timeoutMillis, HeaderType headerType, Object extraHeaders) {
        // Each call builds a new client; the timeout applies separately to connecting and to each
        // read.
        OkHttpClient.Builder http = new OkHttpClient.Builder()
                .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS);
        if (headerType == HeaderType.STATIC_HEADER) {
            // Reads the session when the request is sent, not when the service is built.
            http.addInterceptor(chain -> {
                SessionManager session = SessionManager.getInstance();
                Request request = chain.request().newBuilder()
                        .header("partnerId", session.getPartnerId())
                        .header("sessionKey", session.getSessionKey())
                        .header("sessionId", session.getSessionId())
                        .header("mobileNumber", session.getMobileNumber()).build();
                return chain.proceed(request);
            });
        }
        // No converter factory is added, so service methods can only use Retrofit's built-in
        // RequestBody and ResponseBody types, as AepsService does. The base URL must end in "/" or
        // Retrofit throws.
        return new Retrofit.Builder().baseUrl(baseUrl).client(http.build()).build().create(AepsService.class);
    }

    /** A JSON body for a call. */
    public static RequestBody json(JSONObject body) {
        // Serialises the whole object as UTF-8 JSON text.
        return RequestBody.create(body.toString(), MediaType.get("application/json; charset=utf-8"));
    }

    /** Runs the call; a {"status":"0"} answer is a success, anything else a failure with its message. */
    public void postApiJsonRequestRetrofit(Context context, final ApiResponse callback, Call<ResponseBody> call, String baseUrl) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ApiError error = null;
                JSONObject json = null;
                try {
                    // Error responses are parsed too, so the server's own message still reaches
                    // the caller. Example: HTTP 400 with {"status":"1","message":"Bad PAN"} gives
                    // ApiError "Bad PAN"; HTTP 200 with {"status":"1"} and no message gives
                    // "Request failed".
                    ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
                    // A missing body becomes "{}", which has no status and so fails with "Request
                    // failed"; a body that isn't JSON throws into the catch.
                    json = new JSONObject(body == null ? "{}" : body.string());
                    if (!response.isSuccessful() || !"0".equals(json.optString("status"))) {
                        error = new ApiError(json.optString("message", "Request failed"));
                    }
                } catch (Exception e) {
                    error = new ApiError("Invalid answer from the server");
                }
                // JSON is handed on only when no error was set, so onSuccess never sees a failed
                // answer.
                deliver(callback, error == null ? json : null, error);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Covers no connection, timeouts and cancelled calls alike.
                deliver(callback, null, new ApiError("Could not reach the server"));
            }
        });
    }

    private void deliver(final ApiResponse callback, final JSONObject json, final ApiError error) {
        // Exactly one of the two callbacks runs for each call.
        main.post(() -> {
            if (error == null) {
                callback.onSuccess(json);
            } else {
                callback.onFailure(error);
            }
        });
    }
}
