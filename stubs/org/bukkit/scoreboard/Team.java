// Stand-in for Bukkit's Team.
package org.bukkit.scoreboard;

import java.util.*;
import net.kyori.adventure.text.Component;

public class Team {

    final Set<String> entries = new HashSet<>();
    private final Scoreboard board;
    private final String name;
    Component prefix = Component.empty();

    Team(Scoreboard board, String name) {
        this.board = board;
        this.name = name;
    }

    public String getName() { return name; }

    /**
     * Only drops the map entry; Bukkit makes later calls on the team throw.
     */
    public void unregister() { board.teams.remove(name); }

    public void addEntry(String entry) { entries.add(entry); }

    public void prefix(Component prefix) { this.prefix = prefix; }
}
