// Stand-in for the portal's servers (rechargeportal.example and the other hosts the app names,
// planapi.in's operator lookup and the store page). It listens on 127.0.0.1:443 (TLS, with the
// certificate that build-resources.sh makes) and on 127.0.0.1:80, answers by path whatever the
// host, and computes every answer from PortalApi's state.
package portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class PortalServer {
    private static final String STARTED = "portal.server.started";
    private static PortalApi api;

    private PortalServer() {
    }

    /** Starts the server once per JVM; later calls return the running one's state. */
    public static synchronized PortalApi start() throws Exception {
        if (api != null) {
            return api;
        }
        api = new PortalApi(System.getProperty("portal.data", "stubs/portal-data.json"));
        if (System.getProperty(STARTED) != null) {
            return api;
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        for (HttpServer server : new HttpServer[] {http, https}) {
            server.createContext("/", PortalServer::handle);
            server.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "portal-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
        }
        System.setProperty(STARTED, "true");
        return api;
    }

    private static SSLContext tls() throws Exception {
        String file = System.getProperty("portal.keystore", "target/portal-server.p12");
        char[] password = "portal".toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(file)) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
            for (String header : new String[] {"sessionKey", "partnerId"}) {
                if (exchange.getRequestHeaders().getFirst(header) != null) {
                    query.put("header:" + header, exchange.getRequestHeaders().getFirst(header));
                }
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            PortalApi.Answer answer = path.startsWith("/aepsapi/") ? PortalAeps.answer(api, path, query, body) : api.answer(path, query);
            exchange.getResponseHeaders().set("Content-Type", answer.type);
            exchange.sendResponseHeaders(answer.code, answer.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer.body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    static Map<String, String> parse(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }
}
