// Stand-in for the app's backend: GraphQL over HTTP and graphql-ws websockets, avatar upload and ML data, on loopback.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import graphql.ExecutionResult;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import javax.net.ssl.SSLSocketFactory;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/** The backend stand-in: start(port) in a test or Main, point the app at baseUrl(). */
public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private final MockWebServer server = new MockWebServer();
    private final Store store = new Store();
    private final Graph graph = new Graph(store);
    private final boolean tls;
    private HeldCertificate certificate;

    private StubServer(boolean tls) {
        this.tls = tls;
    }

    /** Plain HTTP/ws on 127.0.0.1; port 0 takes any free port. */
    public static StubServer start(int port) throws IOException {
        return start(port, (SSLSocketFactory) null);
    }

    /** HTTPS/wss with the given server socket factory (null: plain). */
    public static StubServer start(int port, SSLSocketFactory ssl) throws IOException {
        StubServer s = new StubServer(ssl != null);
        if (ssl != null) s.server.useHttps(ssl, false);
        s.server.setDispatcher(s.new Routes());
        s.server.start(InetAddress.getLoopbackAddress(), port);
        s.graph.base = s.baseUrl();
        return s;
    }

    /** HTTPS/wss with a self-signed certificate made now for the given host names (and 127.0.0.1, localhost). */
    public static StubServer startTls(int port, String... hosts) throws IOException {
        HeldCertificate.Builder b = new HeldCertificate.Builder().commonName("stub-server").addSubjectAlternativeName("localhost")
                .addSubjectAlternativeName("127.0.0.1");
        for (String h : hosts) b.addSubjectAlternativeName(h);
        HeldCertificate cert = b.build();
        HandshakeCertificates server = new HandshakeCertificates.Builder().heldCertificate(cert).build();
        StubServer s = start(port, server.sslSocketFactory());
        s.certificate = cert;
        return s;
    }

    /** Client side trust for startTls's certificate, e.g. for an OkHttpClient. */
    public HandshakeCertificates clientCertificates() {
        return new HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate()).build();
    }

    /** Writes startTls's certificate as a PKCS12 trust store, for -Djavax.net.ssl.trustStore. */
    public void writeTrustStore(File file, char[] password) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(null, password);
        ks.setCertificateEntry("stub-server", certificate.certificate());
        try (OutputStream out = new FileOutputStream(file)) {
            ks.store(out, password);
        }
    }

    public String baseUrl() {
        return (tls ? "https" : "http") + "://127.0.0.1:" + server.getPort() + "/";
    }

    public int port() {
        return server.getPort();
    }

    public Store store() {
        return store;
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    /** Runs one GraphQL request body {query, operationName, variables}; the answer is the response JSON. */
    @SuppressWarnings("unchecked")
    public String graphql(String body, String token, String device) {
        Map<String, Object> req = GSON.fromJson(body, Map.class);
        ExecutionResult r = graph.execute((String) req.get("query"), (String) req.get("operationName"),
                (Map<String, Object>) req.get("variables"), token, device);
        return GSON.toJson(r.toSpecification());
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    private final class Routes extends okhttp3.mockwebserver.Dispatcher {
        @Override
        public MockResponse dispatch(RecordedRequest r) {
            String path = r.getPath() == null ? "/" : r.getPath();
            String token = r.getHeader("X-Auth-Token"), device = r.getHeader("X-Device-Id");
            if ("websocket".equalsIgnoreCase(r.getHeader("Upgrade"))) {
                MockResponse res = new MockResponse().withWebSocketUpgrade(new Socket(token, device));
                // The reply always names graphql-ws, whatever protocol list the client offered.
                if (r.getHeader("Sec-WebSocket-Protocol") != null) res.setHeader("Sec-WebSocket-Protocol", "graphql-ws");
                return res;
            }
            if (path.startsWith("/upload/avatar")) {
                byte[] bytes = r.getBody().readByteArray();
                store.keep("avatars", bytes);
                String url = baseUrl() + "avatars/" + (store.received.get("avatars").size() - 1);
                return json(GSON.toJson(Map.of("data", Map.of("url", url))));
            }
            if (path.startsWith("/avatars/")) {
                var list = store.received.getOrDefault("avatars", java.util.List.of());
                // Each non-digit in the index becomes 0, so "/avatars/1a" reads entry 10.
                int i = Integer.parseInt(path.substring(9).replaceAll("\\D", "0"));
                return i < list.size() ? new MockResponse().setBody(new okio.Buffer().write((byte[]) list.get(i))) : new MockResponse().setResponseCode(404);
            }
            if (path.startsWith("/ml")) {
                store.keep("ml", r.getBody().readUtf8());
                return json("{\"ok\":true}");
            }
            // Only POST and the word graphql in the path are checked, so the rest of the path and
            // the auth token play no part in the routing.
            if (path.contains("graphql") && "POST".equals(r.getMethod())) {
                return json(graphql(r.getBody().readUtf8(), token, device));
            }
            return new MockResponse().setResponseCode(404);
        }
    }

    /** One graphql-ws connection: connection_init/ack, start/data/complete, stop, keep-alive. */
    private final class Socket extends WebSocketListener {
        private final String token, device;
        private final Map<String, Subscription> running = new HashMap<>();
        /** Sends the "ka" of every open connection, every 3 s: well inside a client's timeout (the app's: 10 s). */
        private static final ScheduledExecutorService KEEP_ALIVE = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "graphql-ws keep-alive");
            t.setDaemon(true);
            return t;
        });
        private ScheduledFuture<?> keepAlive;

        Socket(String token, String device) {
            this.token = token;
            this.device = device;
        }

        private void send(WebSocket ws, Object... kv) {
            ws.send(GSON.toJson(Graph.m(kv)));
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onMessage(WebSocket ws, String text) {
            Map<String, Object> msg = GSON.fromJson(text, Map.class);
            String id = (String) msg.get("id");
            switch (String.valueOf(msg.get("type"))) {
                case "connection_init" -> {
                    send(ws, "type", "connection_ack");
                    send(ws, "type", "ka");
                    keepAlive = KEEP_ALIVE.scheduleAtFixedRate(() -> send(ws, "type", "ka"), 3, 3, TimeUnit.SECONDS);
                }
                case "start" -> {
                    Map<String, Object> p = (Map<String, Object>) msg.get("payload");
                    Map<String, Object> vars = p.get("variables") instanceof Map<?, ?> v ? (Map<String, Object>) v
                            : p.get("variables") instanceof String vs ? GSON.fromJson(vs, Map.class) : null;
                    ExecutionResult r = graph.execute((String) p.get("query"), (String) p.get("operationName"), vars, token, device);
                    if (r.getData() instanceof Publisher<?> pub) {
                        ((Publisher<ExecutionResult>) pub).subscribe(new Subscriber<>() {
                            public void onSubscribe(Subscription sub) {
                                synchronized (running) { running.put(id, sub); }
                                sub.request(Long.MAX_VALUE);
                            }
                            public void onNext(ExecutionResult e) { send(ws, "type", "data", "id", id, "payload", e.toSpecification()); }
                            public void onError(Throwable t) { send(ws, "type", "error", "id", id, "payload", Map.of("message", String.valueOf(t))); }
                            public void onComplete() { send(ws, "type", "complete", "id", id); }
                        });
                    } else {
                        send(ws, "type", "data", "id", id, "payload", r.toSpecification());
                        send(ws, "type", "complete", "id", id);
                    }
                }
                case "stop" -> {
                    Subscription sub;
                    synchronized (running) { sub = running.remove(id); }
                    if (sub != null) sub.cancel();
                }
                case "connection_terminate" -> ws.close(1000, null);
                // Messages of any other type get no reply.
                default -> { }
            }
        }

        @Override
        public void onClosing(WebSocket ws, int code, String reason) {
            if (keepAlive != null) keepAlive.cancel(false);
            synchronized (running) {
                running.values().forEach(Subscription::cancel);
                running.clear();
            }
            ws.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket ws, Throwable t, okhttp3.Response response) {
            onClosing(ws, 1001, null);
        }
    }
}
