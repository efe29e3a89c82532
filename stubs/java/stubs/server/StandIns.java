package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the remote services that can't be had here (the translation, article and audio
 * servers the app names by host). One plain HTTP server on port 80 and one HTTPS server on port 443,
 * both on this machine only; the JVM flag -Djdk.net.hosts.file=stubs/hosts points the code's host
 * names at them, and -Djavax.net.ssl.trustStore=stubs/standin.jks makes the JVM trust their
 * certificate. Each stand-in registers its paths here; started once per JVM by the tests and the
 * start runner, never by the app.
 */
public final class StandIns {
    private static HttpServer http;
    private static HttpsServer https;

    private StandIns() {
    }

    /** Serves {@code path} on both servers: that path alone, or all under it if it ends with '/'. */
    public static synchronized void register(String path, HttpHandler handler) {
        start();
        HttpHandler exact = exchange -> {
            if (path.endsWith("/") || path.equals(exchange.getRequestURI().getPath())) {
                handler.handle(exchange);
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            }
        };
        http.createContext(path, exact);
        https.createContext(path, exact);
    }

    /** Stops serving {@code path}, so that a caller sees the service down. */
    public static synchronized void unregister(String path) {
        if (http != null) {
            http.removeContext(path);
            https.removeContext(path);
        }
    }

    private static void start() {
        if (http != null) {
            return;
        }
        // Kept JVM-wide: each Robolectric sandbox loads this class anew, the ports are bound once.
        http = (HttpServer) System.getProperties().get("stubs.server.http");
        https = (HttpsServer) System.getProperties().get("stubs.server.https");
        if (http != null) {
            return;
        }
        try {
            InetAddress loopback = InetAddress.getByName("127.0.0.1");
            http = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
            https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
            KeyStore keys = KeyStore.getInstance("JKS");
            try (FileInputStream in = new FileInputStream(System.getProperty("standin.keystore", "stubs/standin.jks"))) {
                keys.load(in, "standin".toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, "standin".toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            http.start();
            https.start();
            System.getProperties().put("stubs.server.http", http);
            System.getProperties().put("stubs.server.https", https);
        } catch (Exception e) {
            throw new IllegalStateException("stand-in servers could not start", e);
        }
    }

    /** The name=value pairs of a query string or a form body (none for null). */
    static Map<String, String> form(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                out.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return out;
    }

    /** Answers 200 with the body. */
    static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A WAV file of 16-bit mono samples. */
    static byte[] wav(int rate, short[] samples) {
        ByteBuffer wav = ByteBuffer.allocate(44 + samples.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples.length * 2)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples.length * 2);
        for (short sample : samples) {
            wav.putShort(sample);
        }
        return wav.array();
    }
}
