package me.lanleza.admingui;

import static me.lanleza.admingui.TestServer.assertShows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.lanleza.admingui.utils.InventoryManager;
import me.lanleza.admingui.utils.ItemBuilder;
import org.bukkit.Material;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GuiTest {

    /**
     * Prefix of the plugin's chat messages, also found at the start of each GUI title.
     */
    private static final String PREFIX = "§6•§e● Admin§7-§6§lGUI §7» ";
    private static final String NOPERMS = "§4•§c● Admin§7-§c§lGUI §7» Dafür hast du keine Berechtigung!";
    private static TestServer server;

    @BeforeAll
    static void start() throws Exception {
        server = new TestServer("1.1", "Alex AdminGui.*", "Bob", "Carl AdminGui.Add");
        // Drains the start-up output, so the first test sees only its own lines.
        server.run();
    }

    @Test
    void adminOpensHome() throws Exception {
        assertShows(server.run("Alex /admin"), "[Alex] inventory " + PREFIX + "Home\n[Alex]   11 PAPER §6§lGamemode\n"
                + "[Alex]   13 EMERALD §aSearch Update\n[Alex]   15 PAPER §6§lChat\n");
    }

    @Test
    void onlyPlayersWithPermissionGetTheirCommands() throws Exception {
        // The console is refused each of the three commands as it is no player; three matches
        // split the text into four pieces, so length minus one is 3.
        assertEquals(3, server.run("/admin", "/add a", "/remove a").split("Du musst ein Spieler sein").length - 1);
        // Carl's AdminGui.Add does not open the GUI, and each refusal is exactly one line.
        assertEquals("[Bob] " + NOPERMS + "\n[Bob] " + NOPERMS + "\n[Bob] " + NOPERMS + "\n[Carl] " + NOPERMS + "\n",
                server.run("Bob /admin", "Bob /add a", "Bob /remove a", "Carl /admin"));
        // AdminGui.Add on its own is enough for /add.
        assertShows(server.run("Carl /add a"), "[Carl] " + PREFIX + "Du hast das Wort §ea §7zur Zensur hinzugefügt");
    }

    @Test
    void clicksOutsideTheGuiAreLeftAlone() throws Exception {
        new InventoryManager(server.host.getPlayer("Bob"), 9, "Kiste").setItem(0, new ItemBuilder(Material.STONE).setName("Stein").build()).create();
        assertEquals("[Bob] inventory Kiste\n[Bob]   0 STONE Stein\n[Bob] took  0 STONE Stein\n", server.run("Bob click 0"));
    }

    @Test
    void eachAdminClicksInHisOwnGui() throws Exception {
        // Dora opens her own Home after Alex, yet Alex's next click must still act on his page.
        server.run("join Dora AdminGui.*", "Alex /admin", "Dora /admin");
        assertShows(server.run("Alex click 11"), "[Alex] inventory " + PREFIX + "GM\n");
    }

    @Test
    void gamemodePageSetsTheGameMode() throws Exception {
        // Slot 11 on Home opens the gamemode page with the chest sound: panes fill the border, 10,
        // 11, 15 and 16 hold the modes, 12 and 14 the heads and 26 the back button.
        assertShows(server.run("Alex /admin", "Alex click 11"), "[Alex] sound CHEST_OPEN", "[Alex] inventory " + PREFIX + "GM\n",
                "[Alex]   0 STAINED_GLASS_PANE  \n", "[Alex]   10 COMMAND §eCreative\n[Alex]   11 BARRIER §eSpectator\n"
                + "[Alex]   12 SKULL_ITEM §6§lSpezial Gamemode\n[Alex]   13 STAINED_GLASS_PANE  \n"
                + "[Alex]   14 SKULL_ITEM §6§lNormal Gamemode\n[Alex]   15 GRASS §eSurvival\n[Alex]   16 STONE §eAdventure\n",
                "[Alex]   26 REDSTONE_BLOCK §cZurück\n");
        // The exact output shows no sound and no reopened page, only the four game modes in turn.
        assertEquals("[Alex] gamemode CREATIVE\n[Alex] gamemode SPECTATOR\n[Alex] gamemode SURVIVAL\n[Alex] gamemode ADVENTURE\n",
                server.run("Alex click 10", "Alex click 11", "Alex click 15", "Alex click 16"));
    }

    @Test
    void zurueckBringsBackHome() throws Exception {
        String home = server.run("Alex /admin");
        // From the Chat page, slot 26 reopens Home, printed exactly as before, and the click sound
        // comes after it.
        assertTrue(server.run("Alex click 15", "Alex click 26").endsWith(home + "[Alex] sound CLICK\n"));
    }

    @Test
    void searchUpdateShowsNewerVersionWithLink() throws Exception {
        assertShows(server.run("Alex /admin", "Alex click 13"), "[Alex] §7§m---------§r§7» §eAdmin§7-§eGUI §7«§7§m---------\n"
                + "[Alex] " + PREFIX + "Ein Update ist verfügbar!\n[Alex] " + PREFIX + "Deine Version: §e1.0\n"
                + "[Alex] " + PREFIX + "Verfügbare Version: §e1.1\n[Alex] " + PREFIX
                + "§a§l§nDownlad <https://www.spigotmc.org/resources/admingui-1-8-1-13.66383/>\n[Alex] §7§m-------------------------------\n");
    }

    @Test
    void chatPageShowsChatOptions() throws Exception {
        assertShows(server.run("Alex /admin", "Alex click 15"), "[Alex] inventory " + PREFIX + "Chat\n",
                "[Alex]   10 BOOK §eChat Clear\n[Alex]   11 POTION §eSlow Chat\n",
                "[Alex]   15 BARRIER §eGlobal Mute\n[Alex]   16 PAPER §eChat Zensur\n");
    }

    @Test
    void chatClearSendsAThousandBlankLinesToEveryone() throws Exception {
        // run returns everything printed during all three lines, the console's own copy of
        // broadcasts included.
        String printed = server.run("Alex /admin", "Alex click 15", "Alex click 10");
        // Limit -1 keeps trailing pieces, so pieces minus one counts the matches: Bob gets 1000
        // empty lines, and the second count finds 1000 empty lines printed without a name.
        assertEquals(1000, printed.split("\\[Bob\\] \n", -1).length - 1);
        assertEquals(1000, printed.split("\n\n", -1).length - 1);
    }

    @Test
    void globalMuteSilencesPlayersWithoutPermission() throws Exception {
        // Opens the Chat page, where slot 15 is Global Mute.
        server.run("Alex /admin", "Alex click 15");
        // Bob's message is cancelled and answered with the notice, while Alex, holding AdminGui.*,
        // still chats and Bob reads him.
        String printed = server.run("Alex click 15", "Bob chat hallo", "Alex chat hallo");
        assertShows(printed, "[Bob] " + PREFIX + "Der Chat wurde von §eAlex §cgemutet§7!",
                "[Bob] " + PREFIX + "Der Chat ist gerade gemutet!", "[Bob] <Alex> hallo");
        assertFalse(printed.contains("<Bob>"), printed);
        // The second click on the same slot unmutes, leaving the flag off for later tests on this
        // shared server.
        assertShows(server.run("Alex click 15", "Bob chat wieder da"), "[Bob] " + PREFIX + "Der Chat wurde von §eAlex §afreigegeben§7!",
                "[Alex] <Bob> wieder da");
    }

    @Test
    void slowChatHoldsBackASecondMessageSoon() throws Exception {
        server.run("Alex /admin", "Alex click 15");
        // Bob's second message comes well within three seconds and is held back, while Alex is not
        // limited at all.
        String printed = server.run("Alex click 11", "Bob chat eins", "Bob chat zwei", "Alex chat eins", "Alex chat zwei");
        assertShows(printed, "[Bob] " + PREFIX + "Slow Chat wurde von §eAlex §aaktiviert§7!", "[Alex] <Bob> eins",
                "[Bob] " + PREFIX + "Bitte warte kurz, bevor du wieder schreibst!", "[Bob] <Alex> eins", "[Bob] <Alex> zwei");
        assertFalse(printed.contains("<Bob> zwei"), printed);
        // Switching off again keeps later tests unthrottled, and Bob's third message passes,
        // though it follows soon after.
        assertShows(server.run("Alex click 11", "Bob chat drei"), "Slow Chat wurde von §eAlex §cdeaktiviert§7!", "[Alex] <Bob> drei");
    }

    @Test
    void guiClicksAreCancelledAndPanesClick() throws Exception {
        server.run("Alex /admin", "Alex click 11");
        // A pane and a head are clicked: the exact output has one click sound and no "took" line,
        // so both clicks are cancelled.
        assertEquals("[Alex] sound CLICK\n", server.run("Alex click 0", "Alex click 12"));
    }

    @Test
    void inventoryManagerFillsClearsAndReopens() throws Exception {
        InventoryManager inventory = new InventoryManager(server.host.getPlayer("Alex"), 9, "&aTest");
        // The create calls print straight away, and the run further down collects that output too.
        inventory.setDebug(1).create();
        // The & colour code is written as § in the shown title, yet isName matches the & form.
        assertTrue(inventory.isName("&aTest"));
        inventory.setDebug(0).create();
        // A full stone inventory with slots 3 and 5 emptied.
        inventory.setFull(new ItemBuilder(Material.STONE).setName("Stein").build()).clear(3).clear(5).create();
        // addItem puts the book into slot 3, the first empty slot, and slot 5 stays empty.
        inventory.addItem(new ItemBuilder(Material.BOOK).setName("Buch").build()).resetLastInventory();
        String printed = server.run("Alex click 7");
        // Debug 1 names each pane after its slot number, debug 0 leaves them nameless, and
        // clicking slot 7 takes its stone.
        assertShows(printed, "[Alex] inventory §aTest\n[Alex]   0 STAINED_GLASS_PANE Platz: 0\n", "[Alex]   8 STAINED_GLASS_PANE Platz: 8\n",
                "[Alex]   8 STAINED_GLASS_PANE  \n[Alex] inventory §aTest\n[Alex]   0 STONE Stein\n",
                "[Alex]   2 STONE Stein\n[Alex]   4 STONE Stein\n", "[Alex]   3 BOOK Buch\n[Alex]   4 STONE Stein\n[Alex]   6 STONE",
                "[Alex] took  7 STONE Stein\n");
        inventory.clear().create();
        // After clear, the reopened inventory lists no slots.
        assertEquals("[Alex] inventory §aTest\n", server.run());
    }
}
