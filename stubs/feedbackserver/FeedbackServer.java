package feedbackserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the feedback server, which cannot be had: a small HTTP server on loopback (JDK
 * com.sun.net.httpserver) that keeps the messages added to it and answers GET /messages?time=T with
 * those sent after T, as a JSON array of {time, text}, newest first.
 */
public final class FeedbackServer {
    public final HttpServer server;
    /** "http://127.0.0.1:PORT/messages", the value for the app's feedback_url setting. */
    public final String url;
    private final List<Map<String, Object>> messages = new ArrayList<>();
    private long lastTime;

    private FeedbackServer(HttpServer server) {
        this.server = server;
        this.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/messages";
    }

    /** Serves on a free loopback port. */
    public static FeedbackServer start() throws IOException {
        FeedbackServer feedback = new FeedbackServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0));
        feedback.server.createContext("/messages", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            long since = query != null && query.startsWith("time=") ? Long.parseLong(query.substring(5)) : 0;
            byte[] body = new Gson().toJson(feedback.since(since)).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        feedback.server.start();
        return feedback;
    }

    /** Sends a message now (each later than the one before); returns its time. */
    public synchronized long add(String text) {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("time", lastTime);
        message.put("text", text);
        messages.add(message);
        return lastTime;
    }

    private synchronized List<Map<String, Object>> since(long time) {
        List<Map<String, Object>> newer = new ArrayList<>();
        for (Map<String, Object> message : messages) {
            if ((long) message.get("time") > time) {
                newer.add(0, message);
            }
        }
        return newer;
    }

    public void stop() {
        server.stop(0);
    }
}
