package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the news API and its image host: serves the files of a data folder by request
 * path, whatever the host ("//" read as "/"), and 404 for a missing file. It holds no answers of
 * its own. Runs and tests point the JVM's HTTP proxy (http.proxyHost, http.proxyPort) at it.
 */
public class NewsApiServer {
    public final HttpServer server;
    /** The requests served: method, URI and the body if any. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public NewsApiServer(Path dataFolder) throws IOException {
        Path root = dataFolder.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + (body.isEmpty() ? "" : " " + body));
            Path file = root.resolve(exchange.getRequestURI().getPath().replaceAll("/+", "/").substring(1)).normalize();
            if (file.startsWith(root) && Files.isRegularFile(file)) {
                byte[] data = Files.readAllBytes(file);
                exchange.sendResponseHeaders(200, data.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(data);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Points the JVM's HTTP proxy at this server. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
    }

    public void stop() {
        server.stop(0);
    }
}
