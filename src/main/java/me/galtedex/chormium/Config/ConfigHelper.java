/*
 * Reads values from the plugin's current config on each call and turns & colour and format codes
 * into section signs. For a given player, it also fills %player% with the name and %online% with
 * the online count.
 */
package me.galtedex.chormium.Config;

import java.util.ArrayList;
import java.util.List;

import me.galtedex.chormium.Chromium;

import org.bukkit.entity.Player;

/**
 * Reads the config on every call, so a reload shows at once.
 */
public class ConfigHelper {

    private final Chromium plugin;

    public ConfigHelper(Chromium plugin) {
        this.plugin = plugin;
    }

    public boolean getBoolean(String path) {
        return plugin.getConfig().getBoolean(path);
    }

    public String get(String path) {
        // A missing path gives the empty string, so the later steps need no null check.
        return colour(plugin.getConfig().getString(path, ""));
    }

    public String get(String path, Player player) {
        return placeholders(get(path), player);
    }

    public List<String> getList(String path, Player player) {
        List<String> lines = new ArrayList<>();
        for (String line : plugin.getConfig().getStringList(path)) {
            lines.add(placeholders(colour(line), player));
        }
        return lines;
    }

    /**
     * Lowercase codes only: "&6&lHi & bye" becomes "§6§lHi & bye", while "&A" is left as written.
     */
    private String colour(String text) {
        // Only colour and format codes; any other '&' stays as written.
        return text.replaceAll("&([0-9a-fk-or])", "§$1");
    }

    private String placeholders(String text, Player player) {
        return text.replace("%player%", player.getName())
                .replace("%online%", String.valueOf(plugin.getServer().getOnlinePlayers().size()));
    }
}
