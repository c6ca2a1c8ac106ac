package storeserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the theme store's server, which cannot be had: a static HTTP server on loopback that
 * serves the files of a data folder (stubs/store-data holds the store's), each with the content type
 * of its name. In a .json file each "{base}" is served as this server's base URL, so the links in
 * the data point back here.
 */
public final class StoreServer {
    public final HttpServer server;
    /** "http://127.0.0.1:PORT/", the value for the app's store_base_url setting. */
    public final String baseUrl;

    private StoreServer(HttpServer server) {
        this.server = server;
        this.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Serves folder on a free loopback port. */
    public static StoreServer start(File folder) throws IOException {
        StoreServer store = new StoreServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0));
        store.server.createContext("/", exchange -> {
            File file = new File(folder, exchange.getRequestURI().getPath());
            byte[] body = null;
            if (file.isFile()) {
                body = Files.readAllBytes(file.toPath());
                String type = URLConnection.guessContentTypeFromName(file.getName());
                if (type != null) {
                    exchange.getResponseHeaders().set("Content-Type", type);
                }
                if (file.getName().endsWith(".json")) {
                    body = new String(body, StandardCharsets.UTF_8).replace("{base}", store.baseUrl).getBytes(StandardCharsets.UTF_8);
                }
            }
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        store.server.start();
        return store;
    }

    public void stop() {
        server.stop(0);
    }
}
