// Starts the backend stand-in on loopback: port from the first argument or -Dport (default 8080); -Dtls=true for https/wss.
package stubserver;

public final class Main {
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("port", "8080"));
        StubServer s = Boolean.getBoolean("tls")
                ? StubServer.startTls(port, System.getProperty("hosts", "api-gateway.example,socket.example").split(","))
                : StubServer.start(port);
        System.out.println("stub server listening at " + s.baseUrl());
        Thread.currentThread().join();
    }
}
