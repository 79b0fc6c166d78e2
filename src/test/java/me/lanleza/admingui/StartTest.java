package me.lanleza.admingui;

import static me.lanleza.admingui.TestServer.assertShows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class StartTest {

    private static final String CONSOLE = "§7[§eAdmin§7-§6§lGUI§7] ";
    private static final String PREFIX = "§6•§e● Admin§7-§6§lGUI §7» ";

    @Test
    void startShowsUpdateRegistersCommandsAndWritesConfig() throws Exception {
        TestServer server = new TestServer("1.1");
        // No players join, so every command comes from the console.
        String printed = server.run("/admin", "/add wort", "/remove wort");

        assertShows(printed, "§7§m---------§r§7> §eAdmin§7-§eGUI §7<§7§m---------", CONSOLE + "§aAdmin Gui Geladen...",
                CONSOLE + "Ein Update ist verfuegbar!", CONSOLE + "Deine Version: §e1.0", CONSOLE + "Verfuegbare Version: §e1.1",
                CONSOLE + "Downlad: §ehttps://www.spigotmc.org/resources/admingui-1-8-1-13.66383/");
        // Limit -1 keeps a trailing empty piece, so three refusals give four pieces even when one
        // ends the output.
        assertEquals(3, printed.split("Du musst ein Spieler sein um dies nutzen zu können!", -1).length - 1);
        // The whole config after the first start: censor off and an empty word list.
        assertEquals("chatzensur: false\nzensur: []\n", server.config());
    }

    @Test
    void sameVersionIsUpToDateOnConsoleAndForThePlayer() throws Exception {
        TestServer server = new TestServer("1.0", "Alex AdminGui.*");
        String printed = server.run("Alex /admin", "Alex click 13");

        // With equal versions, both the console and the player are told the version is already the
        // newest.
        assertShows(printed, CONSOLE + "Das ist bereits die neuste Version!", CONSOLE + "Verfuegbare Version: §e1.0",
                "[Alex] " + PREFIX + "Das ist bereits die neuste Version!", "[Alex] " + PREFIX + "Verfuegbare Version: §e1.0");
        assertFalse(printed.contains("Update ist"), printed);
    }

    @Test
    void startsWhenTheUpdateServerDoesNotAnswer() throws Exception {
        TestServer server = new TestServer(null, "Alex AdminGui.*");
        String printed = server.run("Alex /admin", "Alex click 13");

        assertShows(printed, CONSOLE + "§aAdmin Gui Geladen...", "[Alex] inventory " + PREFIX + "Home");
        assertFalse(printed.contains("Exception") || printed.contains("Version"), printed);
    }
}
