// Stand-in for Bukkit's Scoreboard.
package org.bukkit.scoreboard;

import io.papermc.paper.scoreboard.numbers.NumberFormat;
import java.util.*;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

public class Scoreboard {

    private final Map<String, Objective> objectives = new HashMap<>();
    final Map<String, Team> teams = new HashMap<>();
    final Map<String, Integer> scores = new HashMap<>();

    public Objective registerNewObjective(String name, Criteria criteria, Component displayName, RenderType type) {
        // A taken name is replaced, unlike Bukkit, which throws IllegalArgumentException.
        objectives.put(name, new Objective(this, displayName));
        return objectives.get(name);
    }

    public Objective getObjective(String name) { return objectives.get(name); }

    public Team registerNewTeam(String name) {
        // Same here: a taken team name is replaced where Bukkit throws.
        teams.put(name, new Team(this, name));
        return teams.get(name);
    }

    public Collection<Team> getTeams() { return teams.values(); }

    public Set<String> getEntries() { return scores.keySet(); }

    public void resetScores(String entry) { scores.remove(entry); }

    // The sidebar as a client shows it.
    public List<String> sidebar() {
        LegacyComponentSerializer legacy = LegacyComponentSerializer.legacySection();
        List<String> lines = new ArrayList<>();
        for (Objective objective : objectives.values()) {
            if (objective.slot == DisplaySlot.SIDEBAR) {
                lines.add("Sidebar: " + legacy.serialize(objective.displayName));
                scores.entrySet().stream().sorted(Map.Entry.comparingByValue(Comparator.reverseOrder()))
                        .forEach(score -> lines.add("  " + teams.values().stream()
                                .filter(team -> team.entries.contains(score.getKey()))
                                .map(team -> legacy.serialize(team.prefix)).findFirst().orElse("")
                                + score.getKey()
                                + (objective.numberFormat == NumberFormat.blank() ? "" : " " + score.getValue())));
            }
        }
        return lines;
    }
}
