// Stand-in for Bukkit's Objective.
package org.bukkit.scoreboard;

import io.papermc.paper.scoreboard.numbers.NumberFormat;
import net.kyori.adventure.text.Component;

public class Objective {

    private final Scoreboard board;
    Component displayName;
    DisplaySlot slot;
    NumberFormat numberFormat;

    Objective(Scoreboard board, Component displayName) {
        this.board = board;
        this.displayName = displayName;
    }

    public Scoreboard getScoreboard() { return board; }

    public void setDisplaySlot(DisplaySlot slot) { this.slot = slot; }

    public void numberFormat(NumberFormat numberFormat) { this.numberFormat = numberFormat; }

    public void displayName(Component displayName) { this.displayName = displayName; }

    /**
     * Writes to the board's single map keyed by entry; Bukkit keeps scores per objective.
     */
    public Score getScore(String entry) { return score -> board.scores.put(entry, score); }
}
