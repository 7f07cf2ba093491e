/*
 * Builds a URL from ApiClient's base URL and a path, runs one GET or JSON POST on a new daemon
 * thread, and hands the result back through BaseApplication.handler on the main thread. A 2xx
 * answer is parsed with Gson into the given type. Any other status still arrives through
 * onResponse, carrying the raw error text. Only thrown exceptions reach onFailure.
 */
package unnamed;

import com.google.gson.Gson;
import com.xxxlin.core.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * One request to the backend: sent on a background thread, its outcome delivered on the main thread.
 */
public class ApiCall<T> {
    private static final Gson GSON = new Gson();

    public final String path;
    public final Object requestBody;
    public final Class<T> type;

    /** A GET when requestBody is null, else a POST of it as JSON. */
    public ApiCall(String path, Object requestBody, Class<T> type) {
        this.path = path;
        this.requestBody = requestBody;
        this.type = type;
    }

    public void enqueue(ApiCallback<T> callback) {
        // The URL and user id are read on the calling thread at enqueue time, so a later settings
        // change or sign-out does not affect a call already started.
        String url = ApiClient.baseUrl() + path;
        String userId = ApiClient.userId();
        Thread thread = new Thread(() -> {
            try {
                ApiResponse<T> response = execute(url, userId);
                BaseApplication.handler.post(() -> callback.onResponse(this, response));
            } catch (IOException | RuntimeException e) {
                BaseApplication.handler.post(() -> callback.onFailure(this, e));
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    private ApiResponse<T> execute(String url, String userId) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // When the user is signed out, the User-Id header is not sent at all.
            if (userId != null) {
                conn.setRequestProperty(ApiClient.HEADER_USER_ID, userId);
            }
            if (requestBody != null) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(GSON.toJson(requestBody).getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = conn.getResponseCode();
            String message = conn.getResponseMessage();
            // Integer division picks the status class: 200 and 204 give 2, 404 gives 4, 500 gives
            // 5. If a 2xx answer has an empty body, read returns "" and Gson yields null, so body
            // is null as well.
            if (code / 100 == 2) {
                return new ApiResponse<>(GSON.fromJson(read(conn.getInputStream()), type), null, message);
            }
            // getErrorStream is null when the server sent no body; read then returns "".
            return new ApiResponse<>(null, read(conn.getErrorStream()), message);
        } finally {
            conn.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // With a non-empty buffer, read blocks until it has at least one byte or returns -1 at
            // end of stream, so > 0 stops only at the end.
            for (int n; (n = stream.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            // The bytes are decoded as UTF-8 whatever charset the response declares.
            return out.toString("UTF-8");
        }
    }

    /**
     * Another name for enqueue.
     */
    public void subscribe(ApiCallback<T> callback) {
        enqueue(callback);
    }
}
