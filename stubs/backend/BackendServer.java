// Stand-in for the app's backend server (goods list, update check, wooden-fish ranking and
// donations, horoscope). A small HTTP server on loopback that computes
// its JSON answers from the request and from its own data files (stubs/backend/data by default).
// Start: BackendServer [port] [dataDir]; port 0 takes any free port (tests).
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {
    public static final int DEFAULT_PORT = 8765;

    public final HttpServer server;
    public final File dataDir;
    /** Requests answered so far, by path. */
    public final Map<String, Integer> hits = new ConcurrentHashMap<>();

    /** One endpoint: answers a request with the JSON text to send back. */
    public interface Endpoint {
        String answer(Request request) throws IOException;
    }

    public static class Request {
        public final String method;
        public final Map<String, String> query = new HashMap<>();
        public final String body;
        /** The signed-in user the app names (header User-Id), null when signed out. */
        public final String userId;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            userId = exchange.getRequestHeaders().getFirst("User-Id");
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                }
            }
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
    }

    public BackendServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        route("/goods/list", request -> ok(data("goods.json")));
        route("/app/version", request -> ok(data("version.json")));
        route("/constellation/get", request -> Horoscope.answer(data("horoscope.json"), request.query.get("name"), request.query.get("type")));
        MuYuRanking muyu = new MuYuRanking(this);
        route("/muyu/ranking", muyu::ranking);
        route("/muyu/donate", muyu::donate);
        server.start();
    }

    /** Adds an endpoint at the given path. */
    public void route(String path, Endpoint endpoint) {
        server.createContext(path, exchange -> {
            hits.merge(path, 1, Integer::sum);
            byte[] out;
            try {
                out = endpoint.answer(new Request(exchange)).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, out.length);
            } catch (IOException | RuntimeException e) {
                out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(HttpURLConnection.HTTP_INTERNAL_ERROR, out.length);
            }
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
    }

    /** The text of a data file. */
    public String data(String name) throws IOException {
        return new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8);
    }

    /** The app's answer envelope around a JSON value. */
    public static String ok(String dataJson) {
        return "{\"code\":0,\"msg\":\"ok\",\"data\":" + dataJson + "}";
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File dataDir = new File(args.length > 1 ? args[1] : "stubs/backend/data");
        System.out.println("backend: " + new BackendServer(port, dataDir).baseUrl());
    }
}
