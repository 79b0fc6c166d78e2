package me.lanleza.admingui;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;
import host.Host;
import host.UpdateServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The host stand-in on a temporary folder, loading the plug-in from target/classes; the update
 * stand-in on a free port answers the newest version (none when null), reached through the proxy settings.
 */
class TestServer {

    final Host host;
    private final Path folder;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    TestServer(String newest, String... joins) throws IOException {
        HttpServer updates = newest == null ? UpdateServer.start(0) : UpdateServer.start(0, "AdminGUI=" + newest);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(updates.getAddress().getPort()));
        folder = Files.createTempDirectory("server");
        host = new Host(folder.toFile(), new PrintStream(out, true, "UTF-8"));
        for (String join : joins) {
            host.line("join " + join);
        }
    }

    /** Feeds the console lines; gives all printed since the last call, the start included. */
    String run(String... lines) throws IOException {
        for (String line : lines) {
            host.line(line);
        }
        String printed = out.toString("UTF-8");
        out.reset();
        return printed;
    }

    String config() throws IOException {
        return new String(Files.readAllBytes(folder.resolve("plugins/AdminGUI/config.yml")), "UTF-8");
    }

    static void assertShows(String printed, String... parts) {
        for (String part : parts) {
            assertTrue(printed.contains(part), "missing: " + part + "\nin:\n" + printed);
        }
    }
}
