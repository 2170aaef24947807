// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.UUID;
import net.kyori.adventure.text.Component;
import org.bukkit.scoreboard.Scoreboard;

public class Player {

    private final String name;
    private Scoreboard scoreboard = new Scoreboard();
    public Component header = Component.empty();
    public Component footer = Component.empty();

    public Player(String name) { this.name = name; }

    public String getName() { return name; }

    /**
     * Derived from the name, unlike Bukkit, where it is the account's id.
     */
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }

    public Scoreboard getScoreboard() { return scoreboard; }

    public void setScoreboard(Scoreboard scoreboard) { this.scoreboard = scoreboard; }

    public void sendPlayerListHeaderAndFooter(Component header, Component footer) {
        this.header = header;
        this.footer = footer;
    }
}
