/*
 * Drives the plugin through the stub server's console lines and checks standard output. Each test
 * starts a new server, then compares the sidebar, boss bar and tab list a player would see after
 * joins, ticks, quits, reloads and direct edits to the config file.
 */
package me.galtedex.chormium;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;
import org.junit.*;

public class ChromiumTest {

    private static final Path CONFIG = Path.of("plugins/Chromium/config.yml");
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    @Before
    public void start() throws Exception {
        // Removed first so edits from an earlier test do not carry into this one.
        Files.deleteIfExists(CONFIG);
        server = Server.start();
        // Set after start, so output printed while the plugin enables is not captured.
        System.setOut(new PrintStream(out, true));
    }

    private String console(String... lines) {
        // Cleared on each call, so the result holds only what these lines printed.
        out.reset();
        for (String line : lines) {
            server.console(line);
        }
        return out.toString();
    }

    private static void edit(String from, String to) throws IOException {
        // Replaces every occurrence of the exact text in the file; nothing changes if it is
        // absent.
        Files.writeString(CONFIG, Files.readString(CONFIG).replace(from, to));
    }

    @Test
    public void joinRefreshQuitAndStop() {
        assertEquals("Sidebar: §6§lChromium\n  §7Player: §fAlex§0\n  §7Online: §f1§1\n  §eHave fun!§2\n"
                + "Boss bar: §eWelcome, Alex! (YELLOW)\n"
                + "Tab header: §6§lChromium\n§7Welcome, Alex\nTab footer: §7Online: §f1\n",
                console("join Alex", "show Alex"));
        assertTrue(console("join Steve", "tick 5", "show Alex").contains("Online: §f2"));
        assertTrue(console("quit Alex", "join Alex", "show Alex").contains("Boss bar"));
        assertFalse(console("stop", "show Alex", "show Steve").contains("Boss bar"));
    }

    @Test
    public void reloadAppliesTheEditedConfig() throws IOException {
        assertEquals("Usage: /chromium reload\n[reload]\n[]\n", console("chromium", "complete chromium re", "complete chromium x"));
        console("join Alex");
        edit("Welcome", "Hi");
        // An unknown colour name, here "nope", is expected to show as WHITE after reload.
        edit("yellow", "nope");
        edit("- \"&eHave fun!\"", "");
        String shown = console("chromium reload", "show Alex");
        assertTrue(shown.startsWith("Chromium config reloaded.") && shown.contains("Boss bar: §eHi, Alex! (WHITE)\nTab header: §6§lChromium\n§7Hi, Alex"));
        assertTrue(console("tick 5", "show Alex").contains("§f1§1\nBoss bar"));
        edit("enabled: true\n  text", "enabled: false\n  text");
        assertFalse(console("chromium reload", "show Alex").contains("Boss bar"));
    }
}
