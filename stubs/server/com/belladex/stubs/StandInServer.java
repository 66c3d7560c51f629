package com.belladex.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in of the BellaDex server and of the geo lookup service, not the real ones: a small HTTP
 * server on 127.0.0.1 that reads its JSON data file on every request,
 * {"apps": {"appId": getConfig answer}, "geo": {"address": {"city": .., "country": ..}}}.
 * It keeps what it received, in order, and prints one line per request.
 */
public final class StandInServer {

    private final Path dataFile;
    private final HttpServer server;
    private final List<String> received = Collections.synchronizedList(new ArrayList<String>());

    /**
     * Starts on a free port and points the SDK at it through the belladex.server and belladex.geo
     * system properties.
     */
    public StandInServer(Path dataFile) throws IOException {
        this.dataFile = dataFile;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("belladex.server", url);
        System.setProperty("belladex.geo", url + "/json");
    }

    public void stop() {
        server.stop(0);
    }

    /** What it received, in order: "path body" for posts, "path?query" for gets. */
    public List<String> received() {
        synchronized (received) {
            return new ArrayList<String>(received);
        }
    }

    /** The bodies posted to the path, in order. */
    public List<JSONObject> bodies(String path) throws Exception {
        List<JSONObject> bodies = new ArrayList<JSONObject>();
        for (String line : received()) {
            if (line.startsWith(path + " ")) {
                bodies.add(new JSONObject(line.substring(path.length() + 1)));
            }
        }
        return bodies;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String line = "POST".equals(exchange.getRequestMethod()) ? path + " " + body : path + (query == null ? "" : "?" + query);
        received.add(line);
        System.out.println("stand-in server: " + line);
        int status = 200;
        String answer;
        try {
            JSONObject data = new JSONObject(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
            JSONObject apps = data.getJSONObject("apps");
            if (path.equals("/getConfig")) {
                JSONObject app = apps.optJSONObject(param(query, "appId"));
                status = app == null ? 404 : 200;
                answer = app == null ? "{}" : app.toString();
            } else if (path.equals("/json")) {
                String address = exchange.getRemoteAddress().getAddress().getHostAddress();
                JSONObject geo = data.getJSONObject("geo").optJSONObject(address);
                answer = (geo == null ? new JSONObject() : new JSONObject(geo.toString())).put("query", address).toString();
            } else {
                JSONObject app = apps.optJSONObject(new JSONObject(body).optString("appId"));
                JSONObject result = new JSONObject().put("succsess", app != null);
                if (path.equals("/getNextSource") && app != null) {
                    result.put("source", app.getInt("source"));
                }
                answer = result.toString();
            }
        } catch (Exception e) {
            status = 500;
            answer = "{}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static String param(String query, String name) throws IOException {
        for (String pair : (query == null ? "" : query).split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), "UTF-8");
            }
        }
        return "";
    }
}
