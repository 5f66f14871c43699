// Stand-in for the LeanCloud server (the storage-core SDK is the real client) and for the
// app-activity switch service; neither is served. Run: java leancloud.LeanStandInServer PORT DATA_DIR
package leancloud;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Answers from files in DATA_DIR, read on each request:
 * GET /1.1/classes/{className}/{objectId} gives DATA_DIR/{className}/{objectId}.json (the object's
 * fields), else LeanCloud's 404 {"code":101,...}; GET /appactivities/getAppActivityByAppIdAndName
 * gives DATA_DIR/appactivity.json ({"openFlag":..,"url":..}), else {"openFlag":false}.
 */
public class LeanStandInServer {
    private static final String NOT_FOUND = "{\"code\":101,\"error\":\"Object not found.\"}";
    private HttpServer server;

    public static void main(String[] args) throws IOException {
        new LeanStandInServer().start(Integer.parseInt(args[0]), new File(args[1]));
        System.err.println("LeanCloud stand-in on http://127.0.0.1:" + args[0] + "/, data " + args[1]);
    }

    public void start(int port, File dataDir) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                answer(exchange, dataDir);
            } finally {
                exchange.close();
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange, File dataDir) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        System.err.println(method + " " + exchange.getRequestURI());
        String[] parts = path.split("/");
        // Only GET reads are answered, with no check of the X-LC-Id and X-LC-Key headers and with
        // query parameters ignored, unlike LeanCloud, which rejects requests without valid app
        // credentials.
        if ("GET".equals(method) && parts.length == 5 && "1.1".equals(parts[1]) && "classes".equals(parts[2])) {
            File file = new File(new File(dataDir, parts[3]), parts[4] + ".json");
            if (!file.isFile()) {
                send(exchange, 404, NOT_FOUND);
                return;
            }
            String json = read(file);
            // Only objectId is added to a stored file; LeanCloud's own objects also carry
            // createdAt and updatedAt.
            if (!json.contains("\"objectId\"")) {
                String body = json.substring(json.indexOf('{') + 1).trim();
                json = "{\"objectId\":\"" + parts[4] + "\"" + (body.startsWith("}") ? "" : ",") + body;
            }
            send(exchange, 200, json);
        } else if ("GET".equals(method) && "/appactivities/getAppActivityByAppIdAndName".equals(path)) {
            File file = new File(dataDir, "appactivity.json");
            send(exchange, 200, file.isFile() ? read(file) : "{\"openFlag\":false}");
        } else {
            send(exchange, 404, "{\"code\":404,\"error\":\"Not found: " + path.replace("\"", "") + "\"}");
        }
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
