/*
 * Tests ApiCall against a local backend server. Each test routes a path, enqueues a call expecting
 * a Map body, and blocks until the callback has stored either a response or a failure in the
 * shared fields. The constructor starts the server and adds a /broken route that throws, and stop
 * shuts the server down after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;

import backend.BackendServer;
import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class ApiCallTest {
    private final BackendServer server;
    private ApiResponse<Map> response;
    private Throwable failure;

    /**
     * JUnit builds a new instance for every test, so each test gets its own server and starts with
     * both response and failure null.
     */
    public ApiCallTest() throws Exception {
        server = TestBackend.start(TestBackend.DATA);
        server.route("/broken", request -> {
            throw new IllegalStateException("no data");
        });
    }

    @After
    public void stop() {
        server.stop();
    }

    private void call(String path, Object requestBody) throws InterruptedException {
        new ApiCall<>(path, requestBody, Map.class).enqueue(new ApiCallback<Map>() {
            @Override
            public void onResponse(ApiCall<Map> call, ApiResponse<Map> r) {
                response = r;
            }

            @Override
            public void onFailure(ApiCall<Map> call, Throwable th) {
                failure = th;
            }
        });
        // Blocks until one of the two callbacks has run, because the assertions read the fields
        // those callbacks write.
        TestBackend.await(() -> response != null || failure != null);
    }

    @Test
    public void postsBodyAsJson() throws Exception {
        // Double quotes in the body become single quotes so the echoed text can sit inside the
        // reply's JSON string; the body {"num":12} comes back as POST {'num':12}.
        server.route("/echo", request -> "{\"got\":\"" + request.method + " " + request.body.replace("\"", "'") + "\"}");
        call("echo", Collections.singletonMap("num", 12));
        assertEquals("POST {'num':12}", response.body.get("got"));
        assertNull(response.errorBody);
    }

    @Test
    public void errorStatusGivesErrorBodyAndMessage() throws Exception {
        call("broken", null);
        assertNull(response.body);
        assertTrue(response.errorBody.contains("no data"));
        // The route's exception turns into an error status, whose reason phrase message() returns
        // while body stays null.
        assertEquals("Internal Server Error", response.message());
    }

    @Test
    public void unreachableServerFails() throws Exception {
        // Nothing answers on port 1 of the loopback address, so onFailure receives an IOException
        // and response stays null.
        TestBackend.pointAt("http://127.0.0.1:1/");
        call("goods/list", null);
        assertNull(response);
        assertTrue(failure instanceof java.io.IOException);
    }
}
