/*
 * Sets a player's tab list header and footer from config lists joined with newlines, doing nothing
 * when tab.enabled is false; updateAll applies this to every online player.
 */
package me.galtedex.chormium.Tab;

import me.galtedex.chormium.Chromium;
import me.galtedex.chormium.Config.ConfigHelper;

import net.kyori.adventure.text.Component;

import org.bukkit.entity.Player;

public class TabManager {

    private final Chromium plugin;
    private final ConfigHelper config;

    public TabManager(Chromium plugin) {
        this.plugin = plugin;
        this.config = new ConfigHelper(plugin);
    }

    public void updateTab(Player player) {
        if (!config.getBoolean("tab.enabled")) {
            return;
        }

        String header = String.join("\n", config.getList("tab.header", player));
        String footer = String.join("\n", config.getList("tab.footer", player));

        // Component.text keeps the strings as plain text, so § codes are not parsed here as they
        // are for the scoreboard.
        player.sendPlayerListHeaderAndFooter(Component.text(header), Component.text(footer));
    }

    public void updateAll() {
        for (Player player : plugin.getServer().getOnlinePlayers()) {
            updateTab(player);
        }
    }
}
