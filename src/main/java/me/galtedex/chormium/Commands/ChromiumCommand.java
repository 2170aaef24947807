/*
 * Runs the reload subcommand: it rereads the config, has the tab manager update everyone and
 * creates a boss bar again for each online player, then reports success. Tab completion offers
 * only "reload".
 */
package me.galtedex.chormium.Commands;

import java.util.List;

import me.galtedex.chormium.Chromium;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

/**
 * Handles /chromium reload and its tab completion.
 */
public class ChromiumCommand implements CommandExecutor, TabCompleter {

    private final Chromium plugin;

    public ChromiumCommand(Chromium plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Case-sensitive: "Reload" prints usage too, and extra words after "reload" are ignored.
        if (args.length == 0 || !args[0].equals("reload")) {
            sender.sendMessage("Usage: /" + label + " reload");
            return true;
        }

        plugin.reloadConfig();
        plugin.getTabManager().updateAll();
        for (Player player : plugin.getServer().getOnlinePlayers()) {
            plugin.getBossBarManager().createBossBar(player);
        }
        // The sidebar follows on its next 5-tick refresh.
        sender.sendMessage("Chromium config reloaded.");
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // Offered while the first word is a prefix of it, so "re" or an empty word gives [reload]
        // and "x" gives [].
        if (args.length == 1 && "reload".startsWith(args[0])) {
            return List.of("reload");
        }
        return List.of();
    }
}
