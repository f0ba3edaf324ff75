// Stand-in for the app's API server and its speed-test file host, which cannot be reached from
// here: a small local server on this machine (JDK com.sun.net.httpserver). GET /camera/url answers
// the app's BaseData<UrlData> JSON, whose url points back at this server's /file; GET /file sends
// that many bytes, and POST /file takes an upload and answers how many bytes it read. Both go at
// about 32 MB/s, as over a fast home network, so that a transfer lasts long enough to be measured.
// Run: java stubs/server/stubserver/StubServer.java [port]   (the tests start it in-process with start(0)).

package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.Executors;

public final class StubServer {
    /** The size of the speed-test file, in bytes. */
    public static final int FILE_SIZE = 8 * 1024 * 1024;

    private static final int CHUNK = 32 * 1024;

    private final HttpServer server;

    private StubServer(HttpServer server) {
        this.server = server;
    }

    public static StubServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        StubServer stub = new StubServer(server);
        server.createContext("/camera/url", stub::url);
        server.createContext("/file", stub::file);
        server.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL that the app's setting spycam.baseUrl takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void url(HttpExchange exchange) throws IOException {
        String json = "{\"code\":200,\"total\":1,\"msg\":\"ok\",\"data\":{\"url\":\"" + baseUrl() + "file\",\"size\":"
                + FILE_SIZE + "}}";
        send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange exchange) throws IOException {
        if ("POST".equals(exchange.getRequestMethod()) || "PUT".equals(exchange.getRequestMethod())) {
            long read = 0;
            byte[] buffer = new byte[CHUNK];
            try (InputStream in = exchange.getRequestBody()) {
                for (int n; (n = in.readNBytes(buffer, 0, CHUNK)) > 0; ) {
                    read += n;
                    pace();
                }
            }
            send(exchange, 200, "text/plain", Long.toString(read).getBytes(StandardCharsets.UTF_8));
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, FILE_SIZE);
        byte[] chunk = new byte[CHUNK];
        Arrays.fill(chunk, (byte) 'x');
        try (OutputStream out = exchange.getResponseBody()) {
            for (int left = FILE_SIZE; left > 0; left -= chunk.length) {
                out.write(chunk, 0, Math.min(left, chunk.length));
                pace();
            }
        }
    }

    private static void pace() {
        try {
            Thread.sleep(1);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("stub server at " + stub.baseUrl());
    }
}
