/*
 * Stand-in for the app's backend, which can't be had here: one small HTTP server on the JDK's
 * com.sun.net.httpserver, bound to loopback. Tests and the README's start command start it and
 * point the app at it through the system property "teacher.server".
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class BackendServer {

    /** The system property that holds the base address of every client stack of the app. */
    public static final String PROPERTY = "teacher.server";

    private static BackendServer shared;

    private final HttpServer server;

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on the given port (0 for any free one). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    /** The one server of this JVM, started on first use; the app is pointed at it. */
    public static synchronized BackendServer shared() throws IOException {
        if (shared == null) {
            shared = start(0);
            System.setProperty(PROPERTY, shared.baseUrl());
        }
        return shared;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = "{\"state\":404,\"message\":\"no such call\"}".getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
