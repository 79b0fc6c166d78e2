// Stand-in for the update server: GET /Update/NAME answers the newest version of that plug-in.
package host;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class UpdateServer {

    /** Starts on this machine's loopback; each of versions reads NAME=VERSION. Port 0 takes a free port. */
    public static HttpServer start(int port, String... versions) throws IOException {
        Map<String, String> newest = new HashMap<>();
        for (String pair : versions) {
            String[] parts = pair.split("=", 2);
            newest.put(parts[0], parts[1]);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/Update/", exchange -> {
            String version = newest.get(exchange.getRequestURI().getPath().substring("/Update/".length()));
            if (version == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = version.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Arrays.copyOfRange(args, 1, args.length));
    }
}
