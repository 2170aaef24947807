/*
 * Keeps at most one boss bar per player, keyed by UUID, with title and color read from the config.
 * createBossBar builds and shows a new bar or retitles and recolors the existing one. The remove
 * methods hide bars from their players and drop them from the map.
 */
package me.galtedex.chormium.Bossbar;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.galtedex.chormium.Chromium;
import me.galtedex.chormium.Config.ConfigHelper;

import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;

public class BossBarManager {

    private final Chromium plugin;
    private final ConfigHelper config;
    private final Map<UUID, BossBar> bossBars = new HashMap<>();

    public BossBarManager(Chromium plugin) {
        this.plugin = plugin;
        this.config = new ConfigHelper(plugin);
    }

    public void createBossBar(Player player) {
        // With the feature off, a bar left from an earlier call is taken down rather than left on
        // screen.
        if (!config.getBoolean("bossbar.enabled")) {
            removeBossBar(player);
            return;
        }

        String message = config.get("bossbar.text", player);
        String colorName = config.get("bossbar.color");

        BarColor color;
        try {
            // Enum names are matched case-insensitively, so "red" maps to RED; an unknown name
            // falls back to WHITE.
            color = BarColor.valueOf(colorName.toUpperCase());
        } catch (IllegalArgumentException e) {
            color = BarColor.WHITE;
            plugin.getLogger().warning("Invalid BossBar color '" + colorName + "'. Using WHITE instead.");
        }

        BossBar bar = bossBars.get(player.getUniqueId());
        // A repeat call for the same player updates the bar in place instead of stacking a second
        // one.
        if (bar == null) {
            bar = plugin.getServer().createBossBar(message, color, BarStyle.SOLID);
            bossBars.put(player.getUniqueId(), bar);
            bar.addPlayer(player);
        } else {
            bar.setTitle(message);
            bar.setColor(color);
        }
    }

    public void removeBossBar(Player player) {
        BossBar bar = bossBars.remove(player.getUniqueId());
        if (bar != null) {
            bar.removeAll();
        }
    }

    public void removeAll() {
        for (BossBar bar : bossBars.values()) {
            bar.removeAll();
        }
        bossBars.clear();
    }
}
