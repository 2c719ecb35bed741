// Stand-in for the app's API server (http://.../m/): answers POST /m/api/queryConfigByKey (form
// field "key") from config.properties and POST /m/api/getPolicyInfo (form field "umengid") from
// policy.properties. Each property maps a key to the JSON record that follows "code" and "msg".
// Run: java stubs/api-server/ApiServer.java PORT [DATA_DIR]   (PORT 0 = any free port)
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class ApiServer {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path dataDir = Path.of(args.length > 1 ? args[1] : "stubs/api-server");
        HttpServer server = start(port, dataDir);
        System.out.println("PORT " + server.getAddress().getPort());
        System.out.flush();
    }

    public static HttpServer start(int port, Path dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/m/api/queryConfigByKey", ex -> answer(ex, dataDir.resolve("config.properties"), "key"));
        server.createContext("/m/api/getPolicyInfo", ex -> answer(ex, dataDir.resolve("policy.properties"), "umengid"));
        server.start();
        return server;
    }

    private static void answer(HttpExchange ex, Path dataFile, String keyField) throws IOException {
        try (ex) {
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, "{\"code\":0,\"msg\":\"POST only\"}");
                return;
            }
            Map<String, String> form = parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            Properties records = new Properties();
            try (Reader in = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
                records.load(in);
            }
            String key = form.getOrDefault(keyField, "");
            String record = records.getProperty(key);
            if (record == null) {
                send(ex, 200, "{\"code\":0,\"msg\":\"no record for " + keyField + " '" + key.replaceAll("[\"\\\\]", "") + "'\"}");
            } else {
                send(ex, 200, "{\"code\":200,\"msg\":\"ok\"," + record.trim().substring(1));
            }
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            form.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
