/*
 * Exercises the chat censor through Alex's Zensur page and the /add and /remove commands on one
 * shared server, checking both the chat messages and config.yml on disk. The word list and the
 * on/off switch live in that config, so words added in one test remain for later ones, and a reset
 * empties the list for all of them.
 */
package me.lanleza.admingui;

import static me.lanleza.admingui.TestServer.assertShows;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ZensurTest {

    /**
     * Includes Alex's name, as every reply checked here goes to him.
     */
    private static final String PREFIX = "[Alex] §6•§e● Admin§7-§6§lGUI §7» ";
    private static TestServer server;

    @BeforeAll
    static void start() throws Exception {
        server = new TestServer("1.1", "Alex AdminGui.*", "Bob");
        // Drains the start-up output.
        server.run();
    }

    /**
     * Opens Home, then the Chat page (15), then the Zensur page (16); only that last click and the
     * given clicks are returned, not the two navigation clicks.
     */
    private static String zensurPage(String... clicks) throws Exception {
        server.run("Alex /admin", "Alex click 15");
        String printed = server.run("Alex click 16");
        for (String slot : clicks) {
            printed += server.run("Alex click " + slot);
        }
        return printed;
    }

    @Test
    void zensurPageButtons() throws Exception {
        // Add (11) and Remove (15) only name the command to use.
        assertShows(zensurPage("11", "15"), "[Alex]   10 EMERALD §aAktivieren\n[Alex]   11 BOOK_AND_QUILL §eAdd\n",
                "[Alex]   13 REDSTONE_BLOCK §4§lReset\n", "[Alex]   15 PAPER §eRemove\n[Alex]   16 REDSTONE §cDeaktivieren\n",
                PREFIX + "Nutze §e/add\n" + PREFIX + "Nutze §e/remove\n");
        // The config is appended so one assertShows checks both the message and chatzensur in the
        // file.
        assertShows(zensurPage("10") + server.config(), PREFIX + "Die Chatz Zensur wurde §aAktiviert!", "chatzensur: true");
        assertShows(zensurPage("16") + server.config(), PREFIX + "Die Chatz Zensur wurde §cDeaktiviert!", "chatzensur: false");
    }

    @Test
    void resetEmptiesTheListOrSaysItIsEmpty() throws Exception {
        server.run("Alex /add eins");
        // The first Reset empties a list holding at least eins; the second finds it empty and only
        // says so.
        assertShows(zensurPage("13", "13") + server.config(), PREFIX + "Du hast die geblockten wörter zurückgesetzt!\n"
                + PREFIX + "Die Liste ist leer!\n", "zensur: []");
    }

    @Test
    void addPutsTheWordInConfigOnce() throws Exception {
        // The same word a second time is refused, and /add with no word or with two words gives
        // the usage line.
        assertEquals(PREFIX + "Du hast das Wort §ezwei §7zur Zensur hinzugefügt\n" + PREFIX + "Das word ist schon geblockt\n"
                + PREFIX + "Nuztze §e/add <wort>\n" + PREFIX + "Nuztze §e/add <wort>\n",
                server.run("Alex /add zwei", "Alex /add zwei", "Alex /add", "Alex /add a b"));
        assertShows(server.config(), "zensur: [zwei]");
    }

    @Test
    void removeTakesTheWordOutOfConfig() throws Exception {
        server.run("Alex /add drei");
        assertEquals(PREFIX + "Du hast das Wort §edrei §7aus der Zensur entfernt\n" + PREFIX + "Das word ist nicht geblockt\n"
                + PREFIX + "Nuztze §e/remove <wort>\n", server.run("Alex /remove drei", "Alex /remove drei", "Alex /remove"));
        // -1 means the word is nowhere in the file.
        assertEquals(-1, server.config().indexOf("drei"));
    }

    @Test
    void censorHidesListedWordsOnlyWhileOn() throws Exception {
        server.run("Alex /add mist", "Alex /add doof");
        zensurPage("10");
        // With the censor on, each listed word (both four letters here) becomes §4****§r, and the
        // comma after it stays.
        assertShows(server.run("Bob chat so ein mist, doof"), "[Alex] <Bob> so ein §4****§r, §4****§r\n");
        zensurPage("16");
        // With the censor off, the same word goes through unchanged.
        assertShows(server.run("Bob chat so ein mist"), "[Alex] <Bob> so ein mist\n");
    }
}
