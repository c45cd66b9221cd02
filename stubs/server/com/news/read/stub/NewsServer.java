// Stand-in for the servers the app talks to: the newspaper backend (news/get_news_paper), the
// newspapers' RSS feeds and their images. An HTTP server on 127.0.0.1 that the app reaches as its
// HTTP proxy (http.proxyHost/http.proxyPort), so the request line carries the app's own full URL.
package com.news.read.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class NewsServer {

    private static final File ROOT = new File("stubs");
    private final HttpServer server;
    private final String apiKey;

    private NewsServer(String apiKey) throws IOException {
        this.apiKey = apiKey;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    // Starts the server and points the JVM's HTTP proxy at it
    public static NewsServer start(String apiKey) throws IOException {
        NewsServer s = new NewsServer(apiKey);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(s.server.getAddress().getPort()));
        return s;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath();
        if ("POST".equals(exchange.getRequestMethod()) && path.endsWith("/news/get_news_paper")) {
            String key = formField(read(exchange.getRequestBody()), "api_key");
            String body = apiKey.equals(key)
                    ? "{\"data\":{\"success\":true,\"news_paper_list\":"
                    + new String(Files.readAllBytes(new File(ROOT, "newspapers.json").toPath()), StandardCharsets.UTF_8) + "}}"
                    : "{\"data\":{\"success\":false}}";
            send(exchange, 200, body.getBytes(StandardCharsets.UTF_8));
            return;
        }
        File file = new File(ROOT, "web/" + uri.getHost() + path + (path.endsWith("/") ? "index.xml" : ""));
        if ("GET".equals(exchange.getRequestMethod()) && file.isFile()) {
            send(exchange, 200, Files.readAllBytes(file.toPath()));
        } else {
            send(exchange, 404, new byte[0]);
        }
    }

    private static String formField(String form, String name) throws IOException {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
