/*
 * Plugin entry point that builds the scoreboard, tab and boss bar managers and listens for join
 * and quit events. It also wires the chromium command and starts a repeating scoreboard refresh.
 * On join a player gets a scoreboard, tab header and footer, and boss bar. On quit the boss bar is
 * dropped, and on disable all boss bars are removed.
 */
package me.galtedex.chormium;

import me.galtedex.chormium.Bossbar.BossBarManager;
import me.galtedex.chormium.Commands.ChromiumCommand;
import me.galtedex.chormium.Scoreboard.ScoreboardManager;
import me.galtedex.chormium.Tab.TabManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class Chromium extends JavaPlugin implements Listener {

    private ScoreboardManager scoreboardManager;
    private TabManager tabManager;
    private BossBarManager bossBarManager;

    @Override
    public void onEnable() {
        // Writes the bundled config.yml only when none exists, before any manager is built.
        saveDefaultConfig();
        scoreboardManager = new ScoreboardManager(this);
        tabManager = new TabManager(this);
        bossBarManager = new BossBarManager(this);
        Bukkit.getPluginManager().registerEvents(this, this);

        ChromiumCommand command = new ChromiumCommand(this);
        // getCommand returns null when the command is not declared in the plugin description, so
        // executor and completer are set only if it is.
        if (getCommand("chromium") != null) {
            getCommand("chromium").setExecutor(command);
            getCommand("chromium").setTabCompleter(command);
        }

        // Runs on the main thread every 5 ticks (a quarter second at 20 ticks per second), first
        // after a 5-tick delay; this task refreshes only scoreboards.
        Bukkit.getScheduler().runTaskTimer(this, () -> {
            for (Player player : Bukkit.getOnlinePlayers()) {
                scoreboardManager.updateScoreboard(player);
            }
        }, 5L, 5L);

        getLogger().info("Chromium has successfully loaded!");
    }

    @Override
    public void onDisable() {
        if (bossBarManager != null) {
            bossBarManager.removeAll();
        }
        getLogger().info("Chromium has successfully disabled!");
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        scoreboardManager.createScoreboard(player);
        tabManager.updateTab(player);
        bossBarManager.createBossBar(player);
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        bossBarManager.removeBossBar(event.getPlayer());
    }

    public ScoreboardManager getScoreboardManager() {
        return scoreboardManager;
    }

    public TabManager getTabManager() {
        return tabManager;
    }

    public BossBarManager getBossBarManager() {
        return bossBarManager;
    }
}
