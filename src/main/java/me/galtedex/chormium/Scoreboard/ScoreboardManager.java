/*
 * Gives each player a private sidebar scoreboard whose title and lines come from the config, with
 * score numbers hidden. createScoreboard builds a fresh board with an objective named main.
 * updateScoreboard, called repeatedly, reuses that objective to refresh title and lines, and falls
 * back to createScoreboard when it is missing. updateLines rebuilds all lines from scratch on each
 * call.
 */
package me.galtedex.chormium.Scoreboard;

import io.papermc.paper.scoreboard.numbers.NumberFormat;

import java.util.ArrayList;
import java.util.List;

import me.galtedex.chormium.Chromium;
import me.galtedex.chormium.Config.ConfigHelper;

import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Criteria;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.RenderType;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class ScoreboardManager {

    private final Chromium plugin;
    private final ConfigHelper config;

    public ScoreboardManager(Chromium plugin) {
        this.plugin = plugin;
        this.config = new ConfigHelper(plugin);
    }

    public void createScoreboard(Player player) {
        if (!config.getBoolean("scoreboard.enabled")) {
            return;
        }
        org.bukkit.scoreboard.ScoreboardManager bukkitManager = plugin.getServer().getScoreboardManager();
        if (bukkitManager == null) {
            return;
        }

        Scoreboard board = bukkitManager.getNewScoreboard();
        String title = config.get("scoreboard.title", player);
        Objective objective = board.registerNewObjective("main", Criteria.DUMMY,
                LegacyComponentSerializer.legacySection().deserialize(title),
                RenderType.INTEGER);

        objective.setDisplaySlot(DisplaySlot.SIDEBAR);
        // Hides the score values so only team prefixes show; the scores still set the line order.
        objective.numberFormat(NumberFormat.blank());

        updateLines(objective, player);
        player.setScoreboard(board);
    }

    public void updateScoreboard(Player player) {
        if (!config.getBoolean("scoreboard.enabled")) {
            return;
        }

        Scoreboard board = player.getScoreboard();
        Objective objective = board.getObjective("main");
        // A player whose board has no main objective, for instance one who joined while
        // scoreboard.enabled was false, gets a full board built here.
        if (objective == null) {
            createScoreboard(player);
            return;
        }

        String title = config.get("scoreboard.title", player);
        objective.displayName(LegacyComponentSerializer.legacySection().deserialize(title));

        updateLines(objective, player);
    }

    private void updateLines(Objective objective, Player player) {
        Scoreboard board = objective.getScoreboard();
        // Copies are iterated because unregistering teams and resetting scores change the board's
        // collections; clearing first keeps lines from an earlier, longer list from lingering.
        for (Team team : new ArrayList<>(board.getTeams())) {
            if (team.getName().startsWith("chromium_line_")) {
                team.unregister();
            }
        }
        for (String entry : new ArrayList<>(board.getEntries())) {
            board.resetScores(entry);
        }
        List<String> lines = config.getList("scoreboard.lines", player);
        // Scores count down from the line count, so with 3 lines the first gets 3 and the last 1,
        // keeping config order top to bottom.
        int score = lines.size();
        int lineIndex = 0;

        for (String line : lines) {
            // Each line needs a unique, invisible entry; the visible text goes in the team prefix
            String entry = "§" + Integer.toHexString(lineIndex);
            // Indices 0 to 15 give § plus one hex digit; from 16 on the entry becomes §x plus the
            // hex index, so 16 gives §x10.
            if (lineIndex > 15) {
                entry = "§x" + Integer.toHexString(lineIndex);
            }


            Team team = board.registerNewTeam("chromium_line_" + lineIndex);
            team.addEntry(entry);


            team.prefix(LegacyComponentSerializer.legacySection().deserialize(line));

            objective.getScore(entry).setScore(score);
            score--;
            lineIndex++;
        }
    }
}
