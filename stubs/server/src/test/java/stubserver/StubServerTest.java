/*
 * Starts the stub over HTTPS with its own certificate and signs in over GraphQL to get a token. It
 * then subscribes to the general chat over graphql-ws and sends a message. It checks that the
 * message shows up in the next chatMessages query and arrives as one data frame once keep-alive
 * frames are skipped.
 */
package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import org.junit.After;
import org.junit.Test;

public class StubServerTest {
    private StubServer server;

    @After
    public void stop() throws Exception {
        server.stop();
    }

    private static String post(OkHttpClient client, String url, String token, String query) throws Exception {
        String body = StubServer.GSON.toJson(Graph.m("query", query, "variables", Graph.m()));
        Request.Builder b = new Request.Builder().url(url + "graphql/club/es/").post(RequestBody.create(body, MediaType.get("application/json")));
        if (token != null) b.header("X-Auth-Token", token);
        try (var res = client.newCall(b.build()).execute()) {
            return res.body().string();
        }
    }

    @Test
    public void messageSentOverHttpsShowsInNextQueryAndIsPushedToChatSubscribers() throws Exception {
        server = StubServer.startTls(0, "api-gateway.example");
        var tls = server.clientCertificates();
        OkHttpClient client = new OkHttpClient.Builder().sslSocketFactory(tls.sslSocketFactory(), tls.trustManager()).build();
        String url = server.baseUrl();
        String signIn = post(client, url, null, "mutation { googleSignin(authToken: \"mira-token\", deviceId: \"d\") { session { token } } }");
        String token = signIn.replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");

        var pushed = new LinkedBlockingQueue<String>();
        WebSocket ws = client.newWebSocket(new Request.Builder().url(url.replace("https", "wss") + "graphql/club/es/")
                .header("Sec-WebSocket-Protocol", "graphql-ws").build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket socket, String text) {
                pushed.add(text);
            }
        });
        ws.send("{\"type\":\"connection_init\",\"payload\":{}}");
        ws.send("{\"id\":\"1\",\"type\":\"start\",\"payload\":{\"query\":\"subscription { chat(objectId: \\\"general\\\") { messages { message { text } } } }\"}}");
        assertTrue(pushed.poll(5, TimeUnit.SECONDS).contains("connection_ack"));

        String before = post(client, url, token, "{ chatMessages(chatId: \"general\", limit: 10) { list { text } } }");
        String sent = post(client, url, token, "mutation { sendMessage(chatId: \"general\", text: \"See you there\") { id user { id } } }");
        String after = post(client, url, token, "{ chatMessages(chatId: \"general\", limit: 10) { list { text } } }");

        assertTrue(sent, sent.contains("\"id\":\"u1\""));
        assertTrue(!before.contains("See you there") && after.contains("See you there"));
        String data;
        do {
            data = pushed.poll(5, TimeUnit.SECONDS);
        } while (data != null && data.contains("\"ka\""));
        assertEquals("{\"type\":\"data\",\"id\":\"1\",\"payload\":{\"data\":{\"chat\":{\"messages\":{\"message\":{\"text\":\"See you there\"}}}}}}", data);
        ws.close(1000, null);
    }
}
