// Stand-in for Bukkit's BossBar.
package org.bukkit.boss;

import java.util.*;
import org.bukkit.entity.Player;

public class BossBar {

    /**
     * Public viewer set; Bukkit exposes viewers only through getPlayers().
     */
    public final Set<Player> players = new HashSet<>();
    public String title;
    public BarColor color;

    public BossBar(String title, BarColor color) {
        this.title = title;
        this.color = color;
    }

    public void addPlayer(Player player) { players.add(player); }

    public void removeAll() { players.clear(); }

    public void setTitle(String title) { this.title = title; }

    public void setColor(BarColor color) { this.color = color; }
}
